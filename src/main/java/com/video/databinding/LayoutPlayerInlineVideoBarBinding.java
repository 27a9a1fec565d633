/*
 * Binding that returns the public playerInlineVideoBar FrameLayout as its root, so it must be
 * assigned before getRoot is useful.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPlayerInlineVideoBarBinding implements ViewBinding {
    public FrameLayout playerInlineVideoBar;

    @Override
    public FrameLayout getRoot() {
        return playerInlineVideoBar;
    }
}
