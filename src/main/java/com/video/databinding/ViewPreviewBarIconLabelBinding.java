/*
 * Binding whose root is the iconLabel LinearLayout field, returned directly and null until it is
 * assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewPreviewBarIconLabelBinding implements ViewBinding {
    public LinearLayout iconLabel;

    @Override
    public LinearLayout getRoot() {
        return iconLabel;
    }
}
