/*
 * Shows each GalleryIndexBean's name in tv_index of a layout chosen by the caller, and marks the
 * checked entry through the view's selected state. Binding and holder creation are each guarded by
 * a JniBridge state check, and any non-zero state runs a handler instead of the real work.
 */
package com.video.adapter;

import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.GalleryIndexBean;

import java.util.ArrayList;

public class HorizontalEpisodeDialogAdapter extends BaseQuickAdapter<GalleryIndexBean, QuickViewHolder> {
    /**
     * The caller's layout must contain tv_index, because binding looks that view up. The list
     * starts empty.
     */
    public HorizontalEpisodeDialogAdapter(final int layoutResId) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
    }

    public final int layoutResId;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable GalleryIndexBean item) {
        // Native integrity check: a non-zero state runs its handler instead of binding.
        int state = JniBridge.x1(-1647521428);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // An empty name falls back to the StringEncrypt.r text, so a recycled label never shows
        // the previous entry's name.
        String displayName = JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, 340074729, -979069050, 611845554) == 0
                ? item.getName() : StringEncrypt.r(new int[0], -1379471446);
        holder.setText(R.id.tv_index, displayName);
        // The selected flag is set on every bind, both true and false, so a recycled view cannot
        // stay selected.
        holder.getView(R.id.tv_index).setSelected(item.isCheck());
    }

    /**
     * Returns null after a handler runs for any non-zero state. Only state 0 inflates layoutResId.
     */
    @Nullable
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        int state = JniBridge.x1(-854111163);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                    } else {
                        StateThreeHandler.handle();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                StateOneHandler.handle();
            }
            return null;
        }
        return new QuickViewHolder(layoutResId, parent);
    }
}
