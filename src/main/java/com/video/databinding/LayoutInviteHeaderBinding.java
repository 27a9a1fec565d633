/*
 * Returns the invite header's LinearLayout root from getRoot only when the int from JniBridge.x1
 * for a fixed argument is 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutInviteHeaderBinding implements ViewBinding {
    public LinearLayout inviteHeaderRoot;

    @Override
    public LinearLayout getRoot() {
        // A 0 returns inviteHeaderRoot; 1, 2, 3 and any other value, such as 10, each call a
        // helper and return null if it returns.
        int i = JniBridge.x1(-2024783365);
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
            return this.inviteHeaderRoot;
        }
    }
}
