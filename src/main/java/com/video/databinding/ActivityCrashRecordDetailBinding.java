/*
 * Exposes the public root FrameLayout through getRoot, returning the field as it stands.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCrashRecordDetailBinding implements ViewBinding {
    public FrameLayout rootLayout;
    @Override
    public FrameLayout getRoot() {return rootLayout;}
}
