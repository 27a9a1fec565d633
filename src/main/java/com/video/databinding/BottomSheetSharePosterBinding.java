/*
 * Exposes the public rootView field, a LinearLayout, as this binding's root, with getRoot
 * returning it unchanged.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetSharePosterBinding implements ViewBinding {
   public LinearLayout rootView;

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
