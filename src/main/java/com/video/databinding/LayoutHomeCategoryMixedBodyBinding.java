/*
 * Returns the public LinearLayout rootView from getRoot unchecked; Java defaults it to null until
 * set.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeCategoryMixedBodyBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
