/*
 * Returns the public rootLayout FrameLayout unchanged as the ViewBinding root.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityDownloadLayoutBinding implements ViewBinding {

    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() { return rootLayout; }
}
