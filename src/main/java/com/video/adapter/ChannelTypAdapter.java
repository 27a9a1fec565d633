/*
 * Shows channel types as a row of tab labels in which the selected label is drawn at a different
 * scale and stroke weight. Binding sets each label to normalTextSize and then restyles it with
 * fraction 1 for selectedPosition and 0 for every other row. While pages scroll, onPageScrolled
 * passes updateItemScale to ScrollFadeHelper, which restyles visible holders in place without
 * rebinding. scrollToCenter works through RecyclerScrollHelper: it flips each item's selected
 * flag, records the new selectedPosition, renotifies every row and restyles them. Several entry
 * points run a native route check first and stop unless it returns 0.
 */
package com.video.adapter;

import android.UnsupportedHelper;
import android.ScrollFadeHelper;
import android.RuntimeThrower;
import android.content.Context;
import android.RecyclerScrollHelper;
import android.text.TextUtils;
import android.ChannelTypeItem;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.BoldTextView;

import java.util.ArrayList;
import java.util.Objects;

public class ChannelTypAdapter extends BaseQuickAdapter<ChannelTypeItem, QuickViewHolder> {
    /**
     * Starts at 0 and changes only through updateSelectedPosition, which does not rebind, so the
     * highlight follows a change only after the next bind or restyle.
     */
    public int selectedPosition;
    /**
     * Every holder is built from this layout, which must contain R.id.tv_type, because binding
     * casts that view to TextView without a null check.
     */
    public final int layoutResId;
    public float normalTextSize = ConstEncrypt.c(1902805629, -983355232);   // text size set on the view (sp)
    public float selectedTextSize = ConstEncrypt.c(434630216, -1375839083); // size unselected items are scaled to (sp)

