/*
 * Plain binding: getRoot hands back the public rootFrame field, which stays null until assigned.
 */
package com.video.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFilmLayoutBinding
        implements ViewBinding {
    public FrameLayout rootFrame;

    @Override
    public FrameLayout getRoot() {

        return rootFrame;
    }
}
