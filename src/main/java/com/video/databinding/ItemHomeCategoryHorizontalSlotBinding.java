/*
 * Returns the public rootLayout field as the binding root directly, narrowed to LinearLayout; the
 * field is null until assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemHomeCategoryHorizontalSlotBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
