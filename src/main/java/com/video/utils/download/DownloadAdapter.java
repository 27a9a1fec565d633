/*
 * Binds download entries to RecyclerView rows, showing title, cover, type badge, percent text,
 * progress bar, size, state styling and an action button, plus a selection mode with a check and
 * mask overlay. Full binds run through onBindViewHolder; partial updates arrive as payloads,
 * Bundles or key strings, which bindPayloads routes to applyProgressState or updateActionButtons,
 * handing the payloads back to the base adapter when none is handled. Progress changes are
 * animated per url with ObjectAnimator, and each animator is tracked both in a progress bar tag
 * and in m_animations. The time of the last update per url, kept in m_update_time, sets the length
 * of the next animation. applyStateStyle stores a flag on the action layout that
 * updateActionButtons reads, so styling has to happen before the button refresh. Two wrappers
 * adapt different task types to DownloadItem, and each resolves a file path from stored values or
 * a probe under the storage base path.
 */
package com.video.utils.download;

import android.aj8;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.AppContext;
import android.bj8;
import android.content.Context;
import android.content.res.ColorStateList;
import android.NumberClamp;
import android.FileUtils;
import android.DownloadSideFiles;
import android.graphics.Color;
import android.Logger2;
import android.os.Bundle;
import android.text.TextUtils;
import android.ThemeColors2;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 下载列表适配器
 * 支持普通模式和编辑模式
 */
public class DownloadAdapter extends BaseQuickAdapter<DownloadAdapter.DownloadItem, QuickViewHolder> {
    
