package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

/**
 * Returns the mine grid's LinearLayout root from getRoot, typed as LinearLayout, only when the int
 * from JniBridge.x1 for a fixed argument is 0.
 */
public final class LayoutMineGridBinding implements ViewBinding {
    public LinearLayout mineGridRoot;

    @Override
    public LinearLayout getRoot() {
        // A 0 returns mineGridRoot, possibly null if unset; 1, 2, 3 and any other value, such as
        // -4, each call a helper and return null if it returns.
        int i = JniBridge.x1(1976345901);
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
            return this.mineGridRoot;
        }
    }
}
