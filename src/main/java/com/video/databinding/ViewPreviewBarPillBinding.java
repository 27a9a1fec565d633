/*
 * Returns the pill LinearLayout as the binding root only when JniBridge.x1, called with a fixed
 * argument, returns 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ViewPreviewBarPillBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        int x1 = JniBridge.x1(-851134101);
        // Every other code calls a helper chosen by value (1, 2, 3 or anything else). If that
        // helper returns, getRoot yields null.
        switch (x1) {
            case 0:
                return pill;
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

    public LinearLayout pill;

}
