/*
 * Binding whose root is the public playerTabRoot LinearLayout, read directly and null until
 * assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlayerTabBinding implements ViewBinding {
    public LinearLayout playerTabRoot;

    @Override
    public LinearLayout getRoot() {
        return playerTabRoot;
    }
}
