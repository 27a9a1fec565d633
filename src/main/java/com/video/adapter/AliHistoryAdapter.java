/*
 * Binds PlaybackModels.RankItem rows with a title (or an encoded placeholder), an episode label
 * built from realNumber or the episode count, a progress bar filled by
 * BannerLayoutHelper.bindProgress, and a cover image. onCreateViewHolder and onBindViewHolder
 * first ask JniBridge for a state and, when it is nonzero, call one of four trap helpers and
 * return instead of creating or binding. convert does the drawing and takes everything from the
 * item, so a row looks the same however often it is rebound.
 */
package com.video.adapter;

import android.BannerLayoutHelper;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.PlaybackModels;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Row adapter for PlaybackModels.RankItem. It keeps no selection or mode state.
 */
public class AliHistoryAdapter extends BaseQuickAdapter<PlaybackModels.RankItem, QuickViewHolder> {

	/**
	 * Layout inflated by onCreateViewHolder for every row.
	 */
	public final int layoutResId;

	public AliHistoryAdapter(int layoutResId) {
		super(new ArrayList<>());
		this.layoutResId = layoutResId;
	}

	@Override
	public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
		// 由 JniBridge 返回的状态决定是否继续，非 0 时触发对应处理并返回
		int state = JniBridge.x2(-800313833);
		// State 0 creates the holder; 1, 2, 3 and any other value call NonInstantiable,
		// StateTwoHandler, UnsupportedHelper and RuntimeThrower trap respectively, then null is
		// returned.
		if (state != 0) {
			if (state != 1) {
				if (state != 2) {
					if (state != 3) {
						RuntimeThrower.trap();
					} else {
						UnsupportedHelper.trap();
					}
				} else {
					StateTwoHandler.trap();
				}
			} else {
				NonInstantiable.trap();
			}
			return null;
		}
		return new QuickViewHolder(layoutResId, parent);
	}

	@Override
	public void onBindViewHolder(QuickViewHolder h, int position, PlaybackModels.RankItem item) {
		// Same state dispatch as onCreateViewHolder; only state 0 reaches convert.
		int state = JniBridge.x2(933358016);
		if (state != 0) {
			if (state != 1) {
				if (state != 2) {
					if (state != 3) {
						RuntimeThrower.trap();
						return;
					}
					UnsupportedHelper.trap();
					return;
				}
				StateTwoHandler.trap();
				return;
			}
			NonInstantiable.trap();
			return;
		}
		convert(h, position, item);
	}

	public void convert(QuickViewHolder h, int position, PlaybackModels.RankItem item) {
		Objects.requireNonNull(item);
		if (JniBridge.ji(TextUtils.isEmpty(item.getVideoName()) ? 1 : 0, 569630098, -349482153, 1061239832) == 0) {
			h.setText(R.id.tv_drama_title, item.getVideoName());
		} else {
			h.setText(R.id.tv_drama_title, StringEncrypt.decodeString(new int[]{50562, 31977, 47058, 57565}, 585205780));
		}

		// realNumber is used only when it is non-null and non-empty; otherwise the episode count
		// branch is tried.
		if (JniBridge.jo(item.getRealNumber(), 2048449610, -1966432088, 88854079) != null
				&& JniBridge.ji(TextUtils.isEmpty(item.getRealNumber()) ? 1 : 0, -1092397670, 2020227502, 856743657) == 0) {
			String raw = item.getRealNumber();
			// When realNumber contains both encoded markers, its first character is dropped and
			// the rest prefixed; substring(1) cannot fail because the string was checked as
			// non-empty.
			if (JniBridge.ji(raw.contains(StringEncrypt.decodeString(new int[]{48832}, 585205780)) ? 1 : 0, 473665199, -1989898237,
					1623633009) != 0 && JniBridge.ji(raw.contains(StringEncrypt.decodeString(new int[]{21290}, 585205780)) ? 1 : 0,
					1523981292, 1847157231, -1051277090) != 0) {
				h.setText(R.id.tv_index, StringEncrypt.decodeString(new int[]{19502, 2947, 13900}, 585205780) + item.getRealNumber().substring(1));
				h.setVisible(R.id.tv_index, true);
			} else {
				// Otherwise the whole realNumber is wrapped between the encoded prefix and suffix.
				h.setText(R.id.tv_index, StringEncrypt.decodeString(new int[]{19502, 2947, 13900}, 585205780) + item.getRealNumber()
						+ StringEncrypt.decodeString(new int[]{21290}, 585205780));
				h.setVisible(R.id.tv_index, true);
			}
		} else if (JniBridge.ji(TextUtils.isEmpty(item.getEpisodes() + StringEncrypt.decodeString(new int[0], 585205780)) ? 1 : 0,
				749208657, -57922357, 633182791) == 0) {
			// The stored episode value is shown plus one, so 0 appears as 1.
			h.setText(R.id.tv_index, StringEncrypt.decodeString(new int[]{19502, 2947, 13900}, 585205780) + (item.getEpisodes() + 1)
					+ StringEncrypt.decodeString(new int[]{21290}, 585205780));
			h.setVisible(R.id.tv_index, true);
		} else {
			h.setText(R.id.tv_index, StringEncrypt.decodeString(new int[0], 585205780));
			// setGone with false keeps the label visible, now with the fallback text.
			h.setGone(R.id.tv_index, false);
		}

		// The third overlay and the bottom scrim are reset on every bind, so recycled holders
		// never keep them from another row.
		h.setGone(R.id.tv_overlay_3, true);
		h.getView(R.id.view_bottom_scrim).setVisibility(ConstEncrypt.decodeInt(-1863972454, 1702869839));

		FrameLayout progressBar = h.getView(R.id.fl_progress_bar);
		View progressView = h.getView(R.id.view_progress_fg);
		BannerLayoutHelper.bindProgress(progressBar, progressView, item);

		ImageView imageView = h.getView(R.id.image_view);
		if (JniBridge.ji(TextUtils.isEmpty(item.getPicture()) ? 1 : 0, -1470839867, -1875469707, -839128211) == 0) {
			ImageLoader.loadDefault(imageView, item.getPicture());
		} else {
			ImageLoader.clearImage(imageView);
			// Clearing the pending load and the drawable keeps a recycled holder from showing the
			// previous row's cover.
			imageView.setImageDrawable(null);
		}
	}
}
