/*
 * Returns the details item's LinearLayout root through ViewBinding only when the native
 * JniBridge.x call with a fixed argument reports 0; any other report runs a handler and yields
 * null.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemVideoDetails2LayoutBinding implements ViewBinding {
    /**
     * Populated by the inflating code; getRoot passes it through unchecked on the 0 path.
     */
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x(118328891);
        // 1 selects RuntimeThrower, 2 StateTwoHandler, 3 NonInstantiable, and every other nonzero
        // value, such as 42, UnsupportedHelper.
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
            // Only a handler that returns reaches this, so callers must expect null.
            return null;
        }
        return this.rootView;
    }
}
