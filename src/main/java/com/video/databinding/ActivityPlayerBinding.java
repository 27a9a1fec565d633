/*
 * Holds a public RelativeLayout root with an unchecked getRootLayout. getRoot reaches it only
 * after JniBridge.x2 returns a zero state, and otherwise runs a handler and returns null.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.view.View;
import android.widget.RelativeLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ActivityPlayerBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x2(407444373);
        // States 1, 2 and 3 call bj8.qx, zq7.qx and aj8.qx, and any other non-zero value calls
        // yq7.qx before the null return.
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
        // getRootLayout does no checking, so the state check above alone decides whether the
        // RelativeLayout is returned.
        return getRootLayout();
    }
}
