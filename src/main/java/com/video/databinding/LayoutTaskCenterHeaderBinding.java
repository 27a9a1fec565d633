/*
 * Returns the plain View in taskCenterHeader as the binding root, but only when JniBridge.x,
 * called with a fixed argument, yields 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutTaskCenterHeaderBinding implements ViewBinding {
    public View taskCenterHeader;

    @Override
    public View getRoot() {
        int x = JniBridge.x(587359977);
        // Every other code runs a helper chosen by value (1, 2, 3 or anything else) and then falls
        // through to null.
        switch (x) {
            case 0:
                return taskCenterHeader;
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
}
