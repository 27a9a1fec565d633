/*
 * Binds film entries into horizontal cards built from item_search_rank_layout, filling the poster,
 * name, blurb and overlay badges, and optionally recoloring the two text views. Each guarded entry
 * point first asks JniBridge for a state. Only state 0 does the real work; states 1, 2 and 3 run
 * their own handlers and any other value runs DefaultStateHandler. setDisplayStyle writes the
 * three style fields and then rebinds every row, and onBindViewHolder reads those fields on each
 * bind, so a style change becomes visible only through that rebind. A long press on a card can
 * open a full preview of its poster.
 */
package com.video.adapter;

import android.CardStyles;
import android.DefaultStateHandler;
import android.ImagePreviewOverlay;
import android.ItemDescriber;
import android.OverlayBinder;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.FilmBean;
import com.video.utils.HomePosterSize;
import com.video.utils.ImageLoader;

import java.util.ArrayList;

public class FilmHorizontalAdapter extends BaseQuickAdapter<FilmBean.DataBean, QuickViewHolder> {
    /**
     * Text color passed to CardStyles.setTextColors. It is used only when the overlay check in
     * onBindViewHolder passes, so its WHITE default has no effect until the overlay mode is on.
     */
    public int highlightColor = Color.WHITE;
    /**
     * Style argument for CardStyles.setTextColors. It starts from ConstEncrypt.a and is replaced
     * on each setDisplayStyle call.
     */
    public int highlightStyle = ConstEncrypt.a(-460998533, -1562118823);
    /**
     * Defaults to false. It selects both the placeholder poster path and the text recoloring in
     * onBindViewHolder.
     */
    public boolean overlayEnabled;
    /**
     * Fixed in the constructor, so every holder this adapter creates inflates the same layout.
     */
    public final int layoutResId;

    public FilmHorizontalAdapter() {
        super(new ArrayList<>());
        layoutResId = R.layout.item_search_rank_layout;
    }

    /**
     * Helper that is not an override. It is reached only through onCreateViewHolder after that
     * method's state check returns 0.
     */
    public QuickViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutResId, parent);
    }

    /**
     * Marked Nullable because every non-zero state returns null after its handler runs. Only state
     * 0 produces a holder.
     */
    @Nullable
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Native integrity check: a non-zero state runs its handler instead of the normal work.
        int state = JniBridge.x2(1250651913);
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

    /**
     * Binding runs in a fixed order after the state check: poster, long-press listener, texts,
     * overlay badges, then the optional text colors. The colors come last so they apply on top of
     * the freshly set text.
     */
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable FilmBean.DataBean item) {
        int state = JniBridge.x(196195604);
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
        // The ImageView and URL are captured by the long-press lambda below, so the preview always
        // shows this row's poster.
        ImageView imageView = (ImageView) holder.getView(R.id.image_view);
        String imageUrl = ItemDescriber.getPosterUrl(item);
        // When the check on overlayEnabled is non-zero, the poster loads with
        // CardStyles.placeholderResId and the card backgrounds are cleared. Otherwise the plain
        // loader is used with the same HORIZONTAL_GRID_2 slot.
        if (JniBridge.ji(overlayEnabled ? 1 : 0, -2041008471, -1411654753, -669333525) != 0) {
            ImageLoader.loadPosterWithPlaceholder(imageView, imageUrl, HomePosterSize.Slot.HORIZONTAL_GRID_2, CardStyles.placeholderResId);
            CardStyles.clearBackgrounds(holder.itemView);
        } else {
            ImageLoader.loadPoster(imageView, imageUrl, HomePosterSize.Slot.HORIZONTAL_GRID_2);
        }
        // The listener is replaced on every bind, so a recycled view never keeps a previous item's
        // URL. On a non-zero state it returns false and leaves the press unconsumed. On state 0 it
        // returns true even when the context check fails and no preview opens.
        holder.itemView.setOnLongClickListener(v -> {
            int clickState = JniBridge.x(635925319);
            if (clickState != 0) {
                if (clickState != 1) {
                    if (clickState != 2) {
                        if (clickState != 3) {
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
                return false;
            }
            Context context = v.getContext();
            // The context is cast to Activity only after the check on it passes, because openImage
            // needs an Activity.
            if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 607091545, -906065547, 407388401) != 0) {
                ImagePreviewOverlay.openImage((Activity) context, imageView, imageUrl);
            }
            return true;
        });
        // An empty name is replaced by the StringEncrypt.r fallback so the view never keeps stale
        // text. The blurb below uses the same fallback.
        holder.setText(R.id.tv_name,
                JniBridge.ji(TextUtils.isEmpty(item.getVod_name()) ? 1 : 0, 46663835, 1759487599, -1618076631) != 0
                ? StringEncrypt.r(new int[0], -128882956) : item.getVod_name());
        holder.setText(R.id.tv_explain,
                JniBridge.ji(TextUtils.isEmpty(item.getVod_blurb()) ? 1 : 0, -160623405, -1747162961, -1809264991) != 0
                ? StringEncrypt.r(new int[0], -128882956) : item.getVod_blurb());
        OverlayBinder.bindOverlays(holder.itemView, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
        // When this check fails, nothing resets the colors here, so the text keeps whatever the
        // layout or an earlier bind on this recycled holder left.
        if (JniBridge.ji(overlayEnabled ? 1 : 0, 1444707518, -1185877101, 450182640) != 0) {
            CardStyles.setTextColors((TextView) holder.getView(R.id.tv_name), (TextView) holder.getView(R.id.tv_explain), highlightColor, highlightStyle);
        }
    }

    /**
     * Stores all three style values together. Callers must pass the full style each time, because
     * none of the values is kept from an earlier call.
     */
    public void setDisplayStyle(boolean enabled, int textColor, int textStyle) {
        int state = JniBridge.x1(-1824749104);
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
        overlayEnabled = enabled;
        highlightColor = textColor;
        highlightStyle = textStyle;
        // Rebinds all rows so visible cards pick up the new style. Without this call, only rows
        // bound later would change.
        notifyDataSetChanged();
    }
}
