/*
 * Returns the header filter's LinearLayout root through getRoot once the int from JniBridge.x is
 * 0. getHeaderFilterRoot has no check and returns headerFilterRoot directly, typed as LinearLayout
 * rather than View.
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

public final class LayoutHeaderFilterBinding implements ViewBinding {
    public LinearLayout headerFilterRoot;

    public LinearLayout getHeaderFilterRoot() {
        return this.headerFilterRoot;
    }

    @Override
    public View getRoot() {
        // Nonzero results branch by value: 1, 2 and 3 each call a distinct helper, and any other
        // value, e.g. -2, calls NonInstantiable.throwUnsupported(), with null returned if the
        // helper returns.
        int i = JniBridge.x(1277736984);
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
            return getHeaderFilterRoot();
        }
    }
}
