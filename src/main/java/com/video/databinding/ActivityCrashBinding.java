/*
 * Returns the public rootLayout FrameLayout from getRoot without any check or transformation.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCrashBinding implements ViewBinding {
    public FrameLayout rootLayout;
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
