/*
 * Serves a layout's root LinearLayout through the ViewBinding contract behind two switches that
 * draw on different bridge methods. getRoot switches on JniBridge.x with one constant and, in case
 * 0, returns getRootView's result. getRootView then switches on JniBridge.x1 with another constant
 * before it returns the field. Only a 0 from both calls lets the view out of getRoot.
 */
package com.video.databinding;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.view.View;
import android.widget.LinearLayout;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class Cat2SliceDetailHeaderBinding implements ViewBinding {
   public LinearLayout rootView;

   @Override
   public View getRoot() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x(27752783);

      // This is the outer switch, and its case 0 hands back getRootView's result, so the field is
      // reached only after the inner switch as well.
      switch(_state_machine) {
      case 0:
         return this.getRootView();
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

   public LinearLayout getRootView() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x1(2054031896);

      // As an example, if JniBridge.x yields 0 and JniBridge.x1 yields 1,
      // RuntimeThrower.throwRuntime runs here, and if it returns normally getRoot passes on this
      // null.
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
