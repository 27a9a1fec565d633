/*
 * Binds RuleBean.DataBeanX rule rows: isCheck drives the highlight, title colour and "on" badge,
 * UidValidator and the app name pick the source label and the edit or view icon, and the avatar
 * sets the card's corner radius. Clicks on the ids in CHILD_CLICK_IDS are registered by
 * setChildClickListener and routed through dispatchChildClick to the one stored listener. Several
 * entry points first ask JniBridge for a state and, when it is nonzero, call a trap helper and
 * return early.
 */
package com.video.adapter;

import android.AppContext;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.UnsupportedHelper;
import android.UidValidator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.RuleBean;

import java.util.ArrayList;
import java.util.Objects;

public class AliRuleAdapter extends BaseQuickAdapter<RuleBean.DataBeanX, QuickViewHolder> {

	public final int layoutResId;
	/**
	 * View ids that setChildClickListener registers for child clicks.
	 */
	public static final int[] CHILD_CLICK_IDS = new int[]{R.id.iv_edit};
	/**
	 * Read by dispatchChildClick at click time, so it may be null and is checked before each call.
	 */
	public BaseQuickAdapter.OnItemChildClickListener childClickListener;

	public AliRuleAdapter(int layoutResId) {
		super(new ArrayList<>());
		this.layoutResId = layoutResId;
	}

