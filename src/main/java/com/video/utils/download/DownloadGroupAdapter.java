/*
 * Binds download groups into a list through BaseQuickAdapter, filling each row's title, summary,
 * episode count, summary colour and cover image from one shared item layout. Selection state lives
 * in two shared fields, the selectionMode flag and a set of adapter positions. bindItem reads both
 * on every bind, and the selection methods change them and then request a redraw. Several
 * accessors first fetch a state from JniBridge; when it is not zero they call one of four external
 * handlers and return a default instead of touching the selection. Because the set stores
 * positions rather than items, getSelectedItems resolves them through getItem at call time.
 */
package com.video.utils.download;

import android.aj8;
import android.AppContext;
import android.bj8;
import android.content.Context;
import android.DownloadSideFiles;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DownloadGroupAdapter extends BaseQuickAdapter<DownloadGroup, QuickViewHolder> {

    /**
     * Shared Glide options for every cover: a fixed override size from ConstEncrypt, centre crop,
     * disk caching of the transformed resource only, and the same placeholder drawable while
     * loading and on error. Being static, one instance serves every adapter.
     */
    public static final RequestOptions coverOptions = new RequestOptions()
            .override(ConstEncrypt.a(633026683, -803042768), ConstEncrypt.a(-2044257988, 1941875636))
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.ic_download_cover_placeholder)
            .error(R.drawable.ic_download_cover_placeholder);

    /**
     * True while rows show check icons instead of chevrons; setSelectionMode, selectOnly and
     * exitSelectionMode change it.
     */
    public boolean selectionMode = false;
    /**
     * Adapter positions of checked rows. As a HashSet it collapses duplicates, and its iteration
     * order is not position order.
     */
    public final Set<Integer> selectedPositions = new HashSet<>();
    /**
     * Layout resource inflated for every row, whatever the viewType.
     */
    public final int itemLayoutId;

    public DownloadGroupAdapter() {
        // Starts with an empty mutable list so items can be supplied later through the base
        // adapter.
        super(new ArrayList<>());
        this.itemLayoutId = R.layout.item_download_group;
    }

    /**
     * Called from onBindViewHolder once its state check passes; returns without touching the views
     * when the JniBridge.jo result for the item is null.
     */
    public void bindItem(QuickViewHolder holder, int position, DownloadGroup item) {
        if (JniBridge.jo(item, -402768496, 433826597, 196879464) == null) {
            return;
        }

        TextView title = (TextView) holder.getView(R.id.tv_group_title);
        TextView summary = (TextView) holder.getView(R.id.tv_group_summary);
        TextView episodeCount = (TextView) holder.getView(R.id.tv_episode_count);
        ImageView cover = (ImageView) holder.getView(R.id.iv_group_cover);
        View checkMask = holder.getView(R.id.fl_selected_mask);
        View checkIcon = holder.getView(R.id.iv_dl2_check);
        View arrowIcon = holder.getView(R.id.iv_dl2_chevron);

        // Selection is looked up by the holder's current binding position rather than the position
        // argument.
        int adapterPosition = holder.getBindingAdapterPosition();
        int selectionMode = JniBridge.ji(this.selectionMode ? 1 : 0, 1574513561, -1715522544, 838839636);
        // A row counts as selected only in selection mode and only when its position is in the
        // set; outside selection mode, leftover positions are ignored.
        boolean selected = selectionMode != 0
                && JniBridge.ji(selectedPositions.contains(adapterPosition) ? 1 : 0, -220011026, -1712924378,
                        -1633841643) != 0;

        // The mask is visible only on selected rows; otherwise it takes the visibility value from
        // ConstEncrypt.a.
        checkMask.setVisibility(JniBridge.ji(selected ? 1 : 0, -906837026, -856545526, -258386423) != 0
                ? View.VISIBLE : ConstEncrypt.a(-1421981018, 1588066419));
        // Check icon and chevron are mutually exclusive: in selection mode the check icon is
        // visible and the chevron gets the ConstEncrypt visibility value, and the reverse holds
        // outside it. setActivated lets the icon's drawable state show checked or unchecked.
        checkIcon.setVisibility(JniBridge.ji(this.selectionMode ? 1 : 0, 1663705176, -1919170334, 455629415) != 0
                ? View.VISIBLE : ConstEncrypt.a(460312695, -285842782));
        checkIcon.setActivated(selected);
        arrowIcon.setVisibility(JniBridge.ji(this.selectionMode ? 1 : 0, 1470213571, 290825186, -1284653828) != 0
                ? ConstEncrypt.a(-62363486, 164747895) : View.VISIBLE);

        title.setText(item.getName());
        summary.setText(item.buildSummary());
        // Count text is the item count followed by a suffix string from StringEncrypt.r.
        episodeCount.setText(item.itemCount() + StringEncrypt.r(new int[] { 60477 }, 461526183));

        Context context = summary.getContext();
        // The first matching rule sets the summary colour: any item in state 2 or 1 gives the
        // theme's colorPrimary, else any item in state 4 or the ConstEncrypt state gives dl2_red,
        // else mine2_sub. Example: a group with one item in state 4 and one in state 1 gets
        // colorPrimary, since the first test wins.
        if (item.countByState(2) > 0 || item.countByState(1) > 0) {
            summary.setTextColor(ThemeColors2.resolveThemeColorOrZero(context, R.attr.colorPrimary));
        } else if (item.countByState(4) > 0 || item.countByState(ConstEncrypt.a(654482354, -761583257)) > 0) {
            summary.setTextColor(ContextCompat.getColor(context, R.color.dl2_red));
        } else {
            summary.setTextColor(ContextCompat.getColor(context, R.color.mine2_sub));
        }

        loadCover(item, cover);
    }

    /**
     * Covers are looked up in order: a cover side file for the group, then the URL from findUrl,
     * then the placeholder. Any exception along the way also falls back to the placeholder.
     */
    public final void loadCover(DownloadGroup item, ImageView target) {
        Context context = target.getContext();
        // Skips loading when the JniBridge.jo result for the view's context is null.
        if (JniBridge.jo(context, 1135044126, 814137979, -2034755912) == null) {
            return;
        }
        try {
            String basePath = AppContext.getStorageBasePath();
            String coverPath = DownloadSideFiles.coverPath(basePath, item.getName(), item.getFirstUrl());
            // A non-empty side-file path is loaded as a File and ends the lookup; the path is not
            // checked for existence here, so a missing file falls to the error drawable in
            // coverOptions.
            if (JniBridge.ji(TextUtils.isEmpty(coverPath) ? 1 : 0, 802868179, 478765485, -959833949) == 0) {
                Glide.with(context).load(new File(coverPath)).apply(coverOptions).into(target);
                return;
            }

            String coverUrl = item.findUrl();
            // With no URL either, the placeholder is set directly so a recycled row does not keep
            // an earlier group's cover.
            if (JniBridge.ji(TextUtils.isEmpty(coverUrl) ? 1 : 0, -1792379052, 25009222, 1640913359) != 0) {
                target.setImageResource(R.drawable.ic_download_cover_placeholder);
                return;
            }

            Object loadTarget = coverUrl;
            // URLs starting with the StringEncrypt prefix are wrapped in a File so Glide reads
            // them from disk; other strings go to Glide unchanged.
            if (JniBridge.ji(coverUrl.startsWith(StringEncrypt.r(new int[] { 31444 }, 461526183)) ? 1 : 0,
                    -18823586, 517827577, 363077498) != 0) {
                loadTarget = new File(coverUrl);
            }
            Glide.with(context).load(loadTarget).apply(coverOptions).into(target);
        } catch (Exception e) {
            target.setImageResource(R.drawable.ic_download_cover_placeholder);
        }
    }

    /**
     * Leaves selection mode, drops every selected position, then rebinds all rows so check icons
     * and masks disappear.
     */
    public void exitSelectionMode() {
        selectionMode = false;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds positions 0 through getItemCount - 1, looping until JniBridge.jge returns true. It does
     * not switch selectionMode on, so rows show as selected only if the mode is already active.
     */
    public void selectAll() {
        for (int i = 0; !JniBridge.jge(i, getItemCount(), -1181412983, 1419731426, 412336822); i++) {
            selectedPositions.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Enters selection mode with exactly one row checked; for example, a call with 3 leaves the
     * set as {3}.
     */
    public void selectOnly(int position) {
        selectionMode = true;
        selectedPositions.clear();
        selectedPositions.add(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the set's size when JniBridge.x gives 0; for states 1, 2 and 3 it calls bj8, zq7 and
     * aj8, for any other value yq7, and returns 0.
     */
    public int getSelectedCount() {
        int state = JniBridge.x(890657113);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return 0;
                    }
                    aj8.qx();
                    return 0;
                }
                zq7.qx();
                return 0;
            }
            bj8.qx();
            return 0;
        }
        return selectedPositions.size();
    }

    /**
     * Flips one position's membership and redraws only that row, leaving selectionMode unchanged.
     * Set has only remove(Object), so the int is boxed and removed by value.
     */
    public void toggleSelection(int position) {
        int selected = JniBridge.ji(selectedPositions.contains(position) ? 1 : 0, -1991793891, 1797572431,
                402314895);
        if (selected != 0) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        notifyItemChanged(position);
    }

    /**
     * When JniBridge.x1 gives 0, copies the set into a new list that callers may change without
     * affecting the adapter; its order follows HashSet iteration, not ascending position. Any
     * other state runs one handler and returns null.
     */
    public List<Integer> getSelectedPositions() {
        int state = JniBridge.x1(-546478531);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return null;
        }
        return new ArrayList<>(selectedPositions);
    }

    /**
     * Maps each stored position to its current item and skips those whose JniBridge.jo result is
     * null, so the list can be shorter than the selection; order follows set iteration.
     */
    public List<DownloadGroup> getSelectedItems() {
        List<DownloadGroup> selected = new ArrayList<>();
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -446678079, -944394646, -682875018) != 0) {
            DownloadGroup item = getItem(iterator.next());
            if (JniBridge.jo(item, -248610128, 1639302656, 1694692973) != null) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Turning the mode off also empties the set; turning it on keeps existing selections. Either
     * way every row is rebound.
     */
    public void setSelectionMode(boolean enabled) {
        selectionMode = enabled;
        if (JniBridge.ji(enabled ? 1 : 0, -1592522256, -961638567, -1843186572) == 0) {
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Reports the flag only when JniBridge.x2 gives 0; otherwise a handler runs and false is
     * returned.
     */
    public boolean isSelectionMode() {
        int state = JniBridge.x2(-749645474);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return false;
        }
        return selectionMode;
    }

    /**
     * Empties the set but, unlike exitSelectionMode, leaves selection mode as it is; it does
     * nothing unless the JniBridge.x2 state is 0.
     */
    public void clearSelection() {
        int state = JniBridge.x2(1425107540);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Binds only when the JniBridge.x2 state is 0; for other states a handler runs and the
     * recycled row keeps whatever it last showed.
     */
    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, DownloadGroup item) {
        int state = JniBridge.x2(1513614665);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        bindItem(holder, position, item);
    }

    /**
     * Ignores viewType; every row uses itemLayoutId.
     */
    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(itemLayoutId, parent);
    }
}
