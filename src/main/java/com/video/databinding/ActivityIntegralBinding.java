/*
 * Exposes one root FrameLayout through two guarded getters. getRoot checks a state from
 * JniBridge.x and then delegates to getRootLayout, which checks its own state from JniBridge.x2
 * before returning the field. Either check can end the call with a handler and null.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.view.View;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ActivityIntegralBinding implements ViewBinding{
    public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x2(886016666);
        // In this getter a non-zero state runs one of the four handlers and returns null without
        // reading rootLayout.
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

    @Override
    public View getRoot() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x(788904939);
        // This first check is separate from the one in getRootLayout, so a single getRoot call may
        // run a handler at either stage.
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
        // Null can come back from the check in getRootLayout even after this method's own state
        // was zero.
        return getRootLayout();
    }

}
