/*
 * Returns the public rootLayout field as the binding root with no check; the field is null until
 * something assigns it.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemAliRouteCardLayoutBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
