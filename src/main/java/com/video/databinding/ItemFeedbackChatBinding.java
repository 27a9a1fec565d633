/*
 * A plain binding that returns the public rootLayout field from getRoot; the field is null until
 * something assigns it.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackChatBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
