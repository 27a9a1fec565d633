/*
 * Exposes the public rootView field as this binding's root, with getRoot narrowed to return
 * LinearLayout.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
   public LinearLayout rootView;

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
