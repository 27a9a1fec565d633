/*
 * Returns the play-screen ad FrameLayout root from getRoot after one check of the int from
 * JniBridge.x1. The return type is FrameLayout, so callers need no cast.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutCustomPlayScreenAdBinding implements ViewBinding {
    public FrameLayout playScreenAdRoot;

    @Override
    public FrameLayout getRoot() {
        // Only 0 reaches playScreenAdRoot; 1, 2 and 3 each call their own helper, and any other
        // value, say 9, calls NonInstantiable.throwUnsupported(), with null returned if the helper
        // returns.
        int i = JniBridge.x1(-2083325934);
        if (i != 0) {
            if (i == 1) {
                RuntimeThrower.throwRuntime();
                return null;
            } else if (i == 2) {
                StateTwoHandler.handle();
                return null;
            } else if (i != 3) {
                NonInstantiable.throwUnsupported();
                return null;
            } else {
                UnsupportedHelper.fail();
                return null;
            }
        } else {
            return this.playScreenAdRoot;
        }
    }
}
