/*
 * Keeps a root FrameLayout in a public field. getRootLayout returns it with no checks, while
 * getRoot first checks a JniBridge.x2 state and returns null when that state is non-zero.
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

public final class ActivityFontScaleBinding implements ViewBinding {
    public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x2(-735143338);
        // A non-zero state ends here with one handler call and a null result.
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
        // getRootLayout has no check of its own, so the state check above is the only gate before
        // the field is returned.
        return getRootLayout();
    }
}
