/*
 * Exposes one root FrameLayout through two guarded getters. getRoot checks a state from
 * JniBridge.x and then delegates to getRootLayout, which checks its own state from JniBridge.x1
 * before returning the field. Either check can end the call with a handler and a null result.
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

public final class ActivityMessageCenterBinding implements ViewBinding  {
    public FrameLayout rootLayout;
    public FrameLayout getRootLayout() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x1(79950929);
        // In this getter a non-zero state runs bj8.qx, zq7.qx, aj8.qx or yq7.qx by value and
        // returns null without reading rootLayout.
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
        int state = JniBridge.x(-1443934277);
        // This check runs before, and independently of, the one inside getRootLayout, so a single
        // getRoot call may stop at either stage.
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
        // Even after this method's state was zero, the result can still be null if getRootLayout's
        // own check fails.
        return getRootLayout();
    }
}
