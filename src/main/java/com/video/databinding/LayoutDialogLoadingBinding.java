/*
 * Gives the loading dialog's LinearLayout root through getRoot after one check of the int from
 * JniBridge.x1. getLoadingDialogRoot reads the field with no check, so it returns
 * loadingDialogRoot whatever that int would be.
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

public final class LayoutDialogLoadingBinding implements ViewBinding {

    public LinearLayout getLoadingDialogRoot() {
        return this.loadingDialogRoot;
    }

    @Override
    public View getRoot() {
        // Only 0 reaches the getter; 1, 2 and 3 each call their own helper, and any other value,
        // for example 7, calls NonInstantiable.throwUnsupported(), with null returned if the
        // helper returns.
        int i = JniBridge.x1(-371480207);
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
            return getLoadingDialogRoot();
        }
    }

    /**
     * Public and never set here, so null until a caller assigns it.
     */
    public LinearLayout loadingDialogRoot;
}
