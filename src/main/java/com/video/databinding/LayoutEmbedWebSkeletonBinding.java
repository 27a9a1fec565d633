/*
 * Returns the public ScrollView rootView from getRoot without checks; it is null until assigned.
 */
package com.video.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmbedWebSkeletonBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
