/*
 * Plain ViewBinding holder; getRoot returns the ConstraintLayout root field directly, with no
 * native gate.
 */
package com.video.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchRankHotMoreTop3PortraitBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
