/*
 * Binding whose root is the plain View in filmScheduleInner, returned unchanged and null until
 * set.
 */
package com.video.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MergeFilmScheduleInnerBinding implements ViewBinding {
    public View filmScheduleInner;

    @Override
    public View getRoot() {
        return filmScheduleInner;
    }
}
