/*
 * Returns the bgBlur LinearLayout as the binding root only when JniBridge.x, given a fixed
 * argument, yields 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ViewPreviewBgBlurBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        int x = JniBridge.x(-1909880366);
        // Codes 1, 2, 3 and any other value each trigger their own helper. Should the helper
        // return, the method ends with null.
        switch (x) {
            case 0:
                return bgBlur;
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

    public LinearLayout bgBlur;

}
