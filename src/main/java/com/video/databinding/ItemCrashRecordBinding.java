/*
 * Exposes a public CardView as the binding root, returned as-is and null until assigned.
 */
package com.video.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCrashRecordBinding
        implements ViewBinding {
    public CardView rootCard;

    @Override
    public CardView getRoot() {

        return rootCard;
    }
}
