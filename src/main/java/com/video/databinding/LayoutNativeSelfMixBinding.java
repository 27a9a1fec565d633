/*
 * Binding whose root is the FrameLayout in nativeSelfMixRoot, returned as is, so null until
 * assigned.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutNativeSelfMixBinding implements ViewBinding {
    public FrameLayout nativeSelfMixRoot;

    @Override
    public FrameLayout getRoot() {
        return nativeSelfMixRoot;
    }
}
