/*
 * Returns the public rootView field from getRoot as a LinearLayout with no checks, or null if
 * unassigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemWatchTimeRankBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
