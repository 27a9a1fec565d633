/*
 * getRoot passes the public ScrollView rootView through unchanged, null until something assigns
 * it.
 */
package com.video.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogSubtitleSettingsBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
