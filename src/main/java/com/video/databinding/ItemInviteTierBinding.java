/*
 * Gives ViewBinding callers the LinearLayout root of this item only after JniBridge.x1 with a
 * fixed argument returns 0; nonzero states run one handler each and produce null.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemInviteTierBinding implements ViewBinding {
    /**
     * Filled in from outside the class; getRoot never checks it, so an unassigned field also comes
     * back as null.
     */
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x1(-1593582770);
        // Dispatch by value: 1 goes to RuntimeThrower, 2 to StateTwoHandler, 3 to NonInstantiable,
        // anything else nonzero to UnsupportedHelper.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        UnsupportedHelper.handle();
                    } else {
                        NonInstantiable.handle();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                RuntimeThrower.handle();
            }
            // Only a returning handler gets here, and the caller then receives null instead of the
            // layout.
            return null;
        }
        return this.rootView;
    }
}