    public ChannelTypAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // 原生校验：仅返回 0 时继续执行
        int route = JniBridge.x(-480198526);
        // A non-zero route dispatches to one of the four handlers and returns null, and
        // createItemHolder then repeats its own route check.
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                    } else {
                        UnsupportedHelper.onUnsupported();
                    }
                } else {
                    StateTwoHandler.onStateTwo();
                }
            } else {
                RuntimeThrower.onRuntimeFault();
            }
            return null;
        }
        return createItemHolder(context, parent, viewType);
    }

    public QuickViewHolder createItemHolder(Context context, ViewGroup parent, int viewType) {
        int route = JniBridge.x(-20545373);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                    } else {
                        UnsupportedHelper.onUnsupported();
                    }
                } else {
                    StateTwoHandler.onStateTwo();
                }
            } else {
                RuntimeThrower.onRuntimeFault();
            }
            return null;
        }
        return new QuickViewHolder(layoutResId, parent);
    }
    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, ChannelTypeItem item) {
        int route = JniBridge.x(-52553709);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                        return;
                    }
                    UnsupportedHelper.onUnsupported();
                    return;
                }
                StateTwoHandler.onStateTwo();
                return;
            }
            RuntimeThrower.onRuntimeFault();
            return;
        }
        // RecyclerView reports -1 for a holder with no layout position, and in that case the
        // binding adapter position is used instead.
        int bindPosition = holder.getLayoutPosition();
        if (JniBridge.jeq(bindPosition, -1, 1622958970, 70114766, -1861743511)) {
            bindPosition = holder.getBindingAdapterPosition();
        }
        Objects.requireNonNull(item);
        // TextUtils.isEmpty is true for both null and an empty title, and either one is replaced
        // by the string from StringEncrypt.r.
        String text = JniBridge.ji(TextUtils.isEmpty(item.getTitle()) ? 1 : 0, -1694059100, 500331693, 1934455764) != 0
                ? StringEncrypt.r(new int[]{57334, 26096}, 412039112) : item.getTitle();
        TextView tv = (TextView) holder.getView(R.id.tv_type);
        tv.setText(text);

        // The real text size is reset to normalTextSize on every bind, so a recycled holder never
        // keeps an old size, and the selected look comes only from scaleX and scaleY.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);

        // 判定是否为当前选中项
        float fraction = (bindPosition >= 0
                && JniBridge.jeq(bindPosition, selectedPosition, -1198855371, -1069143798, -1923780382)) ? 1f : 0f;
        // For example, with selectedPosition 2 the row at position 2 gets fraction 1 and every
        // other row gets 0, and a still-negative bindPosition always gets 0.
        applyItemScale(holder.itemView, fraction);
    }

    /**
     * Only the field is written, with no notify, and scrollToCenter follows this with its refresh
     * callback.
     */
    public static void updateSelectedPosition(ChannelTypAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * normalSp must be non-zero, because applyItemScale divides by normalTextSize, and
     * notifyDataSetChanged then rebinds every row with the new sizes.
     */
    public void setTextSizes(float normalSp, float selectedSp) {
        this.normalTextSize = normalSp;
        this.selectedTextSize = selectedSp;
        notifyDataSetChanged();
    }

    /**
     * 页面滚动时调用，将滚动进度交给 updateItemScale 更新样式
     */
    public void onPageScrolled(RecyclerView recyclerView, int position, float positionOffset, int positionOffsetPixels) {
        int route = JniBridge.x1(-717813379);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                        return;
                    }
                    UnsupportedHelper.onUnsupported();
                    return;
                }
                StateTwoHandler.onStateTwo();
                return;
            }
            RuntimeThrower.onRuntimeFault();
            return;
        }
        // ScrollFadeHelper receives updateItemScale as its callback, so the route check inside
        // updateItemScale runs again for each view it styles.
        ScrollFadeHelper.applyFadeToPair(recyclerView, position, positionOffset, positionOffsetPixels, this::updateItemScale);
    }

    /**
     * 滚动到指定位置，并将该 position 设为选中（用于非拖动触发）。
     */
    public void scrollToCenter(RecyclerView recyclerView, int position) {
        // A target outside 0 to itemCount-1 returns silently, so the selection stays unchanged.
        if (position < 0 || !JniBridge.jlt(position, getItemCount(), -1954690359, -771101196, -1393715744)) return;

        RecyclerScrollHelper.scrollAndNotify(
                // 监听器：实现接口封装回调
                getItemCount(),
                position,
                        new RecyclerScrollHelper.PositionCallback() {
                            @Override
                            public void onItemSelected(int pos, boolean selected) {
                               // This writes the selected flag onto the item itself, separately
                               // from selectedPosition, and a pos outside the list throws from
                               // get.
                               getItems().get(pos).setSelected(selected);
                            }

                            @Override
                            public void onTargetSelected(int pos) {
                                // Recording the target here before the refresh callback runs means
                                // the rebind computes fraction 1 for the new row.
                                ChannelTypAdapter.updateSelectedPosition(ChannelTypAdapter.this, pos);
                            }

                        },
                // 刷新
                () -> refreshVisibleItems(),

                // RecyclerView
                recyclerView,

                // 样式更新
                this::updateItemScale
        );
    }


    /**
     * 刷新全部 item
     */
    private void refreshVisibleItems() {
        int route = JniBridge.x1(-1422038839);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                        return;
                    }
                    UnsupportedHelper.onUnsupported();
                    return;
                }
                StateTwoHandler.onStateTwo();
                return;
            }
            RuntimeThrower.onRuntimeFault();
            return;
        }
        // The guard skips notifying an empty range when the list has no items.
        if (getItemCount() > 0) notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * 按进度（0..1）更新指定位置可见 item 的样式
     */
    public void updateItemScale(RecyclerView recyclerView, int pos, float f) {
        int route = JniBridge.x1(733002347);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                        return;
                    }
                    UnsupportedHelper.onUnsupported();
                    return;
                }
                StateTwoHandler.onStateTwo();
                return;
            }
            RuntimeThrower.onRuntimeFault();
            return;
        }
        // Rows that are off screen have no holder and are skipped, and they take the correct style
        // when they are bound later.
        RecyclerView.ViewHolder child = recyclerView.findViewHolderForAdapterPosition(pos);
        if (JniBridge.jo(child, -246979132, 1742298434, 1661438555) == null) return;
        applyItemScale(child.itemView, f);
    }

    /**
     * 根据 fraction 设置缩放与加粗描边
     */
    public final void applyItemScale(View itemView, float fraction) {
        TextView tv = (TextView) itemView.findViewById(R.id.tv_type);
        // Without a tv_type child the row is left unstyled instead of throwing.
        if (JniBridge.jo(tv, -381219452, 1156025945, 1480143104) == null) return;

        // 计算缩放比例并设置
        float scale = selectedTextSize / normalTextSize;
        // With normal 16 and selected 14, scale is 0.875, so fraction 0 gives 0.875, fraction 0.5
        // gives 0.9375 and fraction 1 gives 1.0.
        float scaleValue = scale + (1f - scale) * fraction;
        tv.setScaleX(scaleValue);
        tv.setScaleY(scaleValue);

        // 动态加粗描边
        float boldWidth = ConstEncrypt.c(1981519331, -1138474664) + ConstEncrypt.c(-36787822, 907794335) * fraction;
        // The stroke width grows linearly with fraction, and it is applied only when the label is
        // a BoldTextView.
        if (JniBridge.ji(JniBridge.i(tv, BoldTextView.class) ? 1 : 0, 626295927, -1865802911, 1074212299) != 0) {
            ((BoldTextView) tv).setBoldStrokeWidth(boldWidth);
        }
        // Further title styling is handed to AhailoveTitleAdapter.styleTitle with the same
        // fraction and a fixed 1f.
        AhailoveTitleAdapter.styleTitle(tv, fraction, 1f);
    }
}
