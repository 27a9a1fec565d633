/*
 * Lists AliRouteBean routes in tv_route_cell of a caller-supplied layout, showing the trimmed
 * route name with an optional count and marking the checked route as selected. Holder creation has
 * no state check, while binding runs its real work only when JniBridge returns state 0.
 */
package com.video.adapter;

import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AliRouteBean;

import java.util.ArrayList;

public class LandscapeDialogRouteAdapter extends BaseQuickAdapter<AliRouteBean, QuickViewHolder> {
    public final int layoutResId;

    public LandscapeDialogRouteAdapter(final int layoutResId) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
    }

    /**
     * Inflates the caller's layout for each holder. That layout must contain tv_route_cell.
     */
    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutResId, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, @Nullable AliRouteBean item) {
        // Native integrity check: a non-zero state runs its handler instead of binding.
        int state = JniBridge.x(1236500951);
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
        // The route is trimmed only when it is non-empty. An empty route falls back to the
        // StringEncrypt.r text.
        String route = JniBridge.ji(TextUtils.isEmpty(item.getRoute()) ? 1 : 0, 1782872292, -467609720, 2080185777) == 0
                ? item.getRoute().trim() : StringEncrypt.r(new int[0], -338554076);
        // The count is appended only when it is positive. Example: with count 3, the text becomes
        // the route, then the StringEncrypt separator, then 3. A count of 0 shows the route alone.
        if (item.getCount() > 0) {
            route = route + StringEncrypt.r(new int[]{5586, 44065, 26497}, -338554076) + item.getCount();
        }
        holder.setText(R.id.tv_route_cell, route);
        // The selected flag is written on every bind, so recycled cells lose the previous route's
        // selection.
        holder.getView(R.id.tv_route_cell).setSelected(item.isChecked());
    }
}
