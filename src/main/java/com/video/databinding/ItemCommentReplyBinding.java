/*
 * Returns the public rootLayout field as the binding root with no gating; Java leaves the field
 * null until it is assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentReplyBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
