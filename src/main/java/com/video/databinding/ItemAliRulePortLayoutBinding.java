/*
 * Returns the public rootLayout field as the root unchanged, with no JniBridge call; the field is
 * null if never assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemAliRulePortLayoutBinding
        implements ViewBinding {
    public LinearLayout rootLayout;

    @Override
    public LinearLayout getRoot() {

        return rootLayout;
    }
}
