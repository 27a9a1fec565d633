/*
 * Keeps the root RelativeLayout in a public field and returns it directly from getRoot, or null
 * before it is set.
 */
package com.video.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FmLibraryLayoutBinding implements ViewBinding {
    public RelativeLayout rootView;

    /**
     * {@inheritDoc}
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
