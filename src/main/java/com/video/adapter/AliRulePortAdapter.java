/*
 * Binds RuleBean.DataBeanX.DataBean items into list rows: each row gets a title, a description, an
 * icon and an icon tint chosen by rule type, plus a card style that depends on the item's check
 * flag. Rows are inflated from the layout id given to the constructor, and the adapter starts with
 * an empty list. Taps on the ids in childClickIds reach an outside listener only after
 * setItemChildClickListener has stored that listener and registered those ids.
 */
package com.video.adapter;

import android.ThemeColors2;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.RuleBean;

import java.util.ArrayList;
import java.util.Objects;

public class AliRulePortAdapter extends BaseQuickAdapter<RuleBean.DataBeanX.DataBean, QuickViewHolder> {

    public final int layoutResId;
    /**
     * View ids whose taps are forwarded to childClickListener; setItemChildClickListener registers
     * every id in this array, so adding an id here is enough to forward its taps.
     */
    public static final int[] childClickIds = {
            R.id.iv_edit
    };

    /**
     * Written by setItemChildClickListener and read on each tap by onChildClick, so a newer
     * listener takes effect without re-registering.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener;

    public AliRulePortAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
    }

    /**
     * Forwards a child tap as onItemClick on the stored listener, but only when JniBridge.jo
     * returns non-null for that listener.
     */
    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (JniBridge.jo(childClickListener, -158076829, -1674391886, -1623684084) != null) {
            childClickListener.onItemClick(adapter, view, position);
        }
    }

    private void bindChildClick(int viewId) {
        // The lambda calls onChildClick rather than the listener itself, so the field is read when
        // the tap happens, not when the id is registered.
        addOnItemChildClickListener(viewId, (BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            onChildClick(adapter, view, position);
        });
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutResId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, RuleBean.DataBeanX.DataBean item) {
        Objects.requireNonNull(item);
        // The flag is 1 for a null or empty name. A zero result shows the real name; any other
        // result shows a fixed string from StringEncrypt.r instead.
        if(JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, -495783489, 1912770878, 1709822556) ==0) {
            holder.setText(R.id.tv_title, item.getName());
        }else{
            holder.setText(R.id.tv_title, StringEncrypt.r(new int[]{19903,50295}, 237404148));
        }

        int ruleType = item.getRuleType();
        ImageView imageIcon = holder.getView(R.id.image_view);
        int mintTint;
        // Rule type 2 and rule type 3 each get their own description, icon and tint. Every other
        // value, including unknown types, falls through to the last set.
        if (JniBridge.jeq(ruleType, 2, -1756181770, -532448866, -2105015883)) {
            holder.setText(R.id.tv_desc, StringEncrypt.r(new int[]{961,47867,29066,9920,26716,55634,49363,21442}, 237404148));
            imageIcon.setImageResource(R.drawable.dev2_ic_filter);
            mintTint = R.color.mine2_tile_orange;
        } else if (JniBridge.jeq(ruleType, 3, -978460976, 1744414616, 1473104789)) {
            holder.setText(R.id.tv_desc, StringEncrypt.r(new int[]{30040,56933,9192,44688}, 237404148));
            imageIcon.setImageResource(R.drawable.dev2_ic_live);
            mintTint = R.color.mine2_tile_pink;
        } else {
            holder.setText(R.id.tv_desc, StringEncrypt.r(new int[]{998,47771,63547,29921}, 237404148));
            imageIcon.setImageResource(R.drawable.dev2_ic_code);
            mintTint = R.color.mine2_tile_mint;
        }
        // A single-color list is built from the chosen color resource, so every view state uses
        // the same tint.
        imageIcon.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(getContext(), mintTint)));

        // checked is 1 or 0 and is passed to three separate JniBridge.ji calls. A non-zero result
        // selects the "on" card and the colorPrimary title color, and a zero result hides
        // tv_dev2_on.
        int checked = item.isCheck() ? 1 : 0;
        holder.setBackgroundResource(R.id.ll_bg, JniBridge.ji(checked, -913553739, -2102969217, -1095579625) != 0
                ? R.drawable.dev2_bg_card_on : R.drawable.bg_mine2_card);
        holder.setTextColor(R.id.tv_title, JniBridge.ji(checked, 667121268, -1648575993, 1340505774) != 0
                ? ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary)
                : ContextCompat.getColor(getContext(), R.color.mine2_ink));
        holder.setGone(R.id.tv_dev2_on, JniBridge.ji(checked, 1124156532, 2146825988, -915603027) == 0);
    }

    /**
     * The listener is stored before the ids are registered, and each call registers every id in
     * childClickIds again.
     */
    public void setItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        this.childClickListener = listener;
        // Loops while JniBridge.jge(i, size, ...) returns false, once per entry in childClickIds.
        for (int i = 0, size = childClickIds.length; !JniBridge.jge(i, size, 433166957, -272544055, 59336313); i++) {
            bindChildClick(childClickIds[i]);
        }
    }
}
