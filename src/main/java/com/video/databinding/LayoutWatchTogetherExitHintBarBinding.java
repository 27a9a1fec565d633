/*
 * Gives the watchTogetherExitHintBar FrameLayout as the root only when JniBridge.x1, called with a
 * fixed argument, returns 0. Unlike the x and x2 gates elsewhere in this package, this check uses
 * x1.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutWatchTogetherExitHintBarBinding implements ViewBinding {
    @Override
    public FrameLayout getRoot() {
        int x1 = JniBridge.x1(2132344291);
        // For codes 1, 2, 3 and any other value, a matching helper runs. Should it return, null is
        // the result rather than the bar.
        switch (x1) {
            case 0:
                return watchTogetherExitHintBar;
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

    public FrameLayout watchTogetherExitHintBar;

}
