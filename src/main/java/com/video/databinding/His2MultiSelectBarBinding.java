/*
 * Wraps a LinearLayout root; getRoot, typed as View, delegates to getRootView only when
 * JniBridge.x1 yields 0 for its fixed argument, and otherwise runs a handler.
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

public final class His2MultiSelectBarBinding implements ViewBinding {
    public LinearLayout rootView;

    /**
     * {@inheritDoc}
     */
    @Override
    public View getRoot() {
        // Only native state 0 hands out the root; any other state runs a handler and yields null.
        int state = JniBridge.x1(-824284148);
        // For a result of 3, aj8.qx() runs and breaks; a value such as 4 calls yq7.qx() through
        // the default branch.
        switch (state) {
            case 0:
                return getRootView();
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

    /**
     * Plain field read with no JniBridge call, returning the LinearLayout whatever getRoot would
     * decide.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

}
