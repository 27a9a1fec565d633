/*
 * Shows one caller-supplied View as the only row of a RecyclerView adapter. The base class gets a
 * placeholder Object as its single item, and binding does nothing because the view carries its own
 * content. Holder creation passes a native state gate before createHeaderViewHolder wraps the
 * stored view.
 */
package com.video.adapter;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.app.utils.JniBridge;

public class ViewHeaderAdapter extends BaseSingleItemAdapter<Object, QuickViewHolder> {

    public View headerView;

    public ViewHeaderAdapter(View headerView) {
        super(new Object());
        this.headerView = headerView;
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, Object item) {
    }

    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // A nonzero state from JniBridge.x runs one of four qx handlers and returns null in place
        // of a holder. Only zero reaches createHeaderViewHolder.
        int state = JniBridge.x(-1960661496);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        return createHeaderViewHolder(context, parent, viewType);
    }

    public QuickViewHolder createHeaderViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // 头部视图可能仍挂在旧父容器上，先摘下再复用
        ViewParent parent1 = headerView.getParent();
        if (JniBridge.ji(JniBridge.i(parent1, ViewGroup.class) ? 1 : 0, 1528553567, 2017444910, -692218196) != 0) {
            ((ViewGroup) parent1).removeView(headerView);
        }
        // The holder wraps headerView itself, so the same instance is reused each time a holder is
        // created.
        return new QuickViewHolder(headerView);
    }

    public void setHeaderView(View view) {
        headerView = view;
        // Index 0 is the adapter's only row, so this is the one position to refresh after the
        // reference changes.
        notifyItemChanged(0);
    }
}
