/*
 * Returns the public FrameLayout field directly as the binding's root view, with no checks.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCastBinding implements ViewBinding {
    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {return rootLayout;}
}
