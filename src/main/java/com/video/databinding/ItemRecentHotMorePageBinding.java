/*
 * Plain ViewBinding holder; getRoot returns the FrameLayout root field with no check.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRecentHotMorePageBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
