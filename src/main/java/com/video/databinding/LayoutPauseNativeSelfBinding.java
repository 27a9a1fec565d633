/*
 * Binding whose getRoot returns the pauseNativeSelfRoot field directly with no check; it is null
 * until a caller sets it.
 */
package com.video.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPauseNativeSelfBinding implements ViewBinding {
    public RelativeLayout pauseNativeSelfRoot;

    @Override
    public RelativeLayout getRoot() {
        return pauseNativeSelfRoot;
    }
}
