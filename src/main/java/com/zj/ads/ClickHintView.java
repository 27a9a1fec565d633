/*
 * A click-prompt variant of AdClickInteraction that inflates a small layout and places it full
 * width with 40dp side margins and a 50dp bottom margin. Unless the host Activity is destroyed, it
 * plays an animated hand GIF into its image view with Glide.
 */
package com.zj.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zj.ada.ys.R;

public final class ClickHintView extends AdClickInteraction {

    public ClickHintView(Context context, boolean errorMode) {
        super(context, R.layout.zjadc_small_click_view, errorMode);
    }

    @Override
    public ViewGroup.MarginLayoutParams createLayoutParams() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
        // content.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-1, -2);
        lp.bottomMargin = DensityUtils.dpToPx(context, 50f);
        lp.leftMargin = DensityUtils.dpToPx(context, 40f);
        lp.rightMargin = DensityUtils.dpToPx(context, 40f);
        return lp;
    }

    @Override
    public void showHandGesture() {

        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        ImageView ivHint = rootView.findViewById(R.id.zjadc_lav_click);

        Glide.with(context).asGif().load(R.drawable.zjadc_ad_hand).into(ivHint);
    }
}
