/*
 * Keeps a public root FrameLayout with an unchecked getRootLayout. getRoot calls getRootLayout
 * only after JniBridge.x1 gives a zero state, and returns null otherwise.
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

public final class ActivityLotteryBinding implements ViewBinding{
   public FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x1(-1685001704);
        // Any non-zero state runs one handler, chosen by the values 1 to 3 or the default branch,
        // and then skips getRootLayout.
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
        return getRootLayout();
    }
}
