/*
 * Exposes a FrameLayout as the binding root in two steps. getRoot checks JniBridge.x1 and, on 0,
 * delegates to getLotteryResultFrame, which reads the field with no further check.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class OverlayLotteryResultBinding implements ViewBinding {
    @Override
    public View getRoot() {
        int x1 = JniBridge.x1(-1136536939);
        // Nonzero codes route to one of four helpers. If the helper returns, null is returned
        // instead of the frame.
        switch (x1) {
            case 0:
                return getLotteryResultFrame();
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
     * This accessor is ungated, so calling it directly skips the x1 check that getRoot applies.
     */
    public FrameLayout getLotteryResultFrame() {
        return lotteryResultFrame;
    }

    public FrameLayout lotteryResultFrame;

}
