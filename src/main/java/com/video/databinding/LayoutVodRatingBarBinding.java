/*
 * Binding whose root is the vodRatingBar LinearLayout field, returned with no check and null until
 * set.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutVodRatingBarBinding implements ViewBinding {
    public LinearLayout vodRatingBar;

    @Override
    public LinearLayout getRoot() {
        return vodRatingBar;
    }
}
