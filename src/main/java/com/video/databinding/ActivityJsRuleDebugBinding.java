/*
 * Returns the public FrameLayout field directly as the ViewBinding root.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityJsRuleDebugBinding implements ViewBinding {
    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() { return rootLayout; }
}
