/*
 * Holds a layout's root RelativeLayout behind the ViewBinding contract. getRoot is declared as
 * View and switches on the int that JniBridge.x1 returns for a fixed argument. Its case 0 returns
 * getRootView's result, while getRootView reads the field directly.
 */
package com.video.databinding;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.view.View;
import android.widget.RelativeLayout;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ActivityVideoSearchLayoutBinding implements ViewBinding {
   public RelativeLayout rootView;

   @Override
   public View getRoot() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x1(-1581571472);

      switch(_state_machine) {
      case 0:
         return this.getRootView();
      case 1:
         // Each non-zero branch runs its helper first, and its return null is reached only if that
         // helper returns normally.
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

   /**
    * Returns the field typed as RelativeLayout, with no switch, for callers that need the concrete
    * type rather than getRoot's View.
    */
   public RelativeLayout getRootView() {
      return this.rootView;
   }
}
