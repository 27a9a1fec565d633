/*
 * Returns the custom cancel dialog's RelativeLayout root through two code checks. getRoot tests
 * the int from JniBridge.x1, then getCustomCancelRoot tests the int from JniBridge.x before
 * reading customCancelRoot. Both must be 0; any other value calls one of four helpers and leads to
 * null. Calling getCustomCancelRoot directly skips only the first check.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutDialogCustomCancelBinding implements ViewBinding {

    public RelativeLayout getCustomCancelRoot() {
        // Codes 1, 2 and 3 map to their own helpers; a value like 6 or -1 goes to
        // NonInstantiable.throwUnsupported(), and each branch returns null if its helper returns.
        int i = JniBridge.x(-2113044070);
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
            return this.customCancelRoot;
        }
    }

    /**
     * Public and unassigned in this class, so both getters yield null until a caller sets it.
     */
    public RelativeLayout customCancelRoot;

    @Override
    public View getRoot() {
        // A nonzero result here, such as 3, ends in UnsupportedHelper.fail() without calling
        // getCustomCancelRoot.
        int i = JniBridge.x1(-543958768);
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
            return getCustomCancelRoot();
        }
    }
}