	@Override
	public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
		// 由 JniBridge 返回的状态决定是否继续，非 0 时触发对应处理并返回
		int state = JniBridge.x1(1330060024);
		// State 0 creates the holder through createItemViewHolder; 1, 2, 3 and any other value
		// call NonInstantiable, StateTwoHandler, UnsupportedHelper and RuntimeThrower trap
		// respectively, then null is returned.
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
		return createItemViewHolder(context, parent, viewType);
	}

	@Override
	public void onBindViewHolder(QuickViewHolder h, int position, RuleBean.DataBeanX item) {
		// Binding here runs without a state check; a null item throws before any view is changed.
		Objects.requireNonNull(item);
		if (JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, -661448509, 1553672672, 1905361918) == 0) {
			h.setText(R.id.tv_title, item.getName());
		} else {
			// An empty rule name falls back to the app_name string.
			h.setText(R.id.tv_title, getContext().getString(R.string.app_name));
		}

		// 按 isCheck 切换行背景与标题颜色
		int isOn = item.isCheck() ? 1 : 0;
		// When isCheck is set, the row gets the "on" card, the theme primary colour from
		// ThemeColors2 and a visible badge; otherwise the plain card, mine2_ink and a hidden
		// badge.
		h.setBackgroundResource(R.id.ll_bg,
				JniBridge.ji(isOn, 1903106597, 2071309302, -8191218) != 0 ? R.drawable.dev2_bg_card_on : R.drawable.bg_mine2_card);
		h.setTextColor(R.id.tv_title,
				JniBridge.ji(isOn, -581162355, 1458789161, 2117518201) != 0
						? ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary)
						: ContextCompat.getColor(getContext(), R.color.mine2_ink));
		h.setGone(R.id.tv_dev2_on, JniBridge.ji(isOn, 1628291797, 882560114, -1609646982) == 0);

		// 来源标签；权限同时决定右侧按钮图标
		int canAuthorize = UidValidator.isValid(item.getUid()) ? 1 : 0;
		// A rule whose name matches the app takes the first label even if its uid is valid; the
		// others are labelled by the uid check.
		String sourceText = JniBridge.ji(AppContext.isAppNamed(getContext(), item.getName()) ? 1 : 0, -88907752, 1023272123, 869742206) != 0
				? StringEncrypt.decodeString(new int[]{822, 44846}, 1312426468)
				: (JniBridge.ji(canAuthorize, 931039554, -414634449, 632165808) != 0
						? StringEncrypt.decodeString(new int[]{7172, 31344}, 1312426468)
						: StringEncrypt.decodeString(new int[]{50706, 30191}, 1312426468));
		h.setText(R.id.tv_dev2_source, sourceText);

		// 显示数据条数
		int count = JniBridge.jo(item.getData(), 687323619, 188286919, -698938119) != null ? item.getData().size() : 0;
		// Null data counts as 0, so the row still shows a number followed by the encoded suffix.
		h.setText(R.id.tv_desc, count + StringEncrypt.decodeString(new int[]{40398, 17387, 26233, 60067}, 1312426468));

		// iv_edit：图标随权限切换
		if (JniBridge.ji(canAuthorize, 628860951, 687043851, -133075007) != 0) {
			h.setImageResource(R.id.iv_edit, R.drawable.iv_rule_edit);
		} else {
			h.setImageResource(R.id.iv_edit, R.drawable.iv_rule_look);
		}

		ImageView iconImageView = h.getView(R.id.image_view);
		CardView cardView = h.getView(R.id.cv_dev2_avatar);
		// 首次绑定时保存原始圆角半径
		if (JniBridge.jo(cardView.getTag(), 1381310645, 170370789, -1377094515) == null) {
			// The tag keeps the layout's original radius on the recycled card, so a holder that
			// was made circular for an avatar can return to it later.
			cardView.setTag(Float.valueOf(cardView.getRadius()));
		}

		int defaultIconResId = AppContext.resolveResource(getContext(), R.mipmap.ic_login);
		String avatarUrl = item.getAuthorAvatar();
		if (JniBridge.ji(TextUtils.isEmpty(avatarUrl) ? 1 : 0, 1636429206, 1073072350, -1411016811) != 0) {
			// 无头像：使用保存的圆角半径
			cardView.setRadius(((Float) cardView.getTag()).floatValue());
		} else {
			// 有头像：完全圆形（宽度一半）
			cardView.setRadius(cardView.getLayoutParams().width / 2f);
		}
		// The default icon is both placeholder and error image; with no avatar URL, any pending
		// Glide request is cleared first so a recycled row cannot show another rule's avatar.
		if (JniBridge.ji(TextUtils.isEmpty(avatarUrl) ? 1 : 0, 683363524, 2081308720, -1590903255) == 0) {
			Glide.with(getContext()).load(avatarUrl).placeholder(defaultIconResId).error(defaultIconResId).centerCrop().into(iconImageView);
		} else {
			Glide.with(getContext()).clear(iconImageView);
			iconImageView.setImageResource(defaultIconResId);
		}
	}

	/**
	 * Inflates layoutResId.
	 */
	public QuickViewHolder createItemViewHolder(Context context, ViewGroup parent, int viewType) {
		return new QuickViewHolder(layoutResId, parent);
	}

	public void setChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
		// Same state dispatch as onCreateViewHolder; only state 0 stores the listener and
		// registers every id in CHILD_CLICK_IDS.
		int state = JniBridge.x1(-1405444776);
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
		this.childClickListener = listener;
		int[] ids = CHILD_CLICK_IDS;
		int length = ids.length;
		for (int i = 0; !JniBridge.jge(i, length, 1688146237, -921762084, 1477027132); i++) {
			registerChildClick(ids[i]);
		}
	}

	private void registerChildClick(int viewId) {
		// Same state dispatch; only state 0 registers the click.
		int state = JniBridge.x2(2090526097);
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
		// The adapter holds a reference to dispatchChildClick, not the listener, so a listener
		// stored later is the one that gets called.
		addOnItemChildClickListener(viewId, this::dispatchChildClick);
	}

	private void dispatchChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Same state dispatch; a nonzero state drops the click.
		int state = JniBridge.x1(-1255731224);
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
		if (JniBridge.jo(childClickListener, -1683151954, -1906356380, -529801705) != null) {
			childClickListener.onItemClick(adapter, view, position);
		}
	}
}
