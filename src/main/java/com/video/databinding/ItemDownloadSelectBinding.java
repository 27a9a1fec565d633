/*
 * Gates a public FrameLayout twice: getRoot needs JniBridge.x to return 0 before delegating to
 * getRootFrame, which then needs JniBridge.x2 to return 0 before giving back the field.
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

public final class ItemDownloadSelectBinding
        implements ViewBinding {
    public FrameLayout rootFrame;

    @Override
    public View getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x(3144235);
        switch (x) {
            case 0:
                // Every getRoot makes two calls; if x gives 0 but x2 gives 2, zq7.qx runs and null
                // comes back through here.
                return getRootFrame();
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
        }

        yq7.qx();
        return null;
    }

    public FrameLayout getRootFrame() {

        int x = JniBridge.x2(-288198206);
        switch (x) {
            case 0:
                return rootFrame;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
        }

        // Reached for x2 results outside 0 to 3, since the switch has no default.
        yq7.qx();
        return null;
    }
}
