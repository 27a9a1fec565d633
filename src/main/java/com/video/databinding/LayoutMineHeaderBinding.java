/*
 * getRoot returns the public LinearLayout mineHeaderRoot directly, unchecked and null until
 * assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutMineHeaderBinding implements ViewBinding {
    public LinearLayout mineHeaderRoot;

    @Override
    public LinearLayout getRoot() {
        return this.mineHeaderRoot;
    }
}
