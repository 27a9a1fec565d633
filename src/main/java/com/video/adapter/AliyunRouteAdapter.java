/*
 * Binds AliRouteBean route entries into rows that show the trimmed route name, an optional count
 * and a checked style. showCount controls both the count text format and the styling path:
 * bindCheckedItem, or the branches inside bindItem. selectedPosition is set from outside and marks
 * one row to animate on its next checked bind; once used, it is reset to -1. onBindViewHolder runs
 * a JniBridge state check and calls bindItem only when the state is 0.
 */
package com.video.adapter;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.content.Context;
import android.EpisodeSelectAnimator;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AliRouteBean;

import java.util.ArrayList;
import java.util.Objects;

public class AliyunRouteAdapter extends BaseQuickAdapter<AliRouteBean, QuickViewHolder> {

    public final int layoutResId;
    public final boolean showCount;
    /**
     * Fixed at construction: player2 style maps to bg_episode_selected, and otherwise the outline
     * drawable is used. Only bindCheckedItem reads it.
     */
    public final int selectedBackground;
    /**
     * -1 means no row is waiting to animate.
     */
    public int selectedPosition = -1;
    
    public AliyunRouteAdapter(int layoutResId, boolean showCount, boolean usePlayer2Style) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
        this.showCount = showCount;
        this.selectedBackground = JniBridge.ji(usePlayer2Style ? 1 : 0, -274634709, -1213555973, -1382924275) != 0 ?
            R.drawable.bg_episode_selected : R.drawable.bg_episode_selected_outline;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutResId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable AliRouteBean item) {
        // Native state check; any non-zero state aborts.
        int state = JniBridge.x2(-1139933958);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            RuntimeThrower.fail();
            return;
        }
        // A null item is passed through and reaches requireNonNull in bindItem, which throws
        // NullPointerException.
        bindItem(holder, position, item);
    }

    public void bindItem(@NonNull QuickViewHolder holder, int position, AliRouteBean item) {
        Objects.requireNonNull(item);
        if(JniBridge.ji(TextUtils.isEmpty(item.getRoute()) ? 1 : 0, 1355307850, -128811924, 1560516091) ==0){
            // The empty check runs on the untrimmed value, so a route made only of spaces passes
            // it and shows as blank.
            String routeName = item.getRoute().trim();
            holder.setText(R.id.tv_route, routeName);
        }else{
            holder.setText(R.id.tv_route, StringEncrypt.r(new int[0], -1527785486));
        }

        // Counts of zero or below hide tv_count. With showCount, the number is placed between two
        // fixed strings; for example, a count of 12 becomes prefix + "12" + suffix, and without
        // showCount it is just "12".
        if (item.getCount() > 0) {
            String countText = JniBridge.ji(showCount ? 1 : 0, -2138002718, -1420805079, -564583402) != 0
                ? StringEncrypt.r(new int[]{53096}, -1527785486) + item.getCount() + StringEncrypt.r(new int[]{2271}, -1527785486)
                : String.valueOf(item.getCount());
            holder.setText(R.id.tv_count, countText);
            holder.setVisible(R.id.tv_count, true);
        } else {
            holder.setVisible(R.id.tv_count, false);
        }

        View routeLayout = holder.getView(R.id.ll_route);
        TextView routeText = holder.getView(R.id.tv_route);
        TextView countText = holder.getView(R.id.tv_count);
        int adapterPosition = holder.getBindingAdapterPosition();

        // With showCount, every row goes through bindCheckedItem whether or not it is checked.
        // Without it, the row and the count background are styled in the two branches below.
        if (JniBridge.ji(showCount ? 1 : 0, 507001490, -1092052769, 1430851728) != 0) {
            bindCheckedItem(holder, item, routeLayout, routeText, countText, adapterPosition);
        } else if (JniBridge.ji(item.isChecked() ? 1 : 0, 1226570627, -2021395873, 989969153) != 0) {
            // Example: setSelectedPosition(2) followed by a bind of checked row 2 runs the
            // highlight once and resets selectedPosition to -1. Any later bind of row 2 takes the
            // static branch.
            boolean shouldAnimate = JniBridge.jeq(adapterPosition, selectedPosition, 675817041, -794653234, 225646914);
            if (shouldAnimate) {
                selectedPosition = -1;
                EpisodeSelectAnimator.highlightEpisodeWithRoute(
                    getContext(), routeLayout, routeText, countText);
            } else {
                EpisodeSelectAnimator.cancelAnimation(routeLayout);
                holder.setTextColor(R.id.tv_route,
                    ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary));
                // This static checked style always uses bg_episode_selected and does not read
                // selectedBackground.
                holder.setBackgroundResource(R.id.ll_route, R.drawable.bg_episode_selected);
                holder.setBackgroundResource(R.id.tv_count, R.drawable.bg_route_count);
            }
        } else {
            EpisodeSelectAnimator.cancelAnimation(routeLayout);
            holder.setTextColor(R.id.tv_route,
                ContextCompat.getColor(getContext(), R.color.black));
            holder.setBackgroundResource(R.id.ll_route, R.drawable.bg_episode_normal);
            holder.setBackgroundResource(R.id.tv_count, R.drawable.bg_route_count_normal);
        }
    }
    
    /**
     * Styling for showCount mode. Checked rows use selectedBackground and the colorPrimary color
     * for both texts. Unchecked rows go back to the normal background, black route text and the
     * sub-text count color. Both colors are resolved again on every bind.
     */
    public final void bindCheckedItem(@NonNull QuickViewHolder holder,
        @NonNull AliRouteBean item,
        @NonNull View routeLayout,
        @NonNull TextView routeText,
        @NonNull TextView countText,
        int adapterPosition
    ) {
        final int selectedTextColor =
            ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary);
        final int normalCountTextColor =
            ContextCompat.getColor(getContext(), R.color.player_card_sub_text);
        if (JniBridge.ji(item.isChecked() ? 1 : 0, -828019843, 1152911292, 2139414044) != 0) {
            boolean shouldAnimate = JniBridge.jeq(adapterPosition, selectedPosition,
                1460632646, 155414464, -1412062885);
            if (shouldAnimate) {
                selectedPosition = -1;
                // applySelectedStyle gets no count view, so the count color is animated
                // separately, from the normal color to the selected color.
                EpisodeSelectAnimator.applySelectedStyle(
                    getContext(), routeLayout, routeText, null, selectedBackground);
                EpisodeSelectAnimator.animateTextColor(
                    countText, normalCountTextColor, selectedTextColor);
            } else {
                // countText is cancelled as well, since the animated path starts a separate color
                // animation on it.
                EpisodeSelectAnimator.cancelAnimation(routeLayout);
                EpisodeSelectAnimator.cancelAnimation(countText);
                holder.setBackgroundResource(R.id.ll_route, selectedBackground);
                holder.setTextColor(R.id.tv_route, selectedTextColor);
                countText.setTextColor(selectedTextColor);
            }
        } else {
            EpisodeSelectAnimator.cancelAnimation(routeLayout);
            EpisodeSelectAnimator.cancelAnimation(countText);
            holder.setBackgroundResource(R.id.ll_route, R.drawable.bg_episode_normal);
            holder.setTextColor(R.id.tv_route,
                ContextCompat.getColor(getContext(), R.color.black));
            countText.setTextColor(normalCountTextColor);
        }
    }

    /**
     * Read only during the next bind of that position, so this needs to be set before the row is
     * refreshed.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
