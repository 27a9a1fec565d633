/*
 * Exposes a public RecentHotStripRowView as the binding root, returned unchanged from getRoot and
 * null until something assigns it.
 */
package com.video.databinding;

import androidx.viewbinding.ViewBinding;

import com.video.view.RecentHotStripRowView;

public final class ItemHomeRecentHotStripBinding
        implements ViewBinding {
    public RecentHotStripRowView rootHotStrip;

    @Override
    public RecentHotStripRowView getRoot() {

        return rootHotStrip;
    }
}
