/*
 * Guards a public LinearLayout with two checks in series: getRoot needs JniBridge.x2 to return 0,
 * then getRootLayout needs JniBridge.x to return 0 before the field is handed back.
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

public final class ItemFilmScheduleCardBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public View getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x2(-1845580343);
        switch (x) {
            case 0:
                // Even with 0 from x2, a result of 2 from x inside getRootLayout runs zq7.qx and
                // makes this return null.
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

        yq7.qx();
        return null;
    }

    public LinearLayout getRootLayout() {

        int x = JniBridge.x(2131862159);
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

        // Any x result outside 0 to 3 drops out of the switch to here.
        yq7.qx();
        return null;
    }
}
