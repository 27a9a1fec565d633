/*
 * getRoot returns the public LinearLayout rootView directly, so callers get the LinearLayout type
 * without a cast.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogVideoInfoBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
