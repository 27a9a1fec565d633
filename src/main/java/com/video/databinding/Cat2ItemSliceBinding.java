/*
 * Serves a layout's root CardView through the ViewBinding contract, and getRoot returns the field
 * only in case 0 of a switch on JniBridge.x with a fixed argument. No other getter is declared, so
 * reading the root without the switch means reading the public field.
 */
package com.video.databinding;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class Cat2ItemSliceBinding implements ViewBinding {
   public CardView rootView;

   @Override
   public CardView getRoot() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x(268320636);

      switch(_state_machine) {
      case 0:
         return this.rootView;
      case 1:
         // Cases 1 to 3 and default each call a helper, and the return null after it is reached
         // only if that helper comes back normally.
         RuntimeThrower.throwRuntime();
         return null;
      case 2:
         StateTwoHandler.handle();
         return null;
      case 3:
         UnsupportedHelper.fail();
         return null;
      default:
         NonInstantiable.throwUnsupported();
         return null;
      }
   }
}
