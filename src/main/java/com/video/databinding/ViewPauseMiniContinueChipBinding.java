/*
 * Returns a TextView as the binding root through two gated reads. getRoot asks JniBridge.x2 for a
 * code and, on 0, calls getContinueChip. That method asks JniBridge.x2 again with a different
 * argument and, on 0, returns continueChip. The chip therefore comes back only if both calls yield
 * 0; otherwise a helper runs and the result is null.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ViewPauseMiniContinueChipBinding implements ViewBinding {
    @Override
    public View getRoot() {
        int x2 = JniBridge.x2(-758649359);
        // Cases 1, 2, 3 and default each invoke a separate helper. Reaching the end afterwards
        // yields null.
        switch (x2) {
            case 0:
                return getContinueChip();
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

    public TextView getContinueChip() {
        int x2 = JniBridge.x2(757214631);
        // This second check is independent of the one in getRoot, so getContinueChip called on its
        // own still goes through it and can return null.
        switch (x2) {
            case 0:
                return continueChip;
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

    public TextView continueChip;

}
