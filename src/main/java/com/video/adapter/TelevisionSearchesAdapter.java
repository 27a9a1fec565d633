/*
 * Binds ranked hot-search rows: the rank number in a badge, the title and a heat count.
 * rankColorRes maps a rank to a badge colour resource, with 0 meaning none. The bind uses that
 * result to choose between a tinted badge and a transparent one with plain text colour. formatHeat
 * shortens large counts through a format pattern and leaves smaller ones as digits, and both view
 * holder creation and rankColorRes are gated on JniBridge results first.
 */
package com.video.adapter;

import android.ApiResponse3;
import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Locale;

public class TelevisionSearchesAdapter extends BaseQuickAdapter<ApiResponse3.Item, QuickViewHolder> {

    public final int layoutRes;

    /**
     * @param itemLayoutRes 每行布局文件 id。
     *        需包含以下 View id：
     *        tv_index 名次角标；tv_title 影视标题；tv_search2_heat 热度文案。
     */
    public TelevisionSearchesAdapter(int itemLayoutRes) {
        super(new ArrayList<>());
        this.layoutRes = itemLayoutRes;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // 两次原生校验，任一返回非 0 时不创建 ViewHolder
        int check = JniBridge.x2(151772316);
        // The second result is requested only after the first is zero; either one being non-zero
        // calls a handler chosen by its value and returns null.
        if (check != 0) {
            if (check == 1) {
                UnsupportedHelper.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                RuntimeThrower.fail();
            } else {
                NonInstantiable.fail();
            }
            return null;
        }
        int secondCheck = JniBridge.x1(-733816844);
        if (secondCheck != 0) {
            if (secondCheck == 1) {
                UnsupportedHelper.fail();
            } else if (secondCheck == 2) {
                StateTwoHandler.fail();
            } else if (secondCheck == 3) {
                RuntimeThrower.fail();
            } else {
                NonInstantiable.fail();
            }
            return null;
        }
        return new QuickViewHolder(layoutRes, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, ApiResponse3.Item item) {
        // The badge shows item.getIndex() as given, so numbering follows the item data rather than
        // the adapter position.
        int rank = item.getIndex();
        TextView tvIndex = holder.getView(R.id.tv_index);
        tvIndex.setText(String.valueOf(rank));
        int colorRes = rankColorRes(rank);
        android.content.Context context = getContext();
        // A non-zero colour resource tints the badge and switches to the on-badge text colour.
        // Zero sets a transparent tint, which also resets badges on recycled rows.
        if (JniBridge.ji(colorRes, -1329266327, -2144417415, -982353203) != 0) {
            ViewCompat.setBackgroundTintList(tvIndex, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
            tvIndex.setTextColor(ContextCompat.getColor(context, R.color.search2_rank_on));
        } else {
            ViewCompat.setBackgroundTintList(tvIndex, ColorStateList.valueOf(android.graphics.Color.TRANSPARENT));
            tvIndex.setTextColor(ContextCompat.getColor(context, R.color.search2_rank_plain));
        }

        // The title is trimmed; an empty name shows a fixed fallback string.
        if (JniBridge.ji(TextUtils.isEmpty(item.getVideoName()) ? 1 : 0, -1262009250, 1984977545, 923708426) == 0) {
            holder.setText(R.id.tv_title, item.getVideoName().trim());
        } else {
            holder.setText(R.id.tv_title, StringEncrypt.r(new int[0], -32271104));
        }
        int heat = item.getCount();
        // Zero or negative heat hides the label, and text is set only when the label is shown.
        holder.setGone(R.id.tv_search2_heat, heat <= 0);
        if (heat > 0) {
            holder.setText(R.id.tv_search2_heat, formatHeat(heat));
        }
    }

    /**
     * Counts that pass a JniBridge comparison with a constant threshold are divided by a constant
     * and formatted under Locale.ROOT, so the output does not change with the device locale; other
     * counts are plain digits.
     */
    public static String formatHeat(int count) {
        if (JniBridge.jge(count, ConstEncrypt.a(153597215, -54648622), 1904800919, 1826117544, -389475870)) {
            return String.format(Locale.ROOT, StringEncrypt.r(new int[]{49631, 30896, 45976, 58568, 27594}, -32271104),
                    count / ConstEncrypt.c(1973560011, -970469354));
        }
        return String.valueOf(count);
    }

    /**
     * Returns 0 both when the gate fails and for ranks other than 1, 2 and 3, which the bind
     * treats as no badge colour. Ranks compared equal to 1, 2 and 3 map to the gold, silver and
     * bronze resources.
     */
    public static int rankColorRes(int rank) {
        int check = JniBridge.x2(1123146101);
        if (check != 0) {
            if (check == 1) {
                UnsupportedHelper.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                RuntimeThrower.fail();
            } else {
                NonInstantiable.fail();
            }
            return 0;
        }
        if (JniBridge.jeq(rank, 1, 1421720338, -933457129, 1769511640)) {
            return R.color.search2_rank_gold;
        }
        if (JniBridge.jeq(rank, 2, -109388211, -1126629248, -1338348528)) {
            return R.color.search2_rank_silver;
        }
        if (JniBridge.jeq(rank, 3, -1454969358, 849862333, 1853391250)) {
            return R.color.search2_rank_bronze;
        }
        return 0;
    }
}
