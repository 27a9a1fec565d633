/*
 * Binding whose getRoot returns the watchTogetherChatOverlay LinearLayout field directly, so it is
 * null until a caller assigns it.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutWatchTogetherChatOverlayBinding implements ViewBinding {
    public LinearLayout watchTogetherChatOverlay;

    @Override
    public LinearLayout getRoot() {
        return watchTogetherChatOverlay;
    }
}
