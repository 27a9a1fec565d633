/*
 * Returns the public rootView field from getRoot as a LinearLayout, unchecked and null if never
 * set.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogOpengalleryPlayNewBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
