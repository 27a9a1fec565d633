/*
 * Exposes the floatingBar LinearLayout both through getFloatingBar and as the binding root, with
 * each read gated by a native code. getRoot asks JniBridge.x2 and, on 0, calls getFloatingBar.
 * That method asks JniBridge.x and, on 0, returns the field. So the root is the bar only when both
 * codes are 0.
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

public final class ViewPreviewBarFloatingBinding implements ViewBinding {
    public LinearLayout getFloatingBar() {
        int x = JniBridge.x(497581837);
        // Any nonzero code from x runs one of four helpers, one each for 1, 2, 3 and any other
        // value. A returning helper leaves null as the result.
        switch (x) {
            case 0:
                return floatingBar;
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

    @Override
    public View getRoot() {
        int x2 = JniBridge.x2(-1245126596);
        // This gate uses x2, while getFloatingBar uses x, so the two checks are separate native
        // calls. A null from getRoot may come from either.
        switch (x2) {
            case 0:
                return getFloatingBar();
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

    public LinearLayout floatingBar;

}
