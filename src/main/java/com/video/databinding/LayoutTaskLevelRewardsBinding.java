/*
 * Binding whose getRoot returns the taskLevelRewards FrameLayout field unchanged, null until
 * someone assigns it.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTaskLevelRewardsBinding implements ViewBinding {
    public FrameLayout taskLevelRewards;

    @Override
    public FrameLayout getRoot() {
        return taskLevelRewards;
    }
}
