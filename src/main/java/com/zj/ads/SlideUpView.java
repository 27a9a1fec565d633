/*
 * Shows a full-width slide-up prompt with an animated GIF, wiring a gesture-detecting container to
 * the ad's content layout so that an upward fling over it can be recognised.
 */
package com.zj.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zj.ada.ys.R;
import com.zj.ada.ys.biz.loader.view.widget.AdDetectorContainerLayout;
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager;

import java.util.Objects;

public final class SlideUpView extends AdClickInteraction {
	public final AdDetectorContainerLayout layout;
	/**
	 * The layout passed in is required and is set as the slide-up container's ad content view in
	 * bindView.
	 */
	public SlideUpView(final Context context, final AdDetectorContainerLayout layout, boolean bigMode) {
		super(Objects.requireNonNull(context), R.layout.zjadc_layout_full_slide_up, bigMode);
		this.layout = Objects.requireNonNull(layout);
	}

	@Override
	public ViewGroup.MarginLayoutParams createLayoutParams() {
		// Unlike the hand guide, no margins are set: width matches the parent and height wraps.
		final ViewGroup.MarginLayoutParams layoutLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return layoutLayoutParams;
	}

	@Override
	public void bindView() {
		final Context context = this.context;
		// Skipped for a destroyed Activity, which Glide would reject.
		if (context instanceof Activity && ((Activity) context).isDestroyed()) {
			return;
		}
		final AdDetectorContainerLayout slideUpLayout = (AdDetectorContainerLayout) rootView.findViewById(R.id.zjadc_layout_full_slide_up);
		slideUpLayout.setUsingSlideUpGesture(true, false);
		// The minimum fling distance comes from the shared ad config.
		slideUpLayout.setFlingMinDistance(EzvizAdConfigManager.INSTANCE.getAdFlingMinDp());
		slideUpLayout.setAdContentView(layout);
		final ImageView lav_full_slide_up = (ImageView) rootView.findViewById(R.id.zjadc_lav_full_slide_up);
		Glide.with(context).asGif().load(Integer.valueOf(R.drawable.zjadc_ad_full_slide_up)).into(lav_full_slide_up);
		// Big mode fixes the click area's height at 237dp instead of the layout height.
		if (bigMode) {
			LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.zjadc_layout_slide_up_click);
			layout.getLayoutParams().height = DensityUtils.dp2px(context, 237.0F);
		}
	}
}
