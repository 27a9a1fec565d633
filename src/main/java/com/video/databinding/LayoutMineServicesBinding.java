/*
 * Gives the mine services LinearLayout root through getRoot after one check of the int from
 * JniBridge.x1. getMineServicesRoot has no check, so direct callers get mineServicesRoot whatever
 * that int would be.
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

public final class LayoutMineServicesBinding implements ViewBinding {

    public LinearLayout getMineServicesRoot() {
        return this.mineServicesRoot;
    }

    @Override
    public View getRoot() {
        // Nonzero values branch: 1, 2 and 3 call their own helpers, and anything else, say -6,
        // calls NonInstantiable.throwUnsupported(), each returning null if the helper returns.
        int i = JniBridge.x1(-2111086512);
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
            return getMineServicesRoot();
        }
    }

    /**
     * Public and unassigned here, so both getters return null until a caller sets it.
     */
    public LinearLayout mineServicesRoot;
}
