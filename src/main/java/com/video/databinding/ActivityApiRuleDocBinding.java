/*
 * Returns the public rootLayout FrameLayout as this binding's root, but only when JniBridge.x
 * gives a zero state for its constant; otherwise getRoot runs a handler and returns null.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ActivityApiRuleDocBinding implements ViewBinding {
    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x(-529812645);
        // Case 1 calls bj8.qx, 2 calls zq7.qx, 3 calls aj8.qx and any other non-zero value calls
        // yq7.qx; the caller then receives null instead of a view.
        if (state != 0) {
            switch (state) {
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
            return null;
        }
        return rootLayout;
    }
}
