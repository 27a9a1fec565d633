/*
 * Wraps a public LinearLayout as the ViewBinding root. getRoot returns it only after JniBridge.x1
 * returns 0, via getRootLayout, which reads the field with no further check.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.view.View;
import android.widget.LinearLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemDownloadLayoutBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public View getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x1(1178520597);
        switch (x) {
            case 0:
                return getRootLayout();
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

        // Any result not in 0 to 3, such as 9 or -3, lands here, and the caller gets null.
        yq7.qx();
        return null;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
