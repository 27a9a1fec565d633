/*
 * Binds AhailoveBean.ListBean items to title tabs in a RecyclerView and styles each title by a
 * progress value from 0 to 1. applyItemProgress uses that progress to scale the text, set a stroke
 * width on BoldTextView titles and blend the text color. The color depends on two inputs: per-item
 * progress, and the shared slideOffset. slideOffset moves the selected color from white toward
 * grayish_black and the unselected color toward tab_title_unselected. Selection is held both in
 * selectedPosition and in each bean's check flag. selectAndScroll, bindRecyclerView and
 * scrollToPositionWithOffset pass updateItemProgress as a callback to the TitleStripSelection or
 * TitleStripDragHighlight helpers. Many methods check a JniBridge dispatch value first and do
 * their work only when it is 0.
 */
package com.video.adapter;

import android.aj8;
import android.TitleStripDragHighlight;
import android.bj8;
import android.content.Context;
import android.TitleStripSelection;
import android.graphics.Color;
import kotlin.ranges.RangesKt;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AhailoveBean;
import com.video.view.BoldTextView;

import java.util.ArrayList;

/**
 * AhailoveTitleAdapter
 * <p>
 * 标题适配器
 * 负责标题文字样式、缩放、加粗描边以及颜色过渡
 */
public class AhailoveTitleAdapter extends BaseQuickAdapter<AhailoveBean.ListBean, QuickViewHolder> {

    /**
     * Layout inflated for every row by createViewHolder, whatever the view type.
     */
    public final int itemLayoutRes;
    /**
     * Starts at 0, so the first item is styled as selected before any selection is made.
     * onBindViewHolder and updateVisibleTitles compare positions against it to choose a progress
     * of 1 or 0.
     */
    public int selectedPosition = 0;

    // 文字基础大小（sp）
    public float textSize = ConstEncrypt.c(-479685020, 1465984185);

    // 滑动进度（用于颜色渐变过渡）
    public float slideOffset = 0f;

    //缩放比例开关
    public boolean useFixedScale = false;

