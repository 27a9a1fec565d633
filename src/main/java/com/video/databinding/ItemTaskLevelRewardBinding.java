/*
 * Gives ViewBinding callers the reward item's LinearLayout root only when the native JniBridge.x2
 * call with a fixed argument returns 0; other values run a handler and produce null.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemTaskLevelRewardBinding implements ViewBinding {
    /**
     * Assigned outside this class; getRoot does not check it for null.
     */
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x2(-233230651);
        // 1 leads to RuntimeThrower, 2 to StateTwoHandler, 3 to NonInstantiable, and any other
        // nonzero value, for example -3, to UnsupportedHelper.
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
            // Only reached when the handler returns, so callers see null.
            return null;
        }
        return this.rootView;
    }
}
