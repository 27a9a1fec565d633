/*
 * Supplies the search item's LinearLayout root to ViewBinding callers only after a code check.
 * getRoot asks JniBridge.x2 for an int and returns videoSearchRoot through getVideoSearchRoot only
 * when that int is 0.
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

public final class ItemVideoSearchLayoutBinding implements ViewBinding {

    /**
     * Has no check of its own, so calling it directly skips the code test that getRoot applies.
     */
    public LinearLayout getVideoSearchRoot() {
        return this.videoSearchRoot;
    }

    @Override
    public View getRoot() {
        // Each nonzero code calls a helper and, if that returns, returns null; for example 1 goes
        // to RuntimeThrower and 5 or -1 to NonInstantiable.
        int i = JniBridge.x2(41590011);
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
            return getVideoSearchRoot();
        }
    }

    public LinearLayout videoSearchRoot;
}