    /**
     * Starts with an empty mutable list; items are supplied later through the base adapter.
     */
    public AhailoveTitleAdapter(int itemLayoutRes) {
        super(new ArrayList<>());
        this.itemLayoutRes = itemLayoutRes;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // A holder is created only when the dispatch value is 0. Any other value runs one of four
        // handlers and returns null.
        int dispatch = JniBridge.x1(-1695947791);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return null;
        }
        return createViewHolder(context, parent, viewType);
    }

    /**
     * 以默认 alpha 设置标题文字颜色
     */
    public static void styleTitle(TextView textView, float radio, float slideOffset) {
        // The alpha here does not go through getTitleColor, so unlike the instance styling paths
        // it ignores useFixedScale.
        blendTextColor(textView, radio, slideOffset, ConstEncrypt.a(-1256976771, 1083030548));
    }

    /**
     * Only stores the index. Nothing is redrawn until a refresh or rebind happens.
     */
    public static void setSelectedPosition(AhailoveTitleAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    /**
     * 颜色混合：选中色（白色到深灰的渐变）与未选中色之间按 radio 过渡
     */
    public static void blendTextColor(TextView textView, float radio, float slideOffset, int bold) {
        // Nonzero dispatch values run a handler and leave the text color unchanged.
        int dispatch = JniBridge.x1(584394923);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        int iconColor;
        Context context = textView.getContext();
        boolean isNight = ThemeManager.isNightModeOn(context);
        // When this branch runs for night mode, slideOffset drops to 0. That pins the selected
        // color at white and the unselected color at boldColor.
        if (JniBridge.ji(isNight ? 1 : 0, 1058192345, -698746316, 483586864) != 0) {
            slideOffset = 0f;
        }
        int baseColorStart = ColorUtils.blendARGB(
                Color.WHITE,
                ContextCompat.getColor(context, R.color.grayish_black),
                slideOffset
        );
        // The bold argument becomes the alpha channel; the RGB parts are fixed.
        int boldColor = Color.argb(bold, ConstEncrypt.a(1499169669, -1396559449),
                ConstEncrypt.a(-923776694, 1030355816), ConstEncrypt.a(-1916809769, 2015789045));
        int boldBlendColor = ColorUtils.blendARGB(
                boldColor,
                ContextCompat.getColor(context, R.color.tab_title_unselected),
                slideOffset
        );
        // radio 1 gives baseColorStart, radio 0 gives boldBlendColor, and 0.5 gives the midpoint.
        // With slideOffset 0 and radio 1, the result is plain white.
        iconColor = ColorUtils.blendARGB(boldBlendColor, baseColorStart, radio);
        textView.setTextColor(iconColor);
    }

    /**
     * 根据当前 slideOffset 重新计算所有可见 item 的样式
     */
    public void updateVisibleTitles(float slideOffset, RecyclerView recyclerView) {
        int dispatch = JniBridge.x1(-1423791682);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Clamped before being stored, so 1.3 becomes 1 and -0.2 becomes 0. The same value is used
        // for every child below and for later binds.
        this.slideOffset = RangesKt.coerceIn(slideOffset, 0f, 1f);

        if (JniBridge.jo(recyclerView, 563773737, 177904871, -560353517) == null) return;

        // Only attached children are visited. Items off screen pick up the new slideOffset when
        // onBindViewHolder calls applyItemProgress.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; !JniBridge.jge(i, childCount, 1423195193, -1699316355, 1006367641); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);

            // Children without an adapter position (-1, for example while being removed) and stale
            // positions are skipped.
            if (position < 0 || !JniBridge.jlt(position, getItemCount(), -683537895, 1213554039, 1787749811)) continue;

            TextView tvTitle = (TextView) child.findViewById(R.id.tv_type);
            if (JniBridge.jo(tvTitle, 1919312778, -1264977361, 862333816) == null) continue;

            // The radio is binary here, and only the color is updated: scale and stroke keep
            // whatever the last progress set.
            float radio = JniBridge.jeq(position, selectedPosition, -1238373790, -681865994, -1796352951) ? 1f : 0f;

            blendTextColor(tvTitle, radio, this.slideOffset, getTitleColor());
        }
    }

    /**
     * 强制刷新所有标题项
     */
    public final void refreshItems() {
        // Skipped when the list is empty, so no zero-length range is notified.
        if (getItemCount() > 0) {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    /**
     * 用于更新单个 ViewHolder（滑动进度 + 选中状态）
     */
    public final void applyItemProgress(View itemView, float progress) {
        // progress drives scale, stroke and color together, while the color also uses the stored
        // slideOffset and the alpha from getTitleColor.
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_type);
        if (JniBridge.jo(tvTitle, -732490472, 508522003, 1065470422) == null) return;

        applyScale(tvTitle, progress);
        applyBoldStroke(tvTitle, progress);
        blendTextColor(tvTitle, progress, slideOffset, getTitleColor());
    }

    /**
     * BaseQuickAdapter 的 onBindViewHolder 重写
     * 设置 item 内容、选中状态、样式等
     */
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable AhailoveBean.ListBean bean) {
        int dispatch = JniBridge.x2(-196249376);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // getLayoutPosition can be -1 before layout has run, so the binding adapter position is
        // used as a fallback.
        int layoutPosition = holder.getLayoutPosition();
        if (JniBridge.jeq(layoutPosition, -1, 339197205, -590448633, 1029732303)) {
            layoutPosition = holder.getBindingAdapterPosition();
        }

        // Hiding requires a non-null getEnabled(); whether to hide is then decided from its int
        // value. A null enabled leaves the item shown.
        boolean shouldHide = JniBridge.jo(bean.getEnabled(), 519546511, -334666926, 123959040) != null
                && JniBridge.ji(bean.getEnabled().intValue(), 1355833937, -250484019, 1415068225) == 0;

        String title;

        if (JniBridge.ji(shouldHide ? 1 : 0, 1048552571, 2003994535, -1131114239) != 0) {
            // The hidden case is checked first. After that, an empty type_name gets a fallback
            // string, and otherwise the bean's own name is used.
            title = StringEncrypt.r(new int[]{}, -95059781);
        } else if (JniBridge.ji(TextUtils.isEmpty(bean.getType_name()) ? 1 : 0, 1713916896, -1035840972, 1374923529) != 0) {
            title = StringEncrypt.r(new int[]{41409, 7111}, -95059781);
        } else {
            title = bean.getType_name();
        }

        TextView tvItem = (TextView) holder.getView(R.id.tv_type);

        // The text is set only when it differs, which avoids redundant text updates on every
        // rebind.
        if (JniBridge.ji(TextUtils.equals(tvItem.getText(), title) ? 1 : 0, -639842956, 2057968387, 1458531498) == 0) {
            tvItem.setText(title);
        }

        // Hidden items get the visibility value from ConstEncrypt.a instead of VISIBLE.
        tvItem.setVisibility(JniBridge.ji(shouldHide ? 1 : 0, -1048530868, -241788559, -980444192) != 0
                ? ConstEncrypt.a(1823298380, -1724587623) : View.VISIBLE);
        // textSize is read only here, so a change made through setFixedScale shows once items are
        // rebound, for example by refreshItems.
        tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Full progress applies only when the position resolved to a non-negative value and
        // matches selectedPosition.
        float progress = layoutPosition >= 0
                && JniBridge.jeq(layoutPosition, selectedPosition, -1928441596, 1379964797, 718763172) ? 1f : 0f;

        applyItemProgress(holder.itemView, progress);
    }

    /**
     * 更新指定位置 item 的进度样式
     */
    public void updateItemProgress(RecyclerView recyclerView, int position, float ratio) {
        int dispatch = JniBridge.x1(973785652);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // This returns null for positions that are not laid out, so those are skipped and styled
        // later when bound.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (JniBridge.jo(holder, 345296885, -1289336714, 1378563422) == null) return;
        applyItemProgress(holder.itemView, ratio);
    }

    public void setFixedScale(boolean enabled, float textSize) {
        int dispatch = JniBridge.x(-1047970906);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        useFixedScale = enabled;
        // The constant size replaces the argument when fixed scale is off, or when the given size
        // is not greater than 0. That includes 0, negative values and NaN, since !(NaN > 0) is
        // true.
        if (JniBridge.ji(enabled ? 1 : 0, -1980255762, -1705613358, -432511775) == 0 || !(textSize > 0f)) {
            textSize = ConstEncrypt.c(1912003991, -973115574);
        }
        this.textSize = textSize;
    }

    /**
     * 计算缩放比例
     */
    public final void applyScale(TextView textView, float progress) {
        float scale;
        // Fixed scale pins the scale at 1. Otherwise the scale grows linearly with progress from a
        // base value.
        if (JniBridge.ji(useFixedScale ? 1 : 0, -764728318, -202682635, -736505814) != 0) {
            scale = 1f;
        } else {
            scale = ConstEncrypt.c(589985200, -372225708) + (ConstEncrypt.c(2088903403, -1258807794) * progress);
        }
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }

    /**
     * 加粗描边宽度（仅 BoldTextView 使用）
     */
    public final void applyBoldStroke(TextView textView, float progress) {
        // Stroke width also grows linearly with progress, but it is applied only when the view is
        // a BoldTextView.
        float strokeWidth = ConstEncrypt.c(1564520235, -1753252976) + (ConstEncrypt.c(463356164, -800375031) * progress);
        if (JniBridge.ji(JniBridge.i(textView, BoldTextView.class) ? 1 : 0, 149232585, 801791639, -759761021) != 0) {
            ((BoldTextView) textView).setBoldStrokeWidth(strokeWidth);
        }
    }


    /**
     * 获取当前选中项位置
     */
    public int getSelectedPosition() {
        // Nonzero dispatch values return 0 instead of the stored selection.
        int dispatch = JniBridge.x(1667403077);
        if (dispatch != 0) {
            if (dispatch != 1) {
                if (dispatch != 2) {
                    if (dispatch != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return 0;
        }
        return selectedPosition;
    }

    /**
     * 以当前选中位置更新 RecyclerView 中条目的进度样式
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        // Passes the current selection with updateItemProgress, so the helper can restyle
        // positions through this adapter.
        TitleStripSelection.highlightSelected(recyclerView, selectedPosition, this::updateItemProgress);
    }

    /**
     * 获取标题颜色的 alpha 值（取决于 useFixedScale）
     */
    public final int getTitleColor() {
        int first;
        int second;
        // Each of the two constant pairs is chosen by useFixedScale, and the result is used as the
        // alpha in blendTextColor.
        if (JniBridge.ji(useFixedScale ? 1 : 0, -255854431, 160666899, 213245807) != 0) {
            first = -1961668794;
            second = 2123038018;
        } else {
            first = -1862222254;
            second = 1687751739;
        }
        return ConstEncrypt.a(first, second);
    }

    /**
     * 切换到指定位置并更新所选项
     */
    public void selectAndScroll(RecyclerView recyclerView, int position) {
        // Out-of-range positions are ignored, which leaves the selection and the check flags
        // unchanged.
        if (position < 0 || !JniBridge.jlt(position, getItemCount(), 572920126, 1387226991, -2062498676)) {
            return;
        }
        TitleStripSelection.select(getItemCount(), position, new TitleStripSelection.Listener() {
            @Override
            public void onChecked(int position, boolean isSelected) {
                // Keeps the bean's check flag in step with the selection state the helper reports.
                getItems().get(position).setCheck(isSelected);
            }

            @Override
            public void onSelected(int position) {
                int dispatch = JniBridge.x(-99165140);
                if (dispatch != 0) {
                    if (dispatch != 1) {
                        if (dispatch != 2) {
                            if (dispatch != 3) {
                                yq7.qx();
                                return;
                            }
                            aj8.qx();
                            return;
                        }
                        zq7.qx();
                        return;
                    }
                    bj8.qx();
                    return;
                }
                // Inside the anonymous listener, the outer adapter is passed explicitly to the
                // static setter.
                setSelectedPosition(AhailoveTitleAdapter.this, position);
            }
        }, this::refreshItems, recyclerView, this::updateItemProgress);
    }

    /**
     * 外部设置 slideOffset（限制在 0~1），用于颜色渐变
     */
    public void setSlideOffset(float offset) {
        // Only stores the clamped value. Unlike updateVisibleTitles, it restyles nothing until the
        // next bind or progress update.
        this.slideOffset = RangesKt.coerceIn(offset, 0f, 1f);
    }

    /**
     * 按位置与偏移量更新相关 item 的进度样式
     */
    public void scrollToPositionWithOffset(RecyclerView recyclerView, int position, float offset, int hitCode) {
        // The drag position, fractional offset and hitCode are forwarded unchanged, with
        // updateItemProgress as the styling callback.
        TitleStripDragHighlight.followDrag(recyclerView, position, offset, hitCode, this::updateItemProgress);
    }

    /**
     * 创建 ViewHolder
     */
    public QuickViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // viewType is ignored; every row is built from itemLayoutRes.
        return new QuickViewHolder(itemLayoutRes, parent);
    }

    /**
     * 手动选中某一项（不滚动）
     */
    public void selectPosition(int position) {
        if (position < 0 || !JniBridge.jlt(position, getItemCount(), 1707486153, 1145162817, -736209579)) return;
        // Updates the selection without notifying the adapter, so visible rows keep their old
        // styling until a refresh.
        this.selectedPosition = position;
        for (int i = 0; !JniBridge.jge(i, getItemCount(), 442369244, 711393006, -979285777); i++) {
            // Each bean's check flag is set from comparing its index with position, which clears
            // the flags of previously selected items.
            getItems().get(i).setCheck(JniBridge.jeq(i, position, -964660186, -21557650, -844183403));
        }
    }
}
