/*
 * Binding whose root is the sdTabItem LinearLayout field, returned directly and null until set.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class Med2ItemSdTabBinding implements ViewBinding {
    public LinearLayout sdTabItem;

    @Override
    public LinearLayout getRoot() {
        return sdTabItem;
    }
}
