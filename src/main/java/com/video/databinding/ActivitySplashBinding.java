/*
 * Exposes the public rootView field, a RelativeLayout, as this binding's root, with getRoot
 * returning it unchanged.
 */
package com.video.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
   public RelativeLayout rootView;

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
