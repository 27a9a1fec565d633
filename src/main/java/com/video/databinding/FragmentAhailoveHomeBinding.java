package com.video.databinding;

import android.aj8;
import android.bj8;
import android.view.View;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

/**
 * getRoot and getRootView each read their own native state, so a non-null root needs both to be 0.
 */
public final class FragmentAhailoveHomeBinding implements ViewBinding {
    public FrameLayout rootView;

    /**
     * {@inheritDoc}
     */
    @Override
    public View getRoot() {
        // Only native state 0 hands out the root; any other state runs a handler and yields null.
        int state = JniBridge.x1(-1263555518);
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
        // Any nonzero outer state ends here, and getRootView is then never called.
        return null;
    }

    public FrameLayout getRootView() {
        // Only native state 0 hands out the root; any other state runs a handler and yields null.
        int state = JniBridge.x1(1774784999);
        switch (state) {
            case 0:
                return rootView;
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
        // Null returned here also passes unchanged out of getRoot.
        return null;
    }

}
