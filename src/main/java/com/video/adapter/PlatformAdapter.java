package com.video.adapter;

import android.EpisodeSelectAnimator;
import android.PlatformGroup;
import android.ThemeColors;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Single-select list of platform groups. selectItem keeps at most one item selected and marks the
 * newly selected position for a one-time highlight animation.
 */
public class PlatformAdapter extends BaseQuickAdapter<PlatformGroup, QuickViewHolder> {

    public final int layoutId;
    /**
     * -1 means no highlight is pending. selectItem sets it, and the next bind of that position
     * clears it.
     */
    public int selectedPosition = -1;

    public PlatformAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutId, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int i, PlatformGroup item) {
        // Binding stops here when this bridge call returns null, leaving the holder's previous
        // content.
        if (JniBridge.jo(item, 2090426159, -1435643098, 594362068) == null) return;

        if (JniBridge.ji(TextUtils.isEmpty(item.getPlatform()) ? 1 : 0, 1820322280, -2069134394, 491641075) != 0) {
            holder.setText(R.id.tv_title, StringEncrypt.r(new int[]{}, 2094786339));
        } else {
            holder.setText(R.id.tv_title, item.getPlatform());
        }

        final View root = holder.getView(R.id.ll_platform);
        final TextView titleView = holder.getView(R.id.tv_title);
        final int adapterPosition = holder.getBindingAdapterPosition();

        if (JniBridge.ji(item.isSelected() ? 1 : 0, -73145810, 2037241755, 2002225000) != 0) {
            // The highlight plays once. selectedPosition is reset before animating, so later binds
            // of this row take the static selected style.
            if (JniBridge.jeq(adapterPosition, selectedPosition, -1491516153, 345502190, 1175914036)) {
                selectedPosition = -1; // reset
                EpisodeSelectAnimator.highlightEpisode(getContext(), root, titleView);
            } else {
                // Cancelled before the static style, so a recycled view does not keep running an
                // animation started for another row.
                EpisodeSelectAnimator.cancelAnimation(root);
                holder.setBackgroundResource(R.id.ll_platform, R.drawable.bg_episode_selected);
                holder.setTextColor(R.id.tv_title, ThemeColors.getColorOrDefault(getContext(), R.attr.colorPrimary, 0));
            }
        } else {
            // Unselected state
            EpisodeSelectAnimator.cancelAnimation(root);
            holder.setBackgroundResource(R.id.ll_platform, R.drawable.bg_episode_normal);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    /**
     * Sets the currently selected position.
     *
     * @param position the position to select
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Selects an item and updates its state and UI.
     *
     * @param currentPosition the position compared against the target
     * @param position The index of the item to select.
     * @return true if the selection was applied, false if the index is out of bounds
     *         or the target equals {@code currentPosition} and is already selected.
     */
    public boolean selectItem(int currentPosition, int position) {
        // Out-of-range positions, and every position on an empty list, return false with nothing
        // changed.
        if (position < 0 || !JniBridge.jlt(position, getItems().size(), -918883143, 518746036, 575154640)) {
            return false;
        }

        // Check if the target has already been selected.
        if (JniBridge.jeq(currentPosition, position, -545122732, 578503553, 140568328)
                && JniBridge.ji(getItems().get(position).isSelected() ? 1 : 0, 1265688709, 1561776553, -469793807) != 0) {
            return false;
        }

        List<Integer> updateList = new ArrayList<>();

        // 1. Find all currently selected items and deselect them.
        // Do not call notifyItemChanged here.
        for (int i = 0; !JniBridge.jge(i, getItems().size(), 1586936729, -1171293534, 287339494); i++) {
            if (JniBridge.ji(getItems().get(i).isSelected() ? 1 : 0, -297999685, -496273028, -103929574) != 0) {
                getItems().get(i).setSelected(false);
                updateList.add(i);
            }
        }

        // 2. Set the state of the target item to selected.
        getItems().get(position).setSelected(true);
        // Keeps the target from being notified twice when it was already selected.
        if (JniBridge.ji(updateList.contains(position) ? 1 : 0, -1197844760, -64157106, -1322324357) == 0) {
            updateList.add(position);
        }

        // 3. Update the ViewHolders of all items that need to be refreshed.
        setSelectedPosition(position);
        Iterator<Integer> iterator = updateList.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1528588539, -921658778, 1737834560) != 0) {
            notifyItemChanged(iterator.next());
        }

        return true;
    }
}
