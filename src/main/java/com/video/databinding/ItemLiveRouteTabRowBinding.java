/*
 * Returns the row's MaterialCardView root through ViewBinding only when the native JniBridge.x
 * call with a fixed argument yields 0; other results run a handler and give null.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.video.app.utils.JniBridge;

public final class ItemLiveRouteTabRowBinding implements ViewBinding {
    /**
     * Assigned by the inflating code; getRoot never checks it for null.
     */
    public MaterialCardView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x(-1457167240);
        // Mapping: 1 to RuntimeThrower, 2 to StateTwoHandler, 3 to NonInstantiable, every other
        // nonzero value, for example -5, to UnsupportedHelper.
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
            // Reached only when the handler returns, so the adapter code calling getRoot must
            // handle null.
            return null;
        }
        return this.rootView;
    }
}
