/*
 * Puts a public LinearLayout behind JniBridge.x in getRoot and JniBridge.x2 in getRootLayout; the
 * field comes back only if both return 0, otherwise null.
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

public final class ItemGoldRecordLayoutBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public View getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x(-283285576);
        switch (x) {
            case 0:
                // The second gate runs here; for example, x2 returning 1 triggers bj8.qx and a
                // null result even though x returned 0.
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

        int x = JniBridge.x2(821896858);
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

        // An x2 result outside 0 to 3 ends here because the switch has no default.
        yq7.qx();
        return null;
    }
}
