/*
 * Stores a RelativeLayout root in a public field and returns it unchanged from getRoot.
 */
package com.video.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityLibraryLayoutBinding implements ViewBinding {
    public RelativeLayout rootLayout;

    @Override
    public RelativeLayout getRoot() {return rootLayout;}
}
