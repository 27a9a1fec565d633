/*
 * Binds search-rank items into one shared row layout, showing class and year text, a heat count
 * and a heat bar. Heat comes from sumHeat, which adds the positive numbers parsed from an item's
 * search7d data. The bar is scaled against getMaxHeat, which rescans the whole item list on each
 * bind. onCreateViewHolder asks JniBridge.x for a state first; a nonzero state runs one of four
 * handlers and no holder is made. In onBindViewHolder, bindClass runs after
 * CellBinder.bindRankItem, and bindHeat runs before the play button's visibility is set.
 */
package com.video.adapter;

import android.NonInstantiable;
import android.CellBinder;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.SearchRankBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** 共用 {@code item_recent_hot_list_row.xml} */
public class RecentHotListAdapter extends BaseQuickAdapter<SearchRankBean.SearchRankItem, QuickViewHolder> {

    /**
     * Starts with an empty list that the base adapter fills later.
     */
    public RecentHotListAdapter() {
        super(new ArrayList<>());
    }

    /**
     * viewType is ignored, so every row gets the same layout.
     */
    public QuickViewHolder inflateRow(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_recent_hot_list_row, parent);
    }

    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // 状态非 0 时交由对应处理类，不创建 ViewHolder
        int state = JniBridge.x(-2088742650);
        if (state != 0) {
            if (state == 1) {
                UnsupportedHelper.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                RuntimeThrower.trigger();
            }
            // Returning null means no holder is built for this call; rows are inflated only when
            // the state is 0.
            return null;
        }
        return inflateRow(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchRankBean.SearchRankItem item) {
        // An item that fails the JniBridge.jo check leaves the holder unbound, so a recycled row
        // keeps whatever it showed before.
        if (JniBridge.jo(item, 343892287, 1151855926, -1522450732) == null) {
            return;
        }
        CellBinder.bindRankItem(holder, item);
        // An item with no name counts as empty; empty rows get a fixed ConstEncrypt heat instead
        // of sumHeat, and can hide the play button.
        boolean empty = TextUtils.isEmpty(item.getVodName());

        // Runs after CellBinder.bindRankItem so the year can be appended to any text already shown
        // in tv_class.
        bindClass(holder, item);
        holder.getView(R.id.tv_hot2_rank).setVisibility(ConstEncrypt.a(1082765640, -1257241699));
        bindHeat(holder, item, empty);
        // INVISIBLE rather than GONE keeps the button's space, so rows stay aligned.
        holder.getView(R.id.fl_hot2_play).setVisibility(
                JniBridge.ji(empty ? 1 : 0, -1265898102, -1246397882, -190372591) != 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void bindHeat(QuickViewHolder holder, SearchRankBean.SearchRankItem item, boolean empty) {
        View llHeat = holder.getView(R.id.ll_hot2_heat);
        long heat = JniBridge.ji(empty ? 1 : 0, 1734004619, 189932798, -1718527576) != 0
                ? ConstEncrypt.b(8531291902979662776L, 1295395173594648933L) : sumHeat(item);
        // At or below this threshold the heat block gets a ConstEncrypt visibility and returns
        // early, leaving the label and bar as they were.
        if (heat <= ConstEncrypt.b(8503946770233176900L, 1268609149874045337L)) {
            llHeat.setVisibility(ConstEncrypt.a(716615612, -550560407));
            return;
        }
        llHeat.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_hot2_heat, formatHeat(heat));

        // Scans every item on each bind, so binding one row costs time in proportion to the list
        // size.
        long maxHeat = getMaxHeat();
        // ratio stays 0 unless maxHeat passes the check; for example, heat 30 against maxHeat 120
        // gives 0.25.
        float ratio = maxHeat > ConstEncrypt.b(7678165185971236099L, 941609983929196510L) ? Math.min(1f, (float) heat / (float) maxHeat) : 0f;
        View track = holder.getView(R.id.fl_hot2_heat_track);
        View fill = holder.getView(R.id.v_hot2_heat_fill);
        // Expects the track to declare a fixed pixel width; MATCH_PARENT and WRAP_CONTENT are
        // negative constants, not sizes.
        int trackW = track.getLayoutParams().width;
        ViewGroup.LayoutParams lp = fill.getLayoutParams();
        // The fill is the larger of a ConstEncrypt fraction of the track and ratio times the
        // track; with a 200 px track and ratio 0.25, the second term is 50 px.
        lp.width = Math.max(Math.round(ConstEncrypt.c(-2020451605, 1333668537) * (float) trackW), Math.round(ratio * (float) trackW));
        fill.setLayoutParams(lp);
    }

    /**
     * Starts from a ConstEncrypt base and keeps the largest sumHeat among the items that pass the
     * jo check.
     */
    private long getMaxHeat() {
        long max = ConstEncrypt.b(-7330875407534438529L, -154133471405869662L);
        Iterator<SearchRankBean.SearchRankItem> iterator = getItems().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1257457644, -1935052420, 868451405) != 0) {
            SearchRankBean.SearchRankItem it = iterator.next();
            if (JniBridge.jo(it, -1365843798, 1277176172, 388987675) != null) {
                max = Math.max(max, sumHeat(it));
            }
        }
        return max;
    }

    private static void bindClass(QuickViewHolder holder, SearchRankBean.SearchRankItem item) {
        String year = item.getVodYear();
        // A blank year, or one equal to the decoded marker string, leaves tv_class unchanged.
        if (JniBridge.ji(TextUtils.isEmpty(year) ? 1 : 0, 126426662, 1481304550, -1436924643) != 0
                || JniBridge.ji(StringEncrypt.r(new int[]{57492}, -282148307).equals(year.trim()) ? 1 : 0, -1675269021,
                2110757776, 343098670) != 0) {
            return;
        }
        TextView tv = holder.getView(R.id.tv_class);
        // Existing text is kept only when the ji check on its visibility gives 0, and View.VISIBLE
        // is 0; otherwise the year replaces it.
        CharSequence current = JniBridge.ji(tv.getVisibility(), 496609160, 360372940, -42283111) == 0 ? tv.getText() : null;
        // With no current text the trimmed year stands alone; otherwise it follows the current
        // text after a decoded separator.
        tv.setText(JniBridge.ji(TextUtils.isEmpty(current) ? 1 : 0, 581797292, -1834321427, 1168002716) != 0
                ? year.trim() : current + StringEncrypt.r(new int[]{57476, 22903, 37591}, -282148307) + year.trim());
        tv.setVisibility(View.VISIBLE);
    }

    private static String formatHeat(long heat) {
        // From a ConstEncrypt threshold upward, heat is divided by a ConstEncrypt divisor and
        // formatted with Locale.ROOT, so the output doesn't change with the device locale.
        if (heat >= ConstEncrypt.b(-2099864831799133945L, -8843697703836750646L)) {
            return String.format(Locale.ROOT, StringEncrypt.r(new int[]{57473, 23022, 37574, 50582, 19092}, -282148307), heat / ConstEncrypt.c(-471266958, 1349319599));
        }
        return String.valueOf(heat);
    }

    private static long sumHeat(SearchRankBean.SearchRankItem item) {
        // Only non-null values above zero are added, onto a ConstEncrypt start; for example,
        // values 5, -2 and 7 add 12.
        List<Integer> values = SearchRankBean.SearchRankItem.parseIntList(item.getSearch7d());
        long sum = ConstEncrypt.b(-1293956996296252640L, -8532659711601225219L);
        Iterator<Integer> iterator = values.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -131853408, 243390384, 54294221) != 0) {
            Integer value = iterator.next();
            if (JniBridge.jo(value, -1857856374, 1221506693, 739530962) != null && value > 0) {
                sum += value;
            }
        }
        return sum;
    }
}
