/*
 * Returns the FrameLayout held in the public rootLayout field as this binding's root.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCrashRecordListBinding implements ViewBinding {
    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() { return rootLayout; }
}
