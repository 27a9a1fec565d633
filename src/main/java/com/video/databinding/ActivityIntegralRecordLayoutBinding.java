/*
 * Returns a public root FrameLayout through getRoot after a JniBridge.x2 state check, delegating
 * to an unchecked getRootLayout. A non-zero state gives null instead.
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

public final class ActivityIntegralRecordLayoutBinding implements ViewBinding {
    public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x2(-906603867);
        // States 1 to 3 each call their own handler and any other non-zero value calls yq7.qx; the
        // method then returns null rather than the layout.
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
        // Delegates to getRootLayout, which returns the field directly, so the state check above
        // is the only gate.
        return getRootLayout();
    }

}
