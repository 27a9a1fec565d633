/*
 * Returns the member card's LinearLayout root through getRoot once the int from JniBridge.x is 0.
 * getMineMemberCardRoot reads the field with no check and gives the LinearLayout type, while
 * getRoot is declared to return View.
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

public final class LayoutMineMemberCardBinding implements ViewBinding {
    public LinearLayout mineMemberCardRoot;

    public LinearLayout getMineMemberCardRoot() {
        return this.mineMemberCardRoot;
    }

    @Override
    public View getRoot() {
        // Only 0 reaches the getter; 1, 2 and 3 each call their own helper, and any other value,
        // e.g. 11, calls NonInstantiable.throwUnsupported(), with null returned if the helper
        // returns.
        int i = JniBridge.x(-495568819);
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
            return getMineMemberCardRoot();
        }
    }
}
