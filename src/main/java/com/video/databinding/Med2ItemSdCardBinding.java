/*
 * Returns the FrameLayout in sdCardItem as the binding root only when JniBridge.x, given a fixed
 * argument, returns 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class Med2ItemSdCardBinding implements ViewBinding {
    @Override
    public FrameLayout getRoot() {
        int x = JniBridge.x(1845847042);
        // A nonzero code calls one of four helpers, one each for 1, 2, 3 and any other value. If
        // that call returns, getRoot gives null.
        switch (x) {
            case 0:
                return sdCardItem;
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

    public FrameLayout sdCardItem;

}
