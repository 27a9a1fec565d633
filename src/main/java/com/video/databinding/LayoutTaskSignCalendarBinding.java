/*
 * Binding whose root is the taskSignCalendar LinearLayout field, returned directly and null until
 * assigned.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutTaskSignCalendarBinding implements ViewBinding {
    public LinearLayout taskSignCalendar;

    @Override
    public LinearLayout getRoot() {
        return taskSignCalendar;
    }
}
