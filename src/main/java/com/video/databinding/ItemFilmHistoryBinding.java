/*
 * Returns the public rootFrame field as the FrameLayout root directly, with no gating or caching.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFilmHistoryBinding
        implements ViewBinding {
    public FrameLayout rootFrame;

    @Override
    public FrameLayout getRoot() {

        return rootFrame;
    }
}
