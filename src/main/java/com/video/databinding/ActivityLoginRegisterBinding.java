/*
 * Returns the public rootLayout FrameLayout from getRoot, with no checks on the field.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginRegisterBinding implements ViewBinding {
    public FrameLayout rootLayout;

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
