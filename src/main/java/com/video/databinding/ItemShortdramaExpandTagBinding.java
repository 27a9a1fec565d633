/*
 * Hands out the tag's TextView root through ViewBinding only when the native JniBridge.x1 call
 * with a fixed argument reports 0; nonzero reports run a handler and yield null.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemShortdramaExpandTagBinding implements ViewBinding {
    /**
     * Assigned externally; getRoot returns it without a null check on the 0 path.
     */
    public TextView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x1(-515096700);
        // Mapping: 1 RuntimeThrower, 2 StateTwoHandler, 3 NonInstantiable, remaining nonzero
        // values UnsupportedHelper.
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
            // Only when the handler returns; callers then receive null.
            return null;
        }
        return this.rootView;
    }
}
