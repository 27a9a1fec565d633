/*
 * getRoot returns the public ScrollView rootView field unchanged, typed as ScrollView, or null if
 * unset.
 */
package com.video.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class LayoutDialogDanmakuSettingsBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
