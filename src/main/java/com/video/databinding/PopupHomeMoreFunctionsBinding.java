/*
 * Binding whose root is a Material Components MaterialCardView held in homeMoreFunctionsCard,
 * returned directly and null until assigned.
 */
package com.video.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PopupHomeMoreFunctionsBinding implements ViewBinding {
    @Override
    public MaterialCardView getRoot() {
        return homeMoreFunctionsCard;
    }

    public MaterialCardView homeMoreFunctionsCard;

}
