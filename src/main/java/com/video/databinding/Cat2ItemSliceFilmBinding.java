/*
 * Exposes the public rootView field as this binding's root, with getRoot narrowed to return
 * CardView.
 */
package com.video.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class Cat2ItemSliceFilmBinding implements ViewBinding {
   public CardView rootView;

   @Override
   public CardView getRoot() {
      return this.rootView;
   }
}
