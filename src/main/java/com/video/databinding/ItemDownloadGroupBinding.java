/*
 * getRoot gives out the public rootLayout field, typed as LinearLayout, when JniBridge.x1 returns
 * 0, and null for any other result.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.widget.LinearLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemDownloadGroupBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x1(-1110322132);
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

        // Reached when the result is outside 0 to 3, since no default branch exists.
        yq7.qx();
        return null;
    }
}
