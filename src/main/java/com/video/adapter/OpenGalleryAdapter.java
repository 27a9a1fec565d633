/*
 * Binds gallery entries, with the name shown in tv_number and the check flag driving the selected
 * look. The constructor fixes the row layout and a mode value. When JniBridge.jeq matches mode
 * against 2, the extra view is hidden and the label is marked selected; other modes set the
 * background drawable and text colour directly. onBindViewHolder hands off to bindItem only when
 * the JniBridge state value is zero, while holder creation has no such check.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.OpenGalleryBean;

import java.util.ArrayList;
import java.util.Objects;

public class OpenGalleryAdapter extends BaseQuickAdapter<OpenGalleryBean, QuickViewHolder> {

    public final int layoutId;
    /**
     * Compared against 2 on each bind to choose between the selected-state style and explicit
     * colours; it is final, so only the constructor sets it.
     */
    public final int mode;

    public OpenGalleryAdapter(int layoutResId, int modeType) {
        super(new ArrayList<>());
        this.layoutId = layoutResId;
        this.mode = modeType;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutId, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int i, OpenGalleryBean item) {
        // Native state check; any non-zero state is handed to its handler and nothing is bound
        int state = JniBridge.x1(-402936190);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        bindItem(holder, i, item);
    }

    /**
     * Public, so callers can bind without the state check. It throws NullPointerException on a
     * null item, and an empty name, per the JniBridge.ji result, shows a fixed StringEncrypt
     * string.
     */
    public void bindItem(QuickViewHolder holder, int i, OpenGalleryBean item) {
        Objects.requireNonNull(item);
        if (JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, -134594096, 1599677190, 1564135435) != 0) {
            holder.setText(R.id.tv_number, StringEncrypt.r(new int[]{}, 1634948989));
        } else {
            holder.setText(R.id.tv_number, item.getName());
        }
        if (JniBridge.jeq(mode, 2, -1205733608, -309099393, -1607745094)) {
            holder.setVisible(R.id.view, false);
            TextView tv = holder.getView(R.id.tv_number);
            tv.setSelected(item.isCheck()); // This triggers selector state
        } else {
            // Both branches set the background and the text colour, so a recycled holder never
            // keeps the previous item's checked look.
            if (JniBridge.ji(item.isCheck() ? 1 : 0, 1900602716, -460839975, 1616475224) != 0) {
                holder.setBackgroundResource(R.id.tv_number, R.drawable.bg_episode_selected);
                holder.setTextColor(R.id.tv_number, ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary));
            } else {
                holder.setBackgroundResource(R.id.tv_number, R.drawable.bg_episode_normal);
                holder.setTextColor(R.id.tv_number, ContextCompat.getColor(getContext(), R.color.black));
            }

        }

    }
}
