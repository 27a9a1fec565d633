/*
 * Plain binding: getRoot returns the public rootLayout field with no check, and the field is null
 * until it is set.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexLayout2Binding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
