/*
 * Wraps a FrameLayout root behind two separate native JniBridge.x1 gates with different fixed
 * arguments. getRoot passes its own gate first and then calls getRootView, which runs the second
 * gate, so the root comes back only when both calls return 0. A failure in either one runs the
 * matching handler and yields null.
 */
package com.video.databinding;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemLiveChannelRowBinding implements ViewBinding {
    public FrameLayout rootView;

    /**
     * Gated on its own, so even direct callers of getRootView get null unless this native call
     * returns 0.
     */
    public FrameLayout getRootView() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x1(674334873);
        // 1 selects RuntimeThrower, 2 StateTwoHandler, 3 NonInstantiable, and any other nonzero
        // value UnsupportedHelper.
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
            // Only a handler that returns leads here; getRoot then passes this null straight
            // through.
            return null;
        }
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // A nonzero state from the native check runs its handler and yields no root
        int state = JniBridge.x1(-39928376);
        // Same state-to-handler mapping as in getRootView, but for a different fixed argument, so
        // the two calls can disagree.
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
            return null;
        }
        // Second gate: if this first call returned 0 but the one inside getRootView does not, that
        // handler still runs and getRoot returns null.
        return getRootView();
    }
}
