/*
 * Holds the root FrameLayout in a public field and returns it directly from getRoot.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCorrlationDetailsLayoutBinding implements ViewBinding {
    public FrameLayout rootLayout;
    @Override
    public FrameLayout getRoot() {return rootLayout;}
}
