/*
 * Serves a layout's root FrameLayout through the ViewBinding contract behind two switches in a
 * row. getRoot switches on JniBridge.x2 with one constant and, in case 0, calls getRootView.
 * getRootView switches on JniBridge.x2 again with another constant before it returns the field.
 * The view comes back from getRoot only when both calls yield 0.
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

public final class ActivityScanBinding implements ViewBinding {
   public FrameLayout rootView;

   @Override
   public View getRoot() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x2(304225212);

      // This is the first of the two switches, and its case 0 does not read the field itself but
      // returns whatever getRootView produces.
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

   public FrameLayout getRootView() {
      // Any state other than 0 from the native check returns no view
      int _state_machine = JniBridge.x2(-1383262507);

      // Because getRoot's case 0 passes this result on, a 0 from the first switch followed by 2
      // here runs StateTwoHandler.handle, and getRoot then returns the null from this method.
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
