/*
 * getRoot returns the public rootView field unchanged, typed as LinearLayout, and null until
 * something assigns it.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemVipRecordLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
