/*
 * Holds a public LinearLayout as the ViewBinding root. getRoot yields it only after JniBridge.x2
 * returns 0 and returns null otherwise, so callers need a null check.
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

public final class ItemAliRuleLayoutBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public View getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x2(733078042);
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

        // Every result outside 0 to 3, such as 5 or -1, reaches this line since the switch lists
        // no default.
        yq7.qx();
        return null;
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
