/*
 * Plain ViewBinding holder; getRoot returns the TextView root field with no check.
 */
package com.video.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchHistoryTagBinding implements ViewBinding {
    public TextView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }
}
