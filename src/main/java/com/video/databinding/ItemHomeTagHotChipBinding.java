/*
 * getRoot returns the public LinearLayout field directly when JniBridge.x returns 0, and null
 * after one of four static calls for any other result.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.widget.LinearLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemHomeTagHotChipBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x(-1643365440);
        switch (x) {
            case 0:
                return rootLayout;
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

        // Reached for results outside 0 to 3, since the switch has no default.
        yq7.qx();
        return null;
    }
}
