/*
 * getRoot returns the public RelativeLayout rootView without checks, narrowed from View, and null
 * if unset.
 */
package com.video.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogBottomStarBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
