/*
 * Stores a CoordinatorLayout root in a public field and returns it unchanged from getRoot.
 */
package com.video.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCoverThemedListBinding implements ViewBinding {
    public CoordinatorLayout rootLayout;

    @Override
    public CoordinatorLayout getRoot() {return rootLayout;}
}
