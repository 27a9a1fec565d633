/*
 * Returns the public root FrameLayout from getRoot, with the type narrowed from View; it is null
 * until the field is set.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogRuleAddTypeLayoutBinding implements ViewBinding {
    public FrameLayout rootView;

    /**
     * {@inheritDoc}
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
