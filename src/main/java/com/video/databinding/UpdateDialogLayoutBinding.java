/*
 * Returns the dialogLayout LinearLayout as the binding root only when JniBridge.x, called with a
 * fixed argument, yields 0. In that case getRoot delegates to getDialogLayout, which reads the
 * field with no check.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class UpdateDialogLayoutBinding implements ViewBinding {
    @Override
    public View getRoot() {
        int x = JniBridge.x(-1261796724);
        // Codes 1, 2, 3 and any other value each invoke their own helper. If the helper returns,
        // control falls out of the switch to null.
        switch (x) {
            case 0:
                return getDialogLayout();
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
                break;
        }
        return null;
    }

    /**
     * This accessor is ungated, so callers reaching dialogLayout through it bypass the native
     * check in getRoot.
     */
    public LinearLayout getDialogLayout() {
        return dialogLayout;
    }

    public LinearLayout dialogLayout;

}
