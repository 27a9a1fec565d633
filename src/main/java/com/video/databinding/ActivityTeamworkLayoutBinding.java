/*
 * Serves a layout's root LinearLayout through the ViewBinding contract, and getRoot returns the
 * field only in case 0 of a switch on JniBridge.x1 with a fixed argument. No other getter is
 * declared, so reading the root without the switch means reading the public field directly.
 */
package com.video.databinding;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.widget.LinearLayout;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ActivityTeamworkLayoutBinding implements ViewBinding {
   /**
    * Public and not final, so it is null until assigned, and case 0 returns whatever it holds at
    * that moment.
    */
   public LinearLayout rootView;

   @Override
   public LinearLayout getRoot() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x1(-400726301);

      switch(_state_machine) {
      case 0:
         return this.rootView;
      case 1:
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
