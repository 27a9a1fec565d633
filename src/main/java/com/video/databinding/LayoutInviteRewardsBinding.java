/*
 * Returns the invite rewards LinearLayout root through getRoot after one check of the int from
 * JniBridge.x1. getInviteRewardsRoot, declared below it, reads the field with no check and gives
 * the LinearLayout type that getRoot, declared as View, does not.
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

public final class LayoutInviteRewardsBinding implements ViewBinding {
    public LinearLayout inviteRewardsRoot;

    @Override
    public View getRoot() {
        // Only 0 reaches the getter; 1, 2 and 3 call their own helpers, and any other value, say
        // -5, calls NonInstantiable.throwUnsupported(), returning null if it returns.
        int i = JniBridge.x1(1701873855);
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
            return getInviteRewardsRoot();
        }
    }

    public LinearLayout getInviteRewardsRoot() {
        return this.inviteRewardsRoot;
    }
}
