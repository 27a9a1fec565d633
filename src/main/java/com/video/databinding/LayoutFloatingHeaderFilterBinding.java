/*
 * Returns the floating header filter's LinearLayout root through getRoot after a check of the int
 * from JniBridge.x1. getFloatingHeaderFilterRoot reads the same field with no check, so it serves
 * callers that want the LinearLayout type, since getRoot is declared to return View.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutFloatingHeaderFilterBinding implements ViewBinding {
    public LinearLayout floatingHeaderFilterRoot;

    public LinearLayout getFloatingHeaderFilterRoot() {
        return this.floatingHeaderFilterRoot;
    }

    @Override
    public View getRoot() {
        // Only 0 passes; 1, 2 and 3 call their own helpers, and a value like 4 calls
        // NonInstantiable.throwUnsupported(), each returning null if the helper returns.
        int i = JniBridge.x1(1071055446);
        if (i != 0) {
            if (i == 1) {
                RuntimeThrower.throwRuntime();
                return null;
            } else if (i == 2) {
                StateTwoHandler.handle();
                return null;
            } else if (i != 3) {
                NonInstantiable.throwUnsupported();
                return null;
            } else {
                UnsupportedHelper.fail();
                return null;
            }
        } else {
            return getFloatingHeaderFilterRoot();
        }
    }
}
