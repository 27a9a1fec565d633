/*
 * Plain ViewBinding holder whose getRoot returns the BoldTextView root field directly, with no
 * native gate.
 */
package com.video.databinding;

import androidx.viewbinding.ViewBinding;

import com.video.view.BoldTextView;

public final class ItemLandscapeDialogRouteBinding implements ViewBinding {
    public BoldTextView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public BoldTextView getRoot() {
        return this.rootView;
    }
}
