/*
 * Returns the public LinearLayout rootView as the binding root with no checks, null until a caller
 * assigns it.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemWatchTogetherMemberBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
