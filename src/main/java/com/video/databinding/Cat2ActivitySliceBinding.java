/*
 * Exposes the public rootView field as this binding's root, with getRoot narrowed to return
 * FrameLayout.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class Cat2ActivitySliceBinding implements ViewBinding {
   public FrameLayout rootView;

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
