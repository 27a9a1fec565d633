/*
 * Shows an animated hand GIF as a click prompt, inflated by AdClickInteraction from its layout and
 * placed at the bottom with side margins.
 */
package com.zj.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zj.ada.ys.R;

import java.util.Objects;

public final class HandGuideView extends AdClickInteraction {
	public HandGuideView(final Context context, boolean bigMode) {
		super(Objects.requireNonNull(context), R.layout.zjadc_big_click_view, bigMode);
	}

	@Override
	public ViewGroup.MarginLayoutParams createLayoutParams() {
		final ViewGroup.MarginLayoutParams layoutLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Big mode sits higher: 80dp from the bottom instead of 50dp, with 15dp on each side.
		layoutLayoutParams.bottomMargin = DensityUtils.dp2px(context, bigMode ? 80.0F : 50.0F);
		layoutLayoutParams.leftMargin = DensityUtils.dp2px(context, 15.0F);
		layoutLayoutParams.rightMargin = DensityUtils.dp2px(context, 15.0F);
		return layoutLayoutParams;
	}

	@Override
	public void bindView() {
		final Context context = this.context;
		// Glide rejects a destroyed Activity, so binding stops early in that case.
		if (context instanceof Activity && ((Activity) context).isDestroyed()) {
			return;
		}
		final ImageView lav_click = (ImageView) rootView.findViewById(R.id.zjadc_lav_click);
		Glide.with(context).asGif().load(Integer.valueOf(R.drawable.zjadc_ad_hand)).into(lav_click);
	}
}
