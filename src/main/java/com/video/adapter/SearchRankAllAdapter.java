/*
 * Renders RankedItem wrappers in a multi-type adapter, using the same row layout and the same
 * class, heat and play-button logic as the single-type recent-hot adapter. View types 0 to 3 are
 * all registered to one listener, which unwraps each item and sends it through dispatchBind to
 * bindItem. The view type comes from each wrapper's getSlot unless a JniBridge.x1 state check is
 * nonzero. The showHeat flag lets the caller treat every row as empty, which hides the play button
 * and replaces the summed heat with a ConstEncrypt value. sumHeat adds its values through
 * JniBridge.u into a long.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.RankedItem;
import com.video.bean.SearchRankBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 榜单：BaseMultiItemAdapter，所有 item 共用同一布局 {@link R.layout#item_recent_hot_list_row}。
 */
public class SearchRankAllAdapter extends BaseMultiItemAdapter<RankedItem> {

    /**
     * Read by bindItem at bind time, so a change shows only on rows bound afterwards.
     */
    public boolean showHeat = true;
    /**
     * Stored and returned by its accessors; no binding code here reads it.
     */
    public boolean selectable;

    public SearchRankAllAdapter() {
        super(new ArrayList<>());
        // One listener serves all four types, so every slot renders the same way.
        BaseMultiItemAdapter.OnMultiItemAdapterListener<RankedItem, QuickViewHolder> binder = new BaseMultiItemAdapter.OnMultiItemAdapterListener<RankedItem, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_recent_hot_list_row, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable RankedItem wrapper) {
                // A null wrapper, or one with no item, leaves the recycled row unbound.
                if (JniBridge.jo(wrapper, 1240688940, -1292089274, 244749239) != null
                        && JniBridge.jo(wrapper.getItem(), -873519339, -1947700822, -1247878046) != null) {
                    SearchRankAllAdapter.dispatchBind(SearchRankAllAdapter.this, holder, position, wrapper.getItem());
                }
            }
        };
        // Only types 0 to 3 get a listener, so getSlot values must stay in that range.
        addItemType(0, binder);
        addItemType(3, binder);
        addItemType(1, binder);
        addItemType(2, binder);
        onItemViewType((position, items) -> {
            // 状态非 0 时交由对应处理类，类型按 0 处理
            int state = JniBridge.x1(-72686853);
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
                // Falling back to 0 maps the position onto a type that is registered.
                return 0;
            }
            // The wrapper's slot becomes the view type; slot 2 picks type 2.
            return items.get(position).getSlot();
        });
    }

    /**
     * Static bridge that the anonymous listener uses to reach this adapter's bindItem.
     */
    public static void dispatchBind(SearchRankAllAdapter adapter, QuickViewHolder holder, int position, SearchRankBean.SearchRankItem item) {
        adapter.bindItem(holder, position, item);
    }

    public final void bindItem(@NonNull QuickViewHolder holder, int position, SearchRankBean.SearchRankItem item) {
        CellBinder.bindRankItem(holder, item);
        // The row counts as empty when showHeat is off or the item has no name; either way the
        // play button can be hidden and the heat is replaced.
        boolean empty = JniBridge.ji(showHeat ? 0 : 1, -653386668, -427753758, -904441749) != 0
                || JniBridge.ji(TextUtils.isEmpty(item.getVodName()) ? 1 : 0, 1310202180, -1814500684, 676938029) != 0;
        // Runs after CellBinder so the year is appended to any class text that binder showed.
        bindClass(holder, item);
        holder.getView(R.id.tv_hot2_rank).setVisibility(ConstEncrypt.a(-1746425263, 1652430980));
        bindHeat(holder, item, empty);
        holder.getView(R.id.fl_hot2_play).setVisibility(
                JniBridge.ji(empty ? 1 : 0, -263675464, 1657689342, 1730103195) != 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public static GridLayoutManager createLayoutManager(Context context, SearchRankAllAdapter adapter) {
        // A single-column grid; orientation 1 is RecyclerView.VERTICAL, and the layout is not
        // reversed.
        return new GridLayoutManager(context, 1, 1, false);
    }

    public final void bindHeat(QuickViewHolder holder, SearchRankBean.SearchRankItem item, boolean empty) {
        View llHeat = holder.getView(R.id.ll_hot2_heat);
        long heat = JniBridge.ji(empty ? 1 : 0, 1610761278, 535397991, -1972211580) != 0
                ? ConstEncrypt.b(-4234370455996499968L, -6727417670209975587L) : sumHeat(item);
        // At or below this threshold the heat block takes a ConstEncrypt visibility and the bar
        // isn't resized.
        if (heat <= ConstEncrypt.b(-6467894484032818924L, -4493893169739840567L)) {
            llHeat.setVisibility(ConstEncrypt.a(-1770590019, 1676624488));
            return;
        }
        llHeat.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_hot2_heat, formatHeat(heat));

        // Rescans all wrappers per bind, so large lists cost more for each row.
        long maxHeat = getMaxHeat();
        float ratio = maxHeat > ConstEncrypt.b(-5210072135413544933L, -3446083589339710778L) ? Math.min(1f, (float) heat / (float) maxHeat) : 0f;
        View track = holder.getView(R.id.fl_hot2_heat_track);
        View fill = holder.getView(R.id.v_hot2_heat_fill);
        // Needs a fixed pixel width in the layout, because MATCH_PARENT and WRAP_CONTENT are
        // negative.
        int trackW = track.getLayoutParams().width;
        ViewGroup.LayoutParams lp = fill.getLayoutParams();
        // A minimum stub, a ConstEncrypt fraction of the track, applies even when ratio is 0.
        lp.width = Math.max(Math.round(ConstEncrypt.c(-1045356417, 157110317) * (float) trackW), Math.round(ratio * (float) trackW));
        fill.setLayoutParams(lp);
    }

    /**
     * Unwraps each RankedItem and keeps the largest sumHeat among wrappers whose item passes both
     * jo checks.
     */
    public final long getMaxHeat() {
        long max = ConstEncrypt.b(910057777758801794L, 7727679426690596191L);
        Iterator<RankedItem> iterator = getItems().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1317911710, 1456993264, 305922639) != 0) {
            RankedItem item = iterator.next();
            if (JniBridge.jo(item, 1442335096, 1481268168, -131358611) != null
                    && JniBridge.jo(item.getItem(), 1128114279, 1900304627, -941604279) != null) {
                max = Math.max(max, sumHeat(item.getItem()));
            }
        }
        return max;
    }

    public static void bindClass(QuickViewHolder holder, SearchRankBean.SearchRankItem item) {
        String year = item.getVodYear();
        // A blank year, or one equal to the decoded marker, leaves tv_class as CellBinder left it.
        if (JniBridge.ji(TextUtils.isEmpty(year) ? 1 : 0, 1819748522, 542843954, -1179271611) != 0
                || JniBridge.ji(StringEncrypt.r(new int[]{50767}, 403863124).equals(year.trim()) ? 1 : 0, -1660065336,
                1847246586, 109995503) != 0) {
            return;
        }
        TextView tv = holder.getView(R.id.tv_class);
        // Existing text survives only when the ji check on visibility returns 0, and View.VISIBLE
        // is 0.
        CharSequence current = JniBridge.ji(tv.getVisibility(), -667099578, -806205947, -497603938) == 0 ? tv.getText() : null;
        // An empty current text gives just the trimmed year; otherwise the year follows the
        // current text after a decoded separator.
        tv.setText(JniBridge.ji(TextUtils.isEmpty(current) ? 1 : 0, 1855715756, 377072541, -1921261332) != 0
                ? year.trim() : current + StringEncrypt.r(new int[]{50783, 32684, 46092}, 403863124) + year.trim());
        tv.setVisibility(View.VISIBLE);
    }

    public static String formatHeat(long heat) {
        // Large heats are divided by a ConstEncrypt divisor and formatted with Locale.ROOT;
        // smaller ones are printed as whole numbers.
        if (heat >= ConstEncrypt.b(-1172351089165282947L, -8636233782583933776L)) {
            return String.format(Locale.ROOT, StringEncrypt.r(new int[]{50778, 32565, 46109, 58189, 27727}, 403863124), heat / ConstEncrypt.c(1440875775, -429394398));
        }
        return String.valueOf(heat);
    }

    public static long sumHeat(SearchRankBean.SearchRankItem item) {
        List<Integer> values = SearchRankBean.SearchRankItem.parseIntList(item.getSearch7d());
        // The long accumulator starts from a ConstEncrypt value.
        long sum = ConstEncrypt.b(1754500638457442698L, 9207093543949697879L);
        Iterator<Integer> iterator = values.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2077778773, -2073034703, 171037113) != 0) {
            Integer value = iterator.next();
            if (JniBridge.jo(value, 63188668, -2079031041, 1917394078) != null && value > 0) {
                // Each non-null positive value is combined through JniBridge.u rather than by
                // plain addition; values of zero or below are skipped.
                sum = JniBridge.u(sum, value.intValue());
            }
        }
        return sum;
    }

    public void setShowHeat(boolean showHeat) {
        int state = JniBridge.x1(22356794);
        // For a nonzero state one handler runs and showHeat keeps its old value.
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
            return;
        }
        // No rows are rebound here; the new flag applies on the next bind.
        this.showHeat = showHeat;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
