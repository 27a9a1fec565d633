/*
 * Holds a layout's root FrameLayout behind the ViewBinding contract. getRoot switches on the int
 * from JniBridge.x with a fixed argument, and case 0 hands back getRootView's result, while
 * getRootView itself returns the field without any switch.
 */
package com.video.databinding;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.view.View;
import android.widget.FrameLayout;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ActivityRegularAddLayoutBinding implements ViewBinding {
   public FrameLayout rootView;

   @Override
   public View getRoot() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x(129804603);

      switch(_state_machine) {
      case 0:
         return this.getRootView();
      case 1:
         // Cases 1 to 3 and default each call a helper first, and their return null is reached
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

   /**
    * Typed as FrameLayout, unlike getRoot's View, and free of the switch, so it is the direct way
    * to read the field.
    */
   public FrameLayout getRootView() {
      return this.rootView;
   }
}
