/*
 * Returns the RelativeLayout in nativeSelfRoot as the binding root, but only after a native check.
 * getRoot calls JniBridge.x with a fixed argument and hands back the field only when the code is
 * 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutNativeSelfBinding implements ViewBinding {
    @Override
    public RelativeLayout getRoot() {
        int x = JniBridge.x(-1342184120);
        // Codes 1, 2, 3 and any other value each run their own helper. If that helper returns, the
        // switch breaks and the method yields null.
        switch (x) {
            case 0:
                return nativeSelfRoot;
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

    public RelativeLayout nativeSelfRoot;

}
