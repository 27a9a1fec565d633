/*
 * Returns the VIP item's LinearLayout root behind two code checks in a row. getRoot tests the int
 * from JniBridge.x1, then calls getVipRoot, which tests the int from JniBridge.x before reading
 * vipRoot. Both ints must be 0 for the field to come back; otherwise a helper is called and null
 * is returned if it does not exit first.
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

public final class ItemVipLayoutBinding implements ViewBinding {

    public LinearLayout getVipRoot() {
        // Codes 1, 2 and 3 each pick their own helper, and every other nonzero value, such as 4 or
        // -7, falls to NonInstantiable.throwUnsupported().
        int i = JniBridge.x(-957459508);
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
            return this.vipRoot;
        }
    }

    /**
     * Public and never assigned here, so it stays null until a caller sets it.
     */
    public LinearLayout vipRoot;

    @Override
    public View getRoot() {
        // Only a 0 here reaches getVipRoot, which then runs its own separate check.
        int i = JniBridge.x1(3222406);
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
            return getVipRoot();
        }
    }
}