    /**
     * Row view ids fetched through QuickViewHolder.getView. Binding calls methods on the returned
     * views without null checks, so the layout given to the constructor has to contain every one
     * of them.
     */
    public static final int i_title_view = R.id.tv_title;
    public static final int i_state_view = R.id.tv_state;
    public static final int i_progress_text = R.id.tv_progress;
    public static final int i_size_view = R.id.tv_size;
    public static final int i_image_view = R.id.image_view;
    public static final int i_progress_bar = R.id.progress_bar;
    public static final int i_tag_view = R.id.tv_tag;
    public static final int i_type_badge = R.id.tv_type_badge;
    public static final int i_selected_mask = R.id.fl_selected_mask;
    public static final int i_check_view = R.id.iv_dl2_check;
    public static final int i_action_layout = R.id.fl_dl2_action;
    public static final int i_action_icon = R.id.iv_dl2_action;
    /**
     * The progress bar stores its cached style mode under this key. View id resources are reused
     * as tag keys because View.setTag(int, Object) rejects keys that are not resource ids.
     */
    public static final int k_progress_bar_tag = i_progress_bar;
    /**
     * The running animator is stored under this key on the progress bar, not on the text view
     * whose id it reuses. Tags belong to each view, so the key does not clash with anything stored
     * on that view.
     */
    public static final int k_animator_tag = i_progress_text;
    /**
     * The last percent written is cached under this key on the progress text view, so
     * setPercentText can skip writes that would change nothing.
     */
    public static final int k_text_tag = i_state_view;
    /**
     * Shared Glide options for every cover: a fixed override size, center crop, disk caching of
     * the transformed resource, and one drawable used both while loading and on error.
     */
    public static final RequestOptions k_req = new RequestOptions().override(ConstEncrypt.a(-332733369, 431183372), ConstEncrypt.a(-1751043449, 1647869967)).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.ic_download_cover_placeholder).error(R.drawable.ic_download_cover_placeholder);
    public final SparseIntArray m_state = new SparseIntArray();
    /**
     * Progress animators keyed by item url. animateProgress adds them and a newer animator for the
     * same url replaces the older entry. applyProgressState removes the entry when an item reaches
     * state 3, and detach and submitItems cancel every entry and empty the map.
     */
    public final HashMap<String, ValueAnimator> m_animations = new HashMap<>();
    /**
     * Wall-clock time of the last animateProgress call for each url, used to size the next
     * animation. submitItems keeps it, so an item resubmitted under the same url keeps its timing.
     * Only detach clears it all, and state 3 clears one url.
     */
    public final HashMap<String, Long> m_update_time = new HashMap<>();
    /**
     * Read only in full binds to choose between bindStatusLabel and a constant visibility on the
     * tag view. Changing it does not rebind rows by itself.
     */
    public boolean m_editable = false;
    /**
     * Selection mode flag. While it is set, applyStateStyle and updateActionButtons keep the
     * action button off and show the check view instead.
     */
    public boolean m_selection = false;
    /**
     * Holds adapter positions, not item identities. enterSelectionMode, exitSelectionMode,
     * clearSelection and selectAll reset it; submitItems does not.
     */
    public final Set<Integer> m_selected = new HashSet<>();
    /**
     * Layout inflated for every row, whatever the view type.
     */
    public final int m_resource;
    
    /**
     * 下载数据项接口
     */
    public interface DownloadItem {
        String getTitle();
        String getSubtitle();
        String getCoverPath();
        String getFilePath();
        /**
         * The value passed to setPercentText as the shown number, and multiplied by a constant
         * before it is set on the bar.
         */
        int getProgress();
        /**
         * State codes checked by the adapter: 1 to 6 and 8 have their own labels, 3 hides the bar
         * and forces a constant progress, and 4 and 8 get error styling.
         */
        int getState();
        String getUrl();
        long getTotalSize();
        long getDownloadedSize();
        boolean isCached();
        /**
         * bindPayloads calls these setters to copy payload values into the item before repainting.
         * Both wrappers write through to their task, so the values are still there on later full
         * binds.
         */
        void setState(int state);
        void setProgress(int progress);
        void setFilePath(String path);
        /**
         * Unlike getFilePath, both wrappers return the task's stored name here without touching
         * the file system.
         */
        String getCacheName();
        String getSavePath();
        long getCreateTime();
    }

    /**
     * Starts with an empty list; rows arrive through submitItems.
     */
    public DownloadAdapter(int layoutResId) {
        super(new ArrayList<>());
        m_resource = layoutResId;
    }
    
    /**
     * Takes effect only on the next full bind, so call notifyDataSetChanged to apply it to rows
     * already shown.
     */
    public void setEditable(boolean b) {
        this.m_editable = b;
    }
    
    /**
     * Every view type inflates the same layout from m_resource.
     */
    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(m_resource, parent);
    }

    /**
     * Full bind. applyStateStyle runs before the progress is set, so the bar drawable and
     * visibility already match the state. updateActionButtons runs last because it reads the
     * action flag applyStateStyle has just stored on the action layout. Any exception is logged,
     * and the row is left partly bound, holding whatever was set before the failure.
     */
    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, DownloadItem item) {
        try {
            // When this check yields null the method returns at once, and the recycled holder
            // keeps whatever it showed for its previous item.
            if (JniBridge.jo(item, -1302039207, -1220489815, -256046547) == null) return;
            ImageView iv_cover = holder.getView(i_image_view);
            TextView title = holder.getView(i_title_view);
            TextView size = holder.getView(i_progress_text);
            ProgressBar pg = holder.getView(i_progress_bar);
            String title_text = item.getTitle();
            String subtitle = item.getSubtitle();
            // The test is built from TextUtils.isEmpty(subtitle). One branch shows the title
            // alone; the other passes the subtitle through formatNumberSuffix and appends it after
            // a one-character separator.
            if (JniBridge.ji(TextUtils.isEmpty(subtitle) ? 1 : 0, 1079037051, -2103460546, 928433048) != 0) {
                title.setText(title_text);
            } else {
                String number_suffix = formatNumberSuffix(subtitle);
                title.setText(title_text + StringEncrypt.r(new int[]{15609}, -208629647) + number_suffix);
            }
            loadCover(item, iv_cover);
            TextView type_badge = holder.getView(i_type_badge);
            type_badge.setText(formatTypeBadge(item));
            int progress = item.getProgress();
            int state = item.getState();
            applyStateStyle(holder, state);
            // For state 3 the stored progress is replaced by a constant, so these rows do not
            // depend on the percent the item holds.
            if (JniBridge.jeq(state, 3, 733465658, -832529443, 273605946)) {
                progress = ConstEncrypt.a(1434553127, -1609025122);
            }
            // Any running animator is cancelled first; otherwise its next frame would overwrite
            // the value set below with one from the previous binding of this holder.
            cancelBarAnimator(pg);
            // The bar works on a finer scale than the text: its max and its value are multiplied
            // by constants, while the percent text gets the raw progress. animateProgress computes
            // its own target on the bar scale.
            pg.setMax(ConstEncrypt.a(-1372368931, 1537933032));
            pg.setProgress(ConstEncrypt.a(-874062528, 1048539031) * progress);
            setPercentText(size, progress);
            bindSizeText(holder.getView(i_size_view), item);
            TextView tag = holder.getView(i_tag_view);
            // m_editable picks the branch: one binds a status label for the state, the other only
            // sets a constant visibility on the tag view.
            if (JniBridge.ji(m_editable ? 1 : 0, -1347780768, -480222819, -1185698784) != 0) {
                bindStatusLabel(tag, state);
            } else {
                tag.setVisibility(ConstEncrypt.a(2070491392, -1896840235));
            }
            updateActionButtons(holder);
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{46008, 59090, 51009, 20350, 34785, 55030, 30293, 16003}, -208629647) + e.getMessage());
        }
    }
    
    /**
     * Once the check at the top passes, payload binds go entirely to bindPayloads.
     */
    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, DownloadItem downloadItem, List payloads) {
        // native check; non-zero codes abort the call
        switch (JniBridge.x2(-523467943)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        bindPayloads(holder, position, downloadItem, payloads);
    }
    
    /**
     * Partial rebind. A non-empty payload list is walked in order; each Bundle or known String
     * applies a targeted update, and payloads of any other type are ignored. If nothing was
     * handled, or a state string failed to parse, the payloads go back to the base adapter. An
     * empty list goes straight there.
     */
    public void bindPayloads(QuickViewHolder holder, int position, DownloadItem item, List payloads) {
        if (JniBridge.ji(payloads.isEmpty() ? 1 : 0, -1254517990, -1014363427, -2094388454) == 0) {
            if (JniBridge.jo(item, 882200293, 259094761, -830634799) == null) {
                return;
            }
            Bundle bundle;
            String payload_str;
            int payload_state;
            // Set once any payload has done its work. It decides at the end between keeping the
            // targeted updates and handing the payloads to the base adapter.
            boolean send_flag = false;
            Iterator iterator = payloads.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1205962541, 933014884, -2048616300) != 0) {
                Object payload = iterator.next();
                if (JniBridge.ji(JniBridge.i(payload, Bundle.class) ? 1 : 0, 1099285675, -1870549480, 614324334) != 0) {
                    bundle = (Bundle) payload;
                    // The Bundle's state key selects the applyProgressState mode and defaults to 3
                    // when absent. Progress and state are copied into the item only if their
                    // keys are present.
                    payload_state = bundle.getInt(StringEncrypt.r(new int[]{15521, 34240, 20195, 6625, 55447, 34987, 30267, 16090, 62713, 37800}, -208629647), 3);
                    if (JniBridge.ji(bundle.containsKey(StringEncrypt.r(new int[]{15524, 34242, 20200, 6631, 55441, 34987, 30236, 16080}, -208629647)) ? 1 : 0, -544472210, 762869746, 124634689) != 0) {
                        item.setProgress(bundle.getInt(StringEncrypt.r(new int[]{15524, 34242, 20200, 6631, 55441, 34987, 30236, 16080}, -208629647)));
                    }
                    if (JniBridge.ji(bundle.containsKey(StringEncrypt.r(new int[]{15527, 34244, 20198, 6644, 55430}, -208629647)) ? 1 : 0, 1919008804, -1076402014, 942611035) != 0) {
                        item.setState(bundle.getInt(StringEncrypt.r(new int[]{15527, 34244, 20198, 6644, 55430}, -208629647)));
                    }
                    // The item is updated first so that applyProgressState sees the new values
                    // through getProgress and getState.
                    applyProgressState(holder, item, payload_state);
                    send_flag = true;
                } else if (JniBridge.ji(JniBridge.i(payload, String.class) ? 1 : 0, -787987418, 626228989, 29526022) != 0) {
                    payload_str = (String) payload;
                    // Built from the same array as the payload toggleSelection sends, so toggling
                    // a row refreshes only its mask, check and action button.
                    if (JniBridge.ji(StringEncrypt.r(new int[]{15527, 34261, 20203, 6629, 55424, 35002, 30214, 16076, 62695}, -208629647).equals(payload_str) ? 1 : 0, -1665414157, -1851840085, -121810811) != 0) {
                        updateActionButtons(holder);
                    } else if (JniBridge.ji(StringEncrypt.r(new int[]{15524, 34242, 20200, 6631, 55441, 34987, 30236, 16080}, -208629647).equals(payload_str) ? 1 : 0, 660395176, 1991743636, -1535967519) != 0) {
                        applyProgressState(holder, item, 1);
                    } else if (JniBridge.ji(payload_str.startsWith(StringEncrypt.r(new int[]{15527, 34244, 20198, 6644, 55430, 35060}, -208629647)) ? 1 : 0, 840330417, 99076595, -1033365601) != 0) {
                        try {
                            item.setState(Integer.parseInt(payload_str.substring(StringEncrypt.r(new int[]{15527, 34244, 20198, 6644, 55430, 35060}, -208629647).length())));
                        } catch (NumberFormatException e) {
                            send_flag = false;
                            break;
                        }
                        applyProgressState(holder, item, 2);
                    } else {
                        // Unknown strings are skipped and do not count as handled.
                        continue;
                    }
                    send_flag = true;
                }
            }
            if (JniBridge.ji(send_flag ? 1 : 0, 1139622043, -273472185, 1506268929) == 0) {
                super.onBindViewHolder(holder, position, item, payloads);
            }
            return;
        }
        super.onBindViewHolder(holder, position, item, payloads);
    }
    
    /**
     * Mode 1 animates the bar toward the item's progress, mode 2 restyles for the item's state and
     * sets the bar directly, and mode 3 does both; other values change nothing. Example with mode
     * 3 and item state 3: the first block starts an animation, then the second removes and cancels
     * it through m_animations, drops the url's timestamp and pins the bar to the constant
     * progress, so the bar ends without animating.
     */
    public final void applyProgressState(QuickViewHolder holder, DownloadItem downloadItem, int state) {
        switch (JniBridge.x(-2055560527)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        if (JniBridge.jeq(state, 1, -626338581, -45046593, -765214071) || JniBridge.jeq(state, 3, -646175909, 1216808849, 1684182551)) {
            int progress = downloadItem.getProgress();
            animateProgress((ProgressBar) holder.getView(i_progress_bar), (TextView) holder.getView(i_progress_text), progress, downloadItem.getUrl());
            // The size is refreshed here only in state 3, the only state in which bindSizeText
            // shows it.
            if (JniBridge.jeq(downloadItem.getState(), 3, -505170014, -2115285918, -1785640675)) {
                bindSizeText((TextView) holder.getView(i_size_view), downloadItem);
            }
        }
        if (JniBridge.jeq(state, 2, -968770761, 414767619, 727765993) || JniBridge.jeq(state, 3, -1344092718, 146522168, 1388361527)) {
            ProgressBar bar = (ProgressBar) holder.getView(i_progress_bar);
            TextView progress_text = (TextView) holder.getView(i_progress_text);
            int item_state = downloadItem.getState();
            int progress = downloadItem.getProgress();
            applyStateStyle(holder, item_state);
            if (JniBridge.jeq(item_state, 3, -1633726619, 429171518, 1922195078)) {
                progress = ConstEncrypt.a(-2129622076, 1955150205);
                // State 3 ends tracking for this url. Its animator is removed and cancelled and
                // its timestamp is dropped, so a later download under the same url starts again
                // with the default duration.
                ValueAnimator runningAnimator = m_animations.remove(downloadItem.getUrl());
                if (JniBridge.jo(runningAnimator, 838478513, 229994465, -908658803) != null && JniBridge.ji(runningAnimator.isRunning() ? 1 : 0, -686283764, -2102702280, -1607804439) != 0) {
                    runningAnimator.cancel();
                }
                m_update_time.remove(downloadItem.getUrl());
            }
            // Also clears the bar's own animator tag, which covers an animator that has already
            // left m_animations.
            cancelBarAnimator(bar);
            bar.setMax(ConstEncrypt.a(-585371993, 679632786));
            bar.setProgress(ConstEncrypt.a(-1393523274, 1500067681) * progress);
            setPercentText(progress_text, progress);
            bindSizeText((TextView) holder.getView(i_size_view), downloadItem);
        }
    }
    
    /**
     * Animates the bar from its current value to the scaled target and keeps the percent text in
     * step. The timestamp is stored before either early return, so an unchanged or backward update
     * still counts as the latest update when the next duration is measured.
     */
    public final void animateProgress(ProgressBar bar, TextView progressTextView, int progress, String url) {
        switch (JniBridge.x(1920312865)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        ProgressBar pb = bar;
        // Target on the bar scale: the progress times a constant, clamped between 0 and a constant
        // upper bound, so input out of range cannot leave those bounds.
        int target = NumberClamp.clampToInt(progress * ConstEncrypt.b(3818661400495708700L, 6008236807870965963L), 0, ConstEncrypt.a(2112171335, -2005099406));
        // A cancelled animator stops at its current frame, so before holds the value on screen and
        // the new animation continues from there without a jump.
        cancelBarAnimator(pb);
        int before = pb.getProgress();
        long curr_t = System.currentTimeMillis();
        // put returns the previous timestamp for this url, or null on its first update, and that
        // null selects the default duration below.
        Long mill = m_update_time.put(url, curr_t);
        if (JniBridge.jeq(before, target, -1818192226, -101356355, -1614001922)) {
            setPercentText(progressTextView, progress);
            return;
        }
        // only forward movement is animated
        if (!JniBridge.jge(target, before, 1721939330, 91214801, -1772825458)) {
            pb.setProgress(target);
            setPercentText(progressTextView, progress);
            return;
        }
        // The first update for a url uses a fixed default duration. Later ones pass the time since
        // the previous update through coerceIn with two constant bounds. For example, updates 500 ms
        // apart feed 500 in.
        long duration = JniBridge.jo(mill, 2064973966, -1322763347, 1067747838) == null ? ConstEncrypt.b(-2249083885810671282L, -8694566473052810561L) : kotlin.ranges.RangesKt.coerceIn(curr_t - mill, ConstEncrypt.b(7097151850928260933L, 423674564175492420L), ConstEncrypt.b(6461486346800873075L, 4482445426901092382L));
        // ObjectAnimator drives the bar through a setter it looks up at runtime by property name.
        // The name is built from the same array as the progress payload key.
        ObjectAnimator anim = ObjectAnimator.ofInt(pb, StringEncrypt.r(new int[]{15524, 34242, 20200, 6631, 55441, 34987, 30236, 16080}, -208629647), new int[]{before, target});
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        // Every frame also updates the percent text; setPercentText skips the write while the
        // shown number stays the same.
        anim.addUpdateListener(animation -> updateAnimatedText(progressTextView, animation));
        anim.start();
        // Stored in both places: the tag lets bind and recycle cancel it for one view, and the map
        // lets detach, submitItems and state 3 cancel it for one url.
        pb.setTag(k_animator_tag, anim);
        m_animations.put(url, anim);
    }
    
    /**
     * Runs on each animation frame. It passes the bar-scale animated value and a constant to
     * JniBridge.j and shows the result through setPercentText.
     */
    public final void updateAnimatedText(TextView textView, ValueAnimator anim_value) {
        switch (JniBridge.x1(-1931023423)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        setPercentText(textView, JniBridge.j((Integer) anim_value.getAnimatedValue(), ConstEncrypt.a(1212901525, -1110255038)));
    }
    
    /**
     * Writes only when the percent differs from the one cached in the view's tag, which keeps
     * calls made on every frame cheap. Example: frames reporting 41, 41 and 42 set the text twice.
     * The text is the number followed by a fixed suffix.
     */
    public final void setPercentText(TextView tv, int percent) {
        switch (JniBridge.x1(-1628565419)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        Object cached_obj = tv.getTag(k_text_tag);
        if (JniBridge.ji(JniBridge.i(cached_obj, Integer.class) ? 1 : 0, 1315295794, 307509943, -1448584616) != 0 && JniBridge.jeq((Integer) cached_obj, percent, -1692237589, 586053507, 1280656821)) {
            return;
        }
        tv.setTag(k_text_tag, percent);
        tv.setText(percent + StringEncrypt.r(new int[]{15601}, -208629647));
    }
    
    /**
     * Styles the state text, percent text, bar and action button for a state code, starting from
     * sub-colored text, a red icon and the theme light background. States 1 and 5 use a slate
     * button with a sub-colored icon and the paused bar, 1 with pause and 5 with play. State 2
     * uses accent text and icon, pause and the default bar. State 3 uses an accent play icon and
     * sets bar and percent to the non-VISIBLE constant. States 4 and 8 use retry, red text on soft
     * red and the error bar. Other codes get no icon.
     */
    public final void applyStateStyle(QuickViewHolder holder, int state) {
        switch (JniBridge.x2(-448254707)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        TextView stateView = (TextView) holder.getView(i_state_view);
        TextView progressTextView = (TextView) holder.getView(i_progress_text);
        ProgressBar progressBar = (ProgressBar) holder.getView(i_progress_bar);
        View actionLayout = holder.getView(i_action_layout);
        ImageView actionIcon = (ImageView) holder.getView(i_action_icon);
        Context cxt = stateView.getContext();
        int accent_color = resolveAccentColor(cxt);
        int sub_color = ContextCompat.getColor(cxt, R.color.mine2_sub);
        int red_color = ContextCompat.getColor(cxt, R.color.dl2_red);
        // Theme light background with the sub color as fallback. It remains the button tint for
        // states 2 and 3, which do not override text_bg.
        int resolved_bg = ThemeColors2.resolveThemeColor(cxt, R.attr.themePrimaryLightBg, sub_color);
        int text_color = sub_color;
        int icon_color = red_color;
        int text_bg = resolved_bg;
        int bar_mode = 1;
        int icon;
        boolean show_state;
        stateView.setText(stateLabel(state));
        switch (state) {
            case 1:
                icon = R.drawable.dl2_ic_pause;
                text_bg = ContextCompat.getColor(cxt, R.color.mine2_tile_slate);
                icon_color = sub_color;
                show_state = true;
                break;
            case 2:
                icon = R.drawable.dl2_ic_pause;
                text_color = accent_color;
                icon_color = accent_color;
                show_state = true;
                bar_mode = 0;
                break;
            case 3:
                icon = R.drawable.hot2_ic_play;
                icon_color = accent_color;
                bar_mode = 0;
                show_state = false;
                break;
            case 4:
            case 8:
                icon = R.drawable.dl2_ic_retry;
                text_bg = ContextCompat.getColor(cxt, R.color.dl2_red_soft);
                show_state = true;
                text_color = red_color;
                bar_mode = 2;
                break;
            case 5:
                icon = R.drawable.hot2_ic_play;
                text_bg = ContextCompat.getColor(cxt, R.color.mine2_tile_slate);
                icon_color = sub_color;
                show_state = true;
                break;
            default:
                show_state = true;
                icon_color = sub_color;
                text_bg = sub_color;
                icon = 0;
                break;
        }
        boolean is_downloading = show_state;
        stateView.setTextColor(text_color);
        // State 2 gets its own ink color for the percent text; every other state reuses the state
        // text color.
        progressTextView.setTextColor(JniBridge.jeq(state, 2, 1875752226, 1750878891, -234336940) ? ContextCompat.getColor(cxt, R.color.mine2_ink) : text_color);
        setProgressStyle(progressBar, bar_mode);
        // Bar and percent visibility both follow show_state; is_downloading is just another name
        // for it.
        progressBar.setVisibility(JniBridge.ji(show_state ? 1 : 0, -1166274773, 1019625986, 1931739124) != 0 ? View.VISIBLE : ConstEncrypt.a(-388423191, 490771260));
        progressTextView.setVisibility(JniBridge.ji(is_downloading ? 1 : 0, -764781982, -1541713580, -2081900053) != 0 ? View.VISIBLE : ConstEncrypt.a(-1738744320, 1841654997));
        // The TRUE or FALSE tag records whether this state has an action icon. updateActionButtons
        // reads it later, including on selection payload rebinds that skip this method. With no
        // icon, the old icon and tints stay on the view, which gets the non-VISIBLE constant
        // below.
        if (JniBridge.ji(icon, -1487050600, -2067299977, -704423118) == 0) {
            actionLayout.setTag(i_action_icon, Boolean.FALSE);
        } else {
            actionLayout.setTag(i_action_icon, Boolean.TRUE);
            actionIcon.setImageResource(icon);
            ImageViewCompat.setImageTintList(actionIcon, ColorStateList.valueOf(icon_color));
            actionLayout.setBackgroundTintList(ColorStateList.valueOf(text_bg));
        }
        // Visible only outside selection mode and only when an icon was chosen, the same rule
        // updateActionButtons applies.
        actionLayout.setVisibility(JniBridge.ji(m_selection ? 1 : 0, -1887817916, 1728666207, 501925830) == 0 && JniBridge.ji(icon, 533591488, 1538174614, -1308956277) != 0 ? View.VISIBLE : ConstEncrypt.a(630642958, -804295717));
    }
    
    /**
     * Returns one fixed label for each code 1 to 6 and 8. Code 7 and every other code share the
     * default label.
     */
    public final String stateLabel(int state) {
        switch (JniBridge.x1(-406786304)) {
            case 0: break;
            case 1: bj8.qx(); return null;
            case 2: zq7.qx(); return null;
            case 3: aj8.qx(); return null;
            default: yq7.qx(); return null;
        }
        switch (state) {
            case 1:
                return StringEncrypt.r(new int[]{18333, 55861, 140, 38653, 38606}, -208629647);
            case 2:
                return StringEncrypt.r(new int[]{22455, 53912, 140, 38653}, -208629647);
            case 4:
                return StringEncrypt.r(new int[]{29407, 2765, 6070, 38053}, -208629647);
            case 6:
                return StringEncrypt.r(new int[]{24870, 55184, 55523}, -208629647);
            case 5:
                return StringEncrypt.r(new int[]{24870, 58162, 7899}, -208629647);
            case 3:
                return StringEncrypt.r(new int[]{29407, 2765, 5387, 31632}, -208629647);
            case 8:
                return StringEncrypt.r(new int[]{22867, 52038, 165, 16561}, -208629647);
            default:
                return StringEncrypt.r(new int[]{23550, 62037, 15409, 31105}, -208629647);
        }
    }
    
    /**
     * Refreshes the selection visuals of one row from m_selection and m_selected, keyed by the
     * holder's binding position. While an update is pending that position is NO_POSITION, and the
     * row then counts as selected only if that value is in the set.
     */
    public final void updateActionButtons(QuickViewHolder holder) {
        View mask_view = holder.getView(i_selected_mask);
        View check = holder.getView(i_check_view);
        View action_btn = holder.getView(i_action_layout);
        int pos = holder.getBindingAdapterPosition();
        boolean in_selection_mode = JniBridge.ji(m_selection ? 1 : 0, -53571166, 497539857, 351336558) != 0;
        boolean is_selected = false;
        if (in_selection_mode && JniBridge.ji(m_selected.contains(pos) ? 1 : 0, -729933319, -1763713160, -1221036964) != 0) {
            is_selected = true;
        }
        // The mask marks selected rows only. The check is shown on every row in selection mode and
        // is activated for the selected ones.
        mask_view.setVisibility(JniBridge.ji(is_selected ? 1 : 0, 607551324, 103924456, -677507223) != 0 ? View.VISIBLE : ConstEncrypt.a(-1474010205, 1572721014));
        check.setVisibility(JniBridge.ji(m_selection ? 1 : 0, -636216603, -2089214387, -1393248651) != 0 ? View.VISIBLE : ConstEncrypt.a(-1938075043, 2044911752));
        check.setActivated(is_selected);
        // A missing tag, as on a view applyStateStyle never styled, counts as no action, so the
        // button stays off.
        Object action_tag = action_btn.getTag(i_action_icon);
        boolean has_action = Boolean.TRUE.equals(action_tag);
        action_btn.setVisibility(JniBridge.ji(m_selection ? 1 : 0, 482835414, 421939565, -260538266) != 0 || JniBridge.ji(has_action ? 1 : 0, -154238213, -376184976, -356192426) == 0 ? ConstEncrypt.a(1464863243, -1563838242) : View.VISIBLE);
    }
    
    /**
     * Cover lookup order: the local file from DownloadSideFiles.coverPath, then getCoverPath, then the placeholder.
     * Null arguments or a null context return without touching the view.
     */
    public final void loadCover(DownloadItem item, ImageView imageView) {
        if (JniBridge.jo(item, -1765338679, 1873300048, 217508164) == null || JniBridge.jo(imageView, 1221752571, -573615045, 1619300381) == null) return;
        Context cxt = imageView.getContext();
        if (JniBridge.jo(cxt, 1010311872, -1790713087, 1558344476) == null) return;
        try {
            // Looks for a side cover under the storage base path for this title and url. A
            // non-empty result is loaded as a local file and takes priority over getCoverPath.
            String file_path = DownloadSideFiles.coverPath(AppContext.getStorageBasePath(), item.getTitle(), item.getUrl());
            if (JniBridge.ji(TextUtils.isEmpty(file_path) ? 1 : 0, 1031307711, -1395459328, 1681115234) == 0) {
                Glide.with(cxt).load(new File(file_path)).apply(k_req).into(imageView);
                return;
            }
            String cover_path = item.getCoverPath();
            if (JniBridge.ji(TextUtils.isEmpty(cover_path) ? 1 : 0, -962836706, 202908727, 1058918900) != 0) {
                imageView.setImageResource(R.drawable.ic_download_cover_placeholder);
                return;
            }
            Object load_source = cover_path;
            // Paths starting with this one-character prefix are wrapped in File so Glide reads
            // them from disk; any other value is passed to Glide as a string model.
            if (JniBridge.ji(cover_path.startsWith(StringEncrypt.r(new int[]{15611}, -208629647)) ? 1 : 0, 1644649996, 819779845, -1488833068) != 0) {
                load_source = new File(cover_path);
            }
            Glide.with(cxt).load(load_source).apply(k_req).into(imageView);
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{28276, 2765, 6265, 27591, 34785, 55030, 30293, 16003}, -208629647) + e.getMessage());
            imageView.setImageResource(R.drawable.ic_download_cover_placeholder);
        }
    }
    
    /**
     * Stops the animator recorded on this bar, if there is one, and always clears the tag. The
     * animator stays in m_animations, and a later cancel there does nothing because it is no
     * longer running.
     */
    public final void cancelBarAnimator(ProgressBar bar) {
        Object anim_obj = bar.getTag(k_animator_tag);
        if (JniBridge.ji(JniBridge.i(anim_obj, ValueAnimator.class) ? 1 : 0, 1107633411, -1575136479, 360826111) != 0) {
            ValueAnimator anim = (ValueAnimator) anim_obj;
            if (JniBridge.ji(anim.isRunning() ? 1 : 0, -1917671922, 1488541710, 546458845) != 0) {
                anim.cancel();
            }
        }
        bar.setTag(k_animator_tag, null);
    }
    
    /**
     * When the adapter leaves its RecyclerView, cancels every tracked animator and forgets all
     * timing, so no animator keeps driving bars and a reattach starts again with default
     * durations.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Iterator<ValueAnimator> iterator = m_animations.values().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1168841168, 27201630, -1314014381) != 0) {
            ValueAnimator anim = iterator.next();
            if (JniBridge.jo(anim, 777028270, -1380298987, 1987280742) != null && JniBridge.ji(anim.isRunning() ? 1 : 0, -1236004537, -360608193, -1454625371) != 0) {
                anim.cancel();
            }
        }
        m_animations.clear();
        m_update_time.clear();
    }
    
    /**
     * Stops a recycled row's animation so it cannot keep writing the old item's progress into the
     * bar the next binding will show. Exceptions from the lookup or the cancel are swallowed.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (JniBridge.x(-368100737)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        super.onViewRecycled(holder);
        if (JniBridge.ji(JniBridge.i(holder, QuickViewHolder.class) ? 1 : 0, -1767061933, -1341650797, -750945251) != 0) {
            QuickViewHolder quick_holder = (QuickViewHolder) holder;
            try {
                ProgressBar bar = (ProgressBar) quick_holder.getView(i_progress_bar);
                cancelBarAnimator(bar);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets the compact tag label. States 1 and 2 share one label in accent color on the theme
     * light background. States 4 and 8 share one label in red on soft red. States 3 and 5 each
     * have their own label in the sub color on slate. Every other code gets a constant visibility.
     */
    public final void bindStatusLabel(TextView textView, int state) {
        Context cxt = textView.getContext();
        if (state == 1 || state == 2) {
            textView.setText(StringEncrypt.r(new int[]{29407, 2765, 170}, -208629647));
            int bgColor = ThemeColors2.resolveThemeColorOrZero(cxt, R.attr.themePrimaryLightBg);
            int accentColor = resolveAccentColor(cxt);
            textView.setTextColor(accentColor);
            textView.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            textView.setVisibility(View.VISIBLE);
        } else if (state == 4) {
            textView.setText(StringEncrypt.r(new int[]{26085, 2197}, -208629647));
            int bgColor = ContextCompat.getColor(cxt, R.color.dl2_red_soft);
            int textColor = ContextCompat.getColor(cxt, R.color.dl2_red);
            textView.setTextColor(textColor);
            textView.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            textView.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            textView.setText(StringEncrypt.r(new int[]{24870, 56892, 11415}, -208629647));
            int bgColor = ContextCompat.getColor(cxt, R.color.mine2_tile_slate);
            int textColor = ContextCompat.getColor(cxt, R.color.mine2_sub);
            textView.setTextColor(textColor);
            textView.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            textView.setVisibility(View.VISIBLE);
        } else if (state == 5) {
            textView.setText(StringEncrypt.r(new int[]{23126, 54764}, -208629647));
            int bgColor = ContextCompat.getColor(cxt, R.color.mine2_tile_slate);
            int textColor = ContextCompat.getColor(cxt, R.color.mine2_sub);
            textView.setTextColor(textColor);
            textView.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            textView.setVisibility(View.VISIBLE);
        } else if (state == 8) {
            textView.setText(StringEncrypt.r(new int[]{26085, 2197}, -208629647));
            int bgColor = ContextCompat.getColor(cxt, R.color.dl2_red_soft);
            int textColor = ContextCompat.getColor(cxt, R.color.dl2_red);
            textView.setTextColor(textColor);
            textView.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(ConstEncrypt.a(-112629514, 215013923));
        }
    }
    /**
     * Resolves the theme primary color; the fixed hex color is used only if resolving throws.
     */
    public static int resolveAccentColor(Context context) {
        switch (JniBridge.x2(-944149245)) {
            case 0: break;
            case 1: bj8.qx(); return 0;
            case 2: zq7.qx(); return 0;
            case 3: aj8.qx(); return 0;
            default: yq7.qx(); return 0;
        }
        try {
            return ThemeColors2.resolveThemeColorOrZero(context, R.attr.colorPrimary);
        } catch (Exception unused) {
            return Color.parseColor("#41CD9D");
        }
    }
    /**
     * Chooses between two fixed labels by isCached. RecordItemWrapper always reports true and
     * TaskItemWrapper always false, so the badge shows which wrapper backs the row.
     */
    public static String formatTypeBadge(DownloadItem item) {
        boolean cached = JniBridge.ji(item.isCached() ? 1 : 0, -815160851, 640632048, 484399040) != 0;
        return cached ? StringEncrypt.r(new int[]{15513, 34179, 20178, 6584}, -208629647) : StringEncrypt.r(new int[]{15513, 34272, 20147}, -208629647);
    }
    /**
     * Shows the size only for state 3 rows whose total size is above a constant threshold; every
     * other row sets the view to a constant visibility. applyProgressState calls this again after
     * payload updates, so the size appears once a row reaches state 3.
     */
    public final void bindSizeText(TextView textView, DownloadItem item) {
        switch (JniBridge.x2(-1057078643)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        if (JniBridge.jo(textView, 405690967, -2041992601, 1811825389) == null) {
            return;
        }
        boolean equals = JniBridge.jeq(item.getState(), 3, 561341571, -1999678531, 1545831907);
        if (!equals) {
            textView.setVisibility(ConstEncrypt.a(1340837166, -1166917637));
            return;
        }
        long totalSize = item.getTotalSize();
        if (totalSize > ConstEncrypt.b(-832763816437868891L, -7787152030820883336L)) {
            textView.setText(formatSize(totalSize));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(ConstEncrypt.a(1213294834, -1110910425));
        }
    }
    /**
     * Divides the byte count twice by constants. If the result is under a bound it uses the first
     * pattern; otherwise it divides once more and uses the second. Locale.US keeps the decimal
     * separator the same on every device locale.
     */
    public static String formatSize(long bytes) {
        switch (JniBridge.x2(773835947)) {
            case 0: break;
            case 1: bj8.qx(); return null;
            case 2: zq7.qx(); return null;
            case 3: aj8.qx(); return null;
            default: yq7.qx(); return null;
        }
        double ds = bytes / ConstEncrypt.d(-6617696868975250140L, -8996467993200670727L) / ConstEncrypt.d(3704761654374944150L, 1470111764633386827L);
        if (ds < ConstEncrypt.d(-7543547082475306789L, -5746320300967349754L)) {
            return String.format(Locale.US, StringEncrypt.r(new int[]{15601, 34206, 20150, 6630, 55470, 34956}, -208629647), ds);
        }
        return String.format(Locale.US, StringEncrypt.r(new int[]{15601, 34206, 20149, 6630, 55460, 34956}, -208629647), ds / ConstEncrypt.d(6735598075915458443L, 8824435166138557782L));
    }
    
    /**
     * Formats a subtitle shown after the title. Null or empty input returns a fixed string.
     * Otherwise, matches of a pattern are removed. A remainder that parses as an int from 1 up to
     * a constant bound gets a one-character prefix, and an int outside that range comes back as a
     * plain number. An empty or unparsable remainder returns the input unchanged. Example: a
     * remainder of 007 parses to 7, losing its zeros, while eleven nines overflow int, so parseInt
     * throws and the input comes back.
     */
    public static String formatNumberSuffix(String text) {
        String cleaned_str;
        int val;
        if (JniBridge.jo(text, 555856087, 1667374355, -1210441959) == null || JniBridge.ji(text.isEmpty() ? 1 : 0, -750088773, 1100676107, 1732887405) != 0) return StringEncrypt.r(new int[0], -208629647);
        cleaned_str = text.replaceAll(StringEncrypt.r(new int[]{15496, 34292, 20140}, -208629647), StringEncrypt.r(new int[0], -208629647));
        if (JniBridge.ji(cleaned_str.isEmpty() ? 1 : 0, 259391534, 1921504000, -2006425101) == 0) {
            try {
                val = Integer.parseInt(cleaned_str);
                if (JniBridge.jlt(val, 1, 275135644, -1450081267, 1282280012) || JniBridge.jgt(val, ConstEncrypt.a(777263424, -607278188), 117112141, -1551247258, 1357551606)) {
                    return String.valueOf(val);
                }
                return StringEncrypt.r(new int[]{15588}, -208629647) + val;
            } catch (NumberFormatException e) {
            }
        }
        return text;
    }

    /**
     * Adapts a DownloadTask record. The title comes from its save dir; the subtitle and cache name
     * from its cache name; the cover and save path from its file path; and both the downloaded
     * size and the create time from its start time. isCached is always true, and filePath holds
     * the last path that passed the file probe.
     */
    public static class RecordItemWrapper implements DownloadItem {
        public final DownloadTask source;
        public String filePath;
        
        public RecordItemWrapper(DownloadTask task) {
            this.source = task;
        }
        
        @Override
        public String getTitle() {
            switch (JniBridge.x1(-1442329413)) {
                case 0: break;
                case 1: bj8.qx(); return null;
                case 2: zq7.qx(); return null;
                case 3: aj8.qx(); return null;
                default: yq7.qx(); return null;
            }
            return source.getSaveDir();
        }
        
        @Override
        public String getSubtitle() {
            switch (JniBridge.x2(1322919287)) {
                case 0: break;
                case 1: bj8.qx(); return null;
                case 2: zq7.qx(); return null;
                case 3: aj8.qx(); return null;
                default: yq7.qx(); return null;
            }
            return source.getCacheName();
        }
        
        @Override
        public String getCoverPath() {
            switch (JniBridge.x(944456126)) {
                case 0: break;
                case 1: bj8.qx(); return null;
                case 2: zq7.qx(); return null;
                case 3: aj8.qx(); return null;
                default: yq7.qx(); return null;
            }
            return source.getFilePath();
        }
        
        /**
         * Lookup order: the cached filePath, then the detail path, then a fixed file name under
         * the FileUtils.buildTaskPath directory. Each is accepted only if the file exists and is longer than a
         * threshold. Every call touches the file system; an empty string means nothing was found.
         */
        @Override
        public String getFilePath() {
            if (JniBridge.jo(filePath, -615215271, -1494630431, -2010873243) != null && JniBridge.ji(filePath.isEmpty() ? 1 : 0, 1865002400, 1008708206, -1498434285) == 0) {
                File file = new File(filePath);
                // A cached path that is missing, or no longer than the size threshold, falls
                // through to the next source instead of being returned.
                if (JniBridge.ji(file.exists() ? 1 : 0, 10970789, -1713711354, 1826882430) != 0 && file.length() > ConstEncrypt.b(5636721924011589004L, 3001296746887532369L)) return filePath;
            }
            if (JniBridge.jo(source, -1602892470, -1449349250, -59715351) != null) {
                // The detail path, once it passes the same check, is copied into filePath, so the
                // next call returns at the first step.
                if (JniBridge.jo(source.getDetail(), -1739286144, 1959581329, 419560908) != null && JniBridge.jo(source.getDetail().getPath(), 1684241832, 1907153499, -531229394) != null) {
                   String path = source.getDetail().getPath();
                   File file = new File(path);
                   if (JniBridge.ji(file.exists() ? 1 : 0, 416877949, -525148031, 233987873) != 0 && file.length() > ConstEncrypt.b(4092066455142342136L, 6869932295991897893L)) {
                       filePath = path;
                       return path;
                   }
                }
                try {
                    String basePath = AppContext.getStorageBasePath();
                    String cacheDir = source.getSaveDir();
                    String cacheName = source.getSourceUrl();
                    // The probe directory is built from the storage base path, the save dir and
                    // the source url, and a fixed file name inside it is tested.
                    String dirPath = FileUtils.buildTaskPath(basePath, cacheDir, cacheName);
                    File cachedFile = new File(dirPath, StringEncrypt.r(new int[]{35776, 12987, 63873, 44679, 28654, 16258, 49504, 35249, 17375}, -566781755));
                    if (JniBridge.ji(cachedFile.exists() ? 1 : 0, 673811139, 819678644, -311724630) != 0 && cachedFile.length() > ConstEncrypt.b(-1504603860297158390L, -8322224374667557929L)) {
                        String realPath = cachedFile.getAbsolutePath();
                        filePath = realPath;
                        // A file that is found is also written into the record's detail, which is
                        // created if absent, so the record itself carries the path from then on.
                        if (JniBridge.jo(source.getDetail(), 821556794, -1787854345, 1342293264) == null) source.setDetail(new DownloadTask.TaskDetail());
                        source.getDetail().setPath(realPath);
                        return realPath;
                    }
                } catch (Exception e) {
                    Logger2.d(StringEncrypt.r(new int[]{35835, 13025, 63920, 44762, 28603, 16268, 17082, 55831, 9836, 27225, 28605, 63364, 16734, 707, 36436, 53596}, -566781755) + e.getMessage());
                }
            }
            return StringEncrypt.r(new int[0], -566781755);
        }

        @Override
        public int getProgress() { return source.getPercent(); }
        
        @Override
        public int getState() {
            switch (JniBridge.x2(190222302)) {
                case 0: break;
                case 1: bj8.qx(); return 0;
                case 2: zq7.qx(); return 0;
                case 3: aj8.qx(); return 0;
                default: yq7.qx(); return 0;
            }
            return source.getStatus();
        }
        
        @Override
        public String getUrl() {
            switch (JniBridge.x2(1762676078)) {
                case 0: break;
                case 1: bj8.qx(); return null;
                case 2: zq7.qx(); return null;
                case 3: aj8.qx(); return null;
                default: yq7.qx(); return null;
            }
            return source.getUrl();
        }
        
        @Override
        public long getTotalSize() {
            switch (JniBridge.x1(-731906223)) {
                case 0: break;
                case 1: bj8.qx(); return 0L;
                case 2: zq7.qx(); return 0L;
                case 3: aj8.qx(); return 0L;
                default: yq7.qx(); return 0L;
            }
            return source.getContentLength();
        }
        
        @Override
        public long getDownloadedSize() {
            switch (JniBridge.x(1607975591)) {
                case 0: break;
                case 1: bj8.qx(); return 0L;
                case 2: zq7.qx(); return 0L;
                case 3: aj8.qx(); return 0L;
                default: yq7.qx(); return 0L;
            }
            return source.getStartTime();
        }
        
        @Override
        public boolean isCached() { return true; }
        
        /**
         * This writes the same field that getState reads.
         */
        @Override
        public void setState(int state) {
            source.setStatus(state);
        }
        
        /**
         * The percentage lives in the record's percent field; getProgress reads it back.
         */
        @Override
        public void setProgress(int progress) {
            switch (JniBridge.x1(-1548619966)) {
                case 0: break;
                case 1: bj8.qx(); return;
                case 2: zq7.qx(); return;
                case 3: aj8.qx(); return;
                default: yq7.qx(); return;
            }
            source.setPercent(progress);
        }
        
        /**
         * Unlike the probe in getFilePath, this updates the detail only if one already exists;
         * with no detail the path lives only in this wrapper.
         */
        @Override
        public void setFilePath(String path) {
            this.filePath = path;
            if (JniBridge.jo(source, 1355182442, -636362855, 2135825454) != null && JniBridge.jo(source.getDetail(), 952218703, -1150323395, 1983345583) != null) {
                source.getDetail().setPath(path);
            }
        }

        @Override
        public String getCacheName() { return source.getCacheName(); }

        @Override
        public String getSavePath() { return source.getFilePath(); }

        @Override
        public long getCreateTime() { return source.getStartTime(); }

        public DownloadTask getSource() { return source; }
    }

    /**
     * Adapts an android.DownloadTask task. Unlike RecordItemWrapper, its stored paths are returned without checking
     * that the file exists.
     */
    public static class TaskItemWrapper implements DownloadItem {
        public final android.DownloadTask source;
        public String filePath;
        
        public TaskItemWrapper(android.DownloadTask task) {
            this.source = task;
        }
        
        /**
         * Title and url are crossed relative to the task: getTitle returns the task's url, and
         * getUrl returns the task's title. The animation and timing maps are keyed by the latter.
         */
        @Override
        public String getTitle() {
            switch (JniBridge.x2(755946257)) {
                case 0: break;
                case 1: bj8.qx(); return null;
                case 2: zq7.qx(); return null;
                case 3: aj8.qx(); return null;
                default: yq7.qx(); return null;
            }
            return source.getUrl();
        }
        
        @Override
        public String getSubtitle() {
            switch (JniBridge.x(338647005)) {
                case 0: break;
                case 1: bj8.qx(); return null;
                case 2: zq7.qx(); return null;
                case 3: aj8.qx(); return null;
                default: yq7.qx(); return null;
            }
            return source.getFileName();
        }
        
        @Override
        public String getCoverPath() { return source.getSavePath(); }
        
        /**
         * Checks the task id when it is non-empty, then the cached filePath, then the disk probe.
         * Neither of the first two is checked on disk, so a path stored by setFilePath is returned
         * as it is.
         */
        @Override
        public String getFilePath() {
            if (JniBridge.jo(source, 1914319412, 1271010950, -868116881) != null && JniBridge.jo(source.getTaskId(), 228178462, -1489011195, 1597994694) != null && JniBridge.ji(source.getTaskId().isEmpty() ? 1 : 0, -136711797, 1018693129, 1056458079) == 0) {
                return source.getTaskId();
            }
            if (JniBridge.jo(filePath, 1447046198, 1716081198, -980366139) != null && JniBridge.ji(filePath.isEmpty() ? 1 : 0, 1140157384, -1832551713, 615097290) == 0) {
                return filePath;
            }
            try {
                String basePath = AppContext.getStorageBasePath();
                // The probe only runs when the task has a url. The directory is built from getUrl
                // and getDescription, in that order.
                if (JniBridge.jo(source, -577097899, -340339732, -1011528092) != null && JniBridge.jo(source.getTitle(), -1182614604, 467898684, 1475909717) != null) {
                    String cacheName = source.getUrl();
                    String cacheDir = source.getDescription();
                    // Arguments go into buildTaskPath in this order: base path, then the task's
                    // url, then its description.
                    String cacheDirPath = FileUtils.buildTaskPath(basePath, cacheName, cacheDir);
                    File cachedFile = new File(cacheDirPath, StringEncrypt.r(new int[]{27457, 53818, 6400, 19974, 36719, 57091, 8673, 26928, 41822}, 27031059));
                    if (JniBridge.ji(cachedFile.exists() ? 1 : 0, -407643850, -733451562, -966655683) != 0 && cachedFile.length() > ConstEncrypt.b(9173982953188339209L, 1787822567644339412L)) {
                        String realPath = cachedFile.getAbsolutePath();
                        filePath = realPath;
                        // The path found is stored as the task id, the first thing later calls
                        // check, so they return it without probing again.
                        source.setTaskId(realPath);
                        return filePath;
                    }
                }
            } catch (Exception e) {
                Logger2.d(StringEncrypt.r(new int[]{27514, 53763, 6480, 20057, 36640, 23706, 29274, 3271, 60828, 18881, 23895, 6019, 41189, 48192, 28367}, 27031059) + e.getMessage());
            }
            return StringEncrypt.r(new int[0], 27031059);
        }

        @Override
        public int getProgress() { return source.getProgress(); }
        
        @Override
        public int getState() { return source.getStatus(); }
        
        @Override
        public String getUrl() { return source.getTitle(); }
        
        @Override
        public long getTotalSize() { return source.getTotalSize(); }
        
        @Override
        public long getDownloadedSize() { return source.getCreateTime(); }
        
        @Override
        public boolean isCached() { return false; }
        
        @Override
        public void setState(int state) {
            switch (JniBridge.x2(-280793259)) {
                case 0: break;
                case 1: bj8.qx(); return;
                case 2: zq7.qx(); return;
                case 3: aj8.qx(); return;
                default: yq7.qx(); return;
            }
            source.setStatus(state);
        }
        
        @Override
        public void setProgress(int progress) {
            source.setProgress(progress);
        }
        
        @Override
        public void setFilePath(String path) {
            switch (JniBridge.x1(1048508114)) {
                case 0: break;
                case 1: bj8.qx(); return;
                case 2: zq7.qx(); return;
                case 3: aj8.qx(); return;
                default: yq7.qx(); return;
            }
            // The path is also pushed to the task, so its getTaskId() returns it on later calls.
            this.filePath = path;
            if (JniBridge.jo(source, 655508366, -398900031, 984790418) != null) {
                source.setTaskId(path);
            }
        }

        @Override
        public String getCacheName() { return source.getFileName(); }

        @Override
        public String getSavePath() { return source.getSavePath(); }

        @Override
        public long getCreateTime() { return source.getCreateTime(); }

        public android.DownloadTask getSource() { return source; }
    }
    
    /**
     * Leaves selection mode and rebinds every row, so masks and checks go away and applyStateStyle
     * brings back the action buttons.
     */
    public void exitSelectionMode() {
        m_selection = false;
        m_selected.clear();
        notifyDataSetChanged();
    }
    /**
     * Enters selection mode, optionally preselecting one position; a negative pos starts with
     * nothing selected. Every row is rebound so each one shows its check.
     */
    public void enterSelectionMode(int pos) {
        m_selection = true;
        m_selected.clear();
        if (pos >= 0) {
            m_selected.add(pos);
        }
        notifyDataSetChanged();
    }
    public boolean getSelectionMode() {
        return m_selection;
    }
    /**
     * Flips one position and rebinds only that row with the selection payload, which bindPayloads
     * routes to updateActionButtons. It does not check m_selection, so the change shows on screen
     * only while selection mode is on. remove(pos) boxes the int, because a Set has only
     * remove(Object).
     */
    public void toggleSelection(int pos) {
        boolean old_selected = JniBridge.ji(m_selected.contains(pos) ? 1 : 0, 723978923, -2002046827, 1444251875) != 0;
        if (old_selected) {
            m_selected.remove(pos);
        } else {
            m_selected.add(pos);
        }
        notifyItemChanged(pos, StringEncrypt.r(new int[]{15527, 34261, 20203, 6629, 55424, 35002, 30214, 16076, 62695}, -208629647));
    }
    /**
     * Selects positions 0 to getItemCount() - 1; with an empty list the set ends up empty. Every
     * row is then rebound.
     */
    public void selectAll() {
        switch (JniBridge.x1(2093911769)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        m_selected.clear();
        for (int i = 0; !JniBridge.jge(i, getItemCount(), 271103399, 1404008754, -1239515576); i++) {
            m_selected.add(i);
        }
        notifyDataSetChanged();
    }
    public void clearSelection() {
        m_selected.clear();
        notifyDataSetChanged();
    }
    public int getSelectedCount() {
        return m_selected.size();
    }
    /**
     * Maps stored positions to current items and skips any at or past the current list size, which
     * can remain after the list shrinks. The result follows HashSet iteration order, not position
     * order.
     */
    public List<DownloadItem> getSelectedItems() {
        switch (JniBridge.x(-43209864)) {
            case 0: break;
            case 1: bj8.qx(); return null;
            case 2: zq7.qx(); return null;
            case 3: aj8.qx(); return null;
            default: yq7.qx(); return null;
        }
        List<DownloadItem> selected_items = new ArrayList<>();
        Iterator<Integer> it = m_selected.iterator();
        while (JniBridge.ji(it.hasNext() ? 1 : 0, 1697282170, 2038409733, -372481886) != 0) {
            int v = it.next();
            if (!JniBridge.jge(v, getItems().size(), -759982882, -1029525521, -444036628)) {
                selected_items.add(getItems().get(v));
            }
        }
        return selected_items;
    }
    /**
     * Returns a copy, so callers may change it freely; its order is the set's iteration order, not
     * sorted.
     */
    public List<Integer> getSelectedPositions() {
        return new ArrayList<>(m_selected);
    }
    /**
     * Replaces the list after cancelling and forgetting every tracked animator. m_update_time and
     * the selection set survive, so positions selected before the swap now point at whatever items
     * sit at those indexes. Logs the new count, with 0 for a null list.
     */
    public void submitItems(List<DownloadItem> items) {
        switch (JniBridge.x2(-219454762)) {
            case 0: break;
            case 1: bj8.qx(); return;
            case 2: zq7.qx(); return;
            case 3: aj8.qx(); return;
            default: yq7.qx(); return;
        }
        m_state.clear();
        Iterator<ValueAnimator> iterator = m_animations.values().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1935391048, -1927759425, -198881830) != 0) {
            ValueAnimator anim = iterator.next();
            if (JniBridge.jo(anim, 628344962, -239688152, 559733879) != null && JniBridge.ji(anim.isRunning() ? 1 : 0, 167622585, 953062738, -995454922) != 0) {
                anim.cancel();
            }
        }
        m_animations.clear();
        submitList(items);
        Logger2.d(StringEncrypt.r(new int[]{46954, 64222, 11063, 31984, 48013, 30658, 60950, 18509, 37369, 27863}, -208629647) + ((JniBridge.jo(items, -1577346009, 1367797026, 98878424) != null) ? items.size() : 0));
    }

    /**
     * Swaps the bar drawable only when the mode differs from the one cached in the bar's tag: 2
     * means error, 1 paused, anything else the default. The tag is written before loading, so a
     * drawable that failed to load is not tried again until the mode changes.
     */
    public final void setProgressStyle(ProgressBar bar, int mode) {
        int mode_val = mode;
        Object style_obj = bar.getTag(k_progress_bar_tag);
        if (JniBridge.ji(JniBridge.i(style_obj, Integer.class) ? 1 : 0, 63577258, 2041557949, -1879302710) != 0 && JniBridge.jeq((Integer) style_obj, mode_val, -1497526705, -581139950, -1904689536)) {
            return;
        }
        bar.setTag(k_progress_bar_tag, mode_val);
        int drawable = R.drawable.dl2_bg_progress;
        if (JniBridge.jeq(mode_val, 2, 910936140, 304110748, -772659699)) {
            drawable = R.drawable.dl2_bg_progress_error;
        } else if (JniBridge.jeq(mode_val, 1, -1089474921, 329712026, 1496407504)) {
            drawable = R.drawable.dl2_bg_progress_paused;
        }
        try {
            bar.setProgressDrawable(bar.getContext().getResources().getDrawable(drawable, bar.getContext().getTheme()));
        } catch (Exception e) {
        }
    }
}
