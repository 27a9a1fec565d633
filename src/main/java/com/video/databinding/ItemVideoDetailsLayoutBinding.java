/*
 * Holds the details item's LinearLayout root; getRootView returns it with no condition, while the
 * ViewBinding getRoot delegates to it only after the native JniBridge.x1 call with a fixed
 * argument returns 0.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemVideoDetailsLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    /**
     * No native gate, so direct callers always get the stored field, which may still be null.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x1(1789717825);
        // State 1 runs RuntimeThrower, 2 StateTwoHandler, 3 NonInstantiable, and any other nonzero
        // value, such as -8, UnsupportedHelper.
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
            // Reached only when the handler returns normally, so getRoot yields null.
            return null;
        }
        return getRootView();
    }
}
