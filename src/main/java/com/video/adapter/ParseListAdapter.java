/*
 * Lists ParseBean entries, showing each entry's name and a method label, and styles the row
 * container and both text views from the entry's check flag. Holder creation runs the JniBridge
 * state check and only then calls createHolder, which inflates the constructor's layout id.
 * Binding has no such check.
 */
package com.video.adapter;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.UnsupportedHelper;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.ParseBean;

import java.util.ArrayList;
import java.util.Objects;

public class ParseListAdapter extends BaseQuickAdapter<ParseBean, QuickViewHolder> {

    public final int layoutId;

    public ParseListAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Native state check; any non-zero state is handed to its handler and no holder is created
        int state = JniBridge.x1(491908677);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                    } else {
                        NonInstantiable.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                UnsupportedHelper.fail();
            }
            return null;
        }
        return createHolder(context, parent, viewType);
    }

    /**
     * Public and unchecked: calling it directly inflates the row without the state check in
     * onCreateViewHolder.
     */
    public QuickViewHolder createHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutId, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int i, ParseBean item) {
        // A null item throws NullPointerException before any view is touched.
        Objects.requireNonNull(item);
        if (JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, 281284468, 2059774413, -1617423260) != 0) {
            holder.setText(R.id.tv_parse_name, StringEncrypt.r(new int[]{59223, 45120}, -1162553582));
        } else {
            holder.setText(R.id.tv_parse_name, item.getName());
        }
        // The item's method is compared with two fixed StringEncrypt strings in turn. When a
        // JniBridge.ji result is non-zero, that same string is shown; when neither is, a third
        // fixed string is shown. So tv_parse_type only ever displays one of three values.
        String methodStr = JniBridge.ji(StringEncrypt.r(new int[]{28382, 55203, 7304, 19342}, -1162553582)
                .equals(item.getMethod()) ? 1 : 0, 1598328473, 2112080798, -683739174) != 0
                ? StringEncrypt.r(new int[]{28382, 55203, 7304, 19342}, -1162553582)
                : JniBridge.ji(StringEncrypt.r(new int[]{28368, 55225, 7317, 19333, 35552, 56026}, -1162553582)
                .equals(item.getMethod()) ? 1 : 0, -97511810, -1590719569, -1366937844) != 0
                ? StringEncrypt.r(new int[]{28368, 55225, 7317, 19333, 35552, 56026}, -1162553582)
                : StringEncrypt.r(new int[]{28359, 55230, 7310, 19334, 35557}, -1162553582);
        holder.setText(R.id.tv_parse_type, methodStr);
        LinearLayout containerLayout = holder.getView(R.id.ll_parse_item);
        TextView nameText = holder.getView(R.id.tv_parse_name);
        TextView methodText = holder.getView(R.id.tv_parse_type);
        // Checked rows use the selected background with the theme's colorPrimary on both texts.
        // Unchecked rows use the normal background with the mine2_ink and mine2_sub colours. The
        // method label keeps bg_mine2_card in both states, and each branch sets all of these
        // properties, so recycled rows are fully reset.
        if (JniBridge.ji(item.isCheck() ? 1 : 0, -936751161, 1732928566, 1526307116) != 0) {
            int primary = ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary);
            containerLayout.setBackgroundResource(R.drawable.bg_episode_selected);
            nameText.setTextColor(primary);
            methodText.setBackgroundResource(R.drawable.bg_mine2_card);
            methodText.setTextColor(primary);
        } else {
            containerLayout.setBackgroundResource(R.drawable.bg_episode_normal);
            nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.mine2_ink)); // default text color
            methodText.setBackgroundResource(R.drawable.bg_mine2_card);
            methodText.setTextColor(ContextCompat.getColor(getContext(), R.color.mine2_sub));
        }
    }
}
