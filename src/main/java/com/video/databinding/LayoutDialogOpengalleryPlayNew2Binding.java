/*
 * getRoot returns the public LinearLayout rootView as is, narrowed from View, and null if
 * unassigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogOpengalleryPlayNew2Binding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
