/*
 * getRoot returns the public FrameLayout rootView unchanged; Java leaves it null until something
 * assigns it.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutCastOverlayBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
