/*
 * Gives the live content LinearLayout root through two code checks. getRoot tests the int from
 * JniBridge.x1, then getLiveContentRoot tests the int from JniBridge.x before reading
 * liveContentRoot. Both must be 0 for the field to be returned; otherwise a helper is called and
 * null follows if it returns. Calling getLiveContentRoot directly skips the first check.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutLiveContentBinding implements ViewBinding {
    public LinearLayout liveContentRoot;

    @Override
    public View getRoot() {
        // A nonzero value here, for example 2, ends in StateTwoHandler.handle() before the second
        // check runs.
        int i = JniBridge.x1(-912351673);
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
            return getLiveContentRoot();
        }
    }

    public LinearLayout getLiveContentRoot() {
        // Codes 1, 2 and 3 map to their own helpers; any other nonzero value, like 8, goes to
        // NonInstantiable.throwUnsupported().
        int i = JniBridge.x(-1934110462);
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
            return this.liveContentRoot;
        }
    }
}
