/*
 * getRoot yields the public FrameLayout rootView unchanged, narrowed from View, and null if never
 * set.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeResumeWatchBarBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
