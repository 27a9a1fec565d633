/*
 * Binding whose getRoot returns the trailingLoadMore FrameLayout field directly, null until it is
 * assigned.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTrailingLoadMoreBinding implements ViewBinding {
    public FrameLayout trailingLoadMore;

    @Override
    public FrameLayout getRoot() {
        return trailingLoadMore;
    }
}
