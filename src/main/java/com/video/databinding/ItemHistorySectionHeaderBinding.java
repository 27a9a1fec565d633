/*
 * Gates a public FrameLayout with two JniBridge.x calls using different constants, one in getRoot
 * and one in getRootFrame; both must return 0 for the frame to be returned.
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

public final class ItemHistorySectionHeaderBinding
        implements ViewBinding {
    public FrameLayout rootFrame;

    @Override
    public View getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x(141884727);
        switch (x) {
            case 0:
                // If the call in getRootFrame returns 3, aj8.qx runs and the null it returns
                // passes straight through here.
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

        int x = JniBridge.x(-1167853791);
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

        // Any second result beyond 0 to 3 arrives here, since the switch has no default case.
        yq7.qx();
        return null;
    }
}
