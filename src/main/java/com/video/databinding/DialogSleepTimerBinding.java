/*
 * Stores the root LinearLayout and returns it from getRoot with a narrowed type, or null while the
 * field is unset.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSleepTimerBinding implements ViewBinding {
    public LinearLayout rootView;

    /**
     * {@inheritDoc}
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
