/*
 * Renders gallery index entries as labels in a dialog list. The label text comes from the entry's
 * name, and its background and text colour come from the check flag. Holders are inflated from the
 * constructor's layout id only when the JniBridge state value is zero; binding itself has no such
 * check.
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

import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.GalleryIndexBean;

import java.util.ArrayList;
import java.util.Objects;

public class PlayOpenGalleryNewDialogAdapter extends BaseQuickAdapter<GalleryIndexBean, QuickViewHolder> {

    public final int layoutId;

    public PlayOpenGalleryNewDialogAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Native state check; any non-zero state is handed to its handler and no holder is created
        int state = JniBridge.x(1529327127);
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
        return new QuickViewHolder(layoutId, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int i, GalleryIndexBean item) {
        // A null entry throws NullPointerException. An empty name, per the JniBridge.ji result, is
        // replaced by a fixed StringEncrypt string.
        Objects.requireNonNull(item);
        if (JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, 62396260, -1358345820, 1495854109) != 0) {
            holder.setText(R.id.tv_index, StringEncrypt.r(new int[]{}, -831028753));
        } else {
            holder.setText(R.id.tv_index, item.getName());
        }
        // Checked entries get the selected background and the theme's colorPrimary, and all others
        // get the normal background and black. Both properties are set on every bind, so recycled
        // labels are reset.
        if (JniBridge.ji(item.isCheck() ? 1 : 0, 1405735254, 994033568, -1653613525) != 0) {
            holder.setBackgroundResource(R.id.tv_index, R.drawable.bg_episode_selected);
            holder.setTextColor(R.id.tv_index, ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary));
        } else {
            holder.setBackgroundResource(R.id.tv_index, R.drawable.bg_episode_normal);
            holder.setTextColor(R.id.tv_index, ContextCompat.getColor(getContext(), R.color.black));
        }
    }
}
