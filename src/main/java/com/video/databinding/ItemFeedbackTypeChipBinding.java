/*
 * Exposes a public TextView as the root behind two gates: getRoot needs JniBridge.x1 to return 0,
 * then getRootText needs JniBridge.x to return 0 before returning the field.
 */
package com.video.databinding;

import android.aj8;
import android.bj8;
import android.view.View;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemFeedbackTypeChipBinding
        implements ViewBinding {
    public TextView rootText;

    @Override
    public View getRoot() {

        // Native check: only 0 yields the view, any other result runs a handler and yields null
        int x = JniBridge.x1(248558299);
        switch (x) {
            case 0:
                // Both calls run on every getRoot; if x1 gives 0 and x gives 3, aj8.qx runs and
                // this returns null.
                return getRootText();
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

    public TextView getRootText() {

        int x = JniBridge.x(1167929332);
        switch (x) {
            case 0:
                return rootText;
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

        // Results from x outside 0 to 3 reach this line, as no default exists.
        yq7.qx();
        return null;
    }
}
