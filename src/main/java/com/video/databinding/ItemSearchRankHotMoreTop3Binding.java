/*
 * Returns the item's ConstraintLayout root through ViewBinding only when the native JniBridge.x2
 * call, made with a fixed argument, reports 0; any other report runs a handler and returns null.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemSearchRankHotMoreTop3Binding implements ViewBinding {
    /**
     * Assigned from outside; getRoot passes it through unchecked on the 0 path.
     */
    public ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x2(588598039);
        // A value of 1 goes to RuntimeThrower, 2 to StateTwoHandler, 3 to NonInstantiable, and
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
            // Only a handler that returns reaches this null, so callers of getRoot must check for
            // it.
            return null;
        }
        return this.rootView;
    }
}
