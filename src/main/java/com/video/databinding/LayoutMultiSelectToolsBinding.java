/*
 * Returns the multi-select tools FrameLayout root from getRoot, typed as FrameLayout, only when
 * the int from JniBridge.x1 for a fixed argument is 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutMultiSelectToolsBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        // A 0 returns rootView, null if unset; 1, 2, 3 and any other value, like 12, each call a
        // helper and return null if it returns.
        int i = JniBridge.x1(-356381574);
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
            return this.rootView;
        }
    }
}
