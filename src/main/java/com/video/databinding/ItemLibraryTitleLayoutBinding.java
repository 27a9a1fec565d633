/*
 * Plain ViewBinding holder; getRoot returns the LinearLayout field as stored, null if it was never
 * assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemLibraryTitleLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
