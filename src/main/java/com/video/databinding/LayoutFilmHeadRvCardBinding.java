/*
 * Returns the film head card's LinearLayout root from getRoot, typed as LinearLayout, only when
 * the int from JniBridge.x1 for a fixed argument is 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutFilmHeadRvCardBinding implements ViewBinding {
    public LinearLayout filmHeadCardRoot;

    @Override
    public LinearLayout getRoot() {
        // A 0 returns filmHeadCardRoot, which may be null if unset; 1, 2, 3 and all other values,
        // say -8, each call a helper and return null if it returns.
        int i = JniBridge.x1(-220149110);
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
            return this.filmHeadCardRoot;
        }
    }
}
