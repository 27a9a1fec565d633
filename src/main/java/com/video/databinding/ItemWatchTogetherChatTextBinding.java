/*
 * getRoot hands back the public rootView field directly, narrowed to LinearLayout, so callers need
 * no cast.
 */
package com.video.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemWatchTogetherChatTextBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
