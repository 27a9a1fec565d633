/*
 * Guards a FrameLayout root with JniBridge.x1: a result of 0 returns the field, and any other
 * result runs one of four handlers and then returns null.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class FmVideoCorrelation2LayoutBinding implements ViewBinding {
    public FrameLayout rootView;

    /**
     * {@inheritDoc}
     */
    @Override
    public FrameLayout getRoot() {
        // Only native state 0 hands out the root; any other state runs a handler and yields null.
        int state = JniBridge.x1(616949446);
        // A result of 3 calls aj8.qx() and breaks; any value not matched by a case, such as 9,
        // calls yq7.qx().
        switch (state) {
            case 0:
                return rootView;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        // Reached for every nonzero result, so callers of getRoot must handle null.
        return null;
    }

}
