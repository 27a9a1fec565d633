/*
 * Lists LibraryTitleBean.TypeItem names in tv_type, and holds static helpers that
 * LibraryTitle2Adapter also uses. bindTitle sets the text, the activated state and a named NORMAL
 * typeface. applyBoldStyle then overrides the weight, but only for the filter chip layout. Holder
 * creation goes through two JniBridge state checks in turn, first in onCreateViewHolder and then
 * in createViewHolder, and binding here has none.
 */
package com.video.adapter;

import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.LibraryTitleBean;

import java.util.ArrayList;

public class LibraryTitleAdapter extends BaseQuickAdapter<LibraryTitleBean.TypeItem, QuickViewHolder> {

    public final int layoutResId;

    public LibraryTitleAdapter(final int layoutResId) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
    }

    /**
     * Resets the typeface on every call, so a recycled view loses any bold weight from an earlier
     * bind. The activated state mirrors checked. The family name comes from StringEncrypt.r.
     */
    public static void bindTitle(TextView textView, CharSequence title, boolean checked) {
        textView.setText(title);
        textView.setActivated(checked);
        textView.setTypeface(Typeface.create(StringEncrypt.r(new int[]{629, 47875, 28731, 10017, 58908, 46703, 18648, 3,
                51762, 44409, 27599, 8669, 38793, 54575, 1975, 22713, 37585}, 965646500), Typeface.NORMAL));
    }

    /**
     * Overwrites the typeface, so callers run it after bindTitle. Layouts other than
     * cat2_item_filter_chip keep the typeface bindTitle set, and any non-zero state skips the
     * styling altogether.
     */
    public static void applyBoldStyle(TextView textView, int layoutResId, boolean checked) {
        // Native integrity check: a non-zero state runs its handler instead of styling.
        int state = JniBridge.x(406358496);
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
        // Only the filter chip layout switches between bold and regular.
        if (!JniBridge.jeq(layoutResId, R.layout.cat2_item_filter_chip, 1579439484, 1429914110, -24697249)) {
            return;
        }
        // A checked chip becomes DEFAULT_BOLD and an unchecked one DEFAULT. Both branches set a
        // typeface, so the weight never carries over between binds.
        if (JniBridge.ji(checked ? 1 : 0, 1977708586, -96536686, 2051421541) != 0) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * An empty type name falls back to a StringEncrypt.r string before bindTitle runs.
     */
    public static void bindTitleBean(TextView textView, LibraryTitleBean.TypeItem item) {
        String displayName = JniBridge.ji(TextUtils.isEmpty(item.getTypeName()) ? 1 : 0, 1814227019, 691728520, -1333679586) != 0
                ? StringEncrypt.r(new int[]{25732, 56962}, 965646500) : item.getTypeName();
        bindTitle(textView, displayName, item.isCheck());
    }

    /**
     * A second state check inside holder creation. Any non-zero state makes the holder null even
     * after onCreateViewHolder's own check has passed.
     */
    public QuickViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        int state = JniBridge.x(776594844);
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

    /**
     * Binds without any state check, in the same order as LibraryTitle2Adapter: text first, then
     * the layout-dependent weight.
     */
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LibraryTitleBean.TypeItem item) {
        TextView textView = (TextView) holder.getView(R.id.tv_type);
        bindTitleBean(textView, item);
        applyBoldStyle(textView, layoutResId, item.isCheck());
    }

    /**
     * Returns null after its handler for any non-zero state. Otherwise it defers to
     * createViewHolder, which can still return null.
     */
    @Nullable
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        int state = JniBridge.x1(-104844732);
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
        return createViewHolder(context, parent, viewType);
    }
}
