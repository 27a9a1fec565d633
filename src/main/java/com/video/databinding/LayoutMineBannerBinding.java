/*
 * getRoot returns the public AppCompatImageView mineBannerRoot unchanged, so the root is the image
 * view itself, null until set.
 */
package com.video.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutMineBannerBinding implements ViewBinding {
    public AppCompatImageView mineBannerRoot;

    @Override
    public AppCompatImageView getRoot() {
        return this.mineBannerRoot;
    }
}
