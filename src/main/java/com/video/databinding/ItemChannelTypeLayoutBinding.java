/*
 * A plain binding whose getRoot returns the public rootLayout field, narrowing the return type to
 * LinearLayout.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemChannelTypeLayoutBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
