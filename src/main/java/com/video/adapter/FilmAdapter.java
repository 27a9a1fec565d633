/*
 * Binds FilmBean.DataBean items into one caller-chosen layout, showing a poster, title and overlay
 * labels. A highlight mode, set together with an index and a colour through setHighlight, loads
 * posters with a placeholder, clears card backgrounds and recolours the title. setHighlight
 * rebinds every row so the change shows at once. A long press can open an image preview of the
 * poster over the hosting Activity.
 */
package com.video.adapter;

import android.CardStyles;
import android.ImagePreviewOverlay;
import android.ItemDescriber;
import android.OverlayBinder;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.Objects;

public class FilmAdapter extends BaseQuickAdapter<FilmBean.DataBean, QuickViewHolder> {
    /**
     * The layout for every row. onCreateViewHolder ignores viewType, so the adapter has a single
     * row kind.
     */
    public final int layoutRes;
    public boolean highlightEnabled;
    /**
     * Passed to CardStyles.setTextColors while highlighting; stays -1 until setHighlight sets it.
     */
    public int highlightIndex = -1;
    public int highlightColor = ConstEncrypt.a(741097289, 1783263851);

    public FilmAdapter(
            int layoutRes
    ) {
        super(
                new ArrayList<>()
        );
        this.layoutRes = layoutRes;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(
            Context context,
            ViewGroup parent,
            int viewType
    ) {
        return new QuickViewHolder(
                layoutRes,
                parent
        );
    }

    @Override
    public void onBindViewHolder(
            QuickViewHolder holder,
            int position,
            FilmBean.DataBean item
    ) {
        ImageView imageView = (ImageView) holder.getView(
                R.id.image_view
        );
        String imageUrl = ItemDescriber.getImageUrl(
                item
        );
        // In highlight mode the poster gets a placeholder and the card backgrounds are cleared;
        // otherwise the plain poster load is used.
        if (JniBridge.ji(highlightEnabled ? 1 : 0, -1512292198, -1830805253, -1029320004) != 0) {
            ImageLoader.loadPosterWithPlaceholder(
                    imageView,
                    imageUrl,
                    HomePosterSize.Slot.VERTICAL_GRID_3,
                    CardStyles.placeholderResId
            );
            CardStyles.clearBackgrounds(
                    holder.itemView
            );
        } else {
            ImageLoader.loadPoster(
                    imageView,
                    imageUrl,
                    HomePosterSize.Slot.VERTICAL_GRID_3
            );
        }
        // The listener is replaced on each bind, so it always captures this row's image view and
        // URL. Returning true consumes the long press.
        holder.itemView.setOnLongClickListener(v -> {
            Context context = v.getContext();
            if (JniBridge.ji(JniBridge.i(
                    context,
                    Activity.class
            ) ? 1 : 0, 1845119218, -959859308, 1588219835) != 0) {
                ImagePreviewOverlay.openImage(
                        (Activity) context,
                        imageView,
                        imageUrl
                );
            }
            return true;
        });
        Objects.requireNonNull(item);
        // A null or empty name shows a fixed fallback string.
        holder.setText(
                R.id.tv_drama_title,
                JniBridge.ji(TextUtils.isEmpty(
                        item.getVod_name()
                ) ? 1 : 0, 518166052, -801088443, 993753276) != 0
                        ? StringEncrypt.r(new int[0], 1111152546)
                        : item.getVod_name()
        );
        OverlayBinder.bindOverlays(
                holder.itemView,
                item.getOverlay1(),
                item.getOverlay2(),
                item.getOverlay3()
        );
        // The meta block is always hidden here, while the history adapter shows it.
        holder.setGone(
                R.id.ll_film_meta,
                true
        );
        if (JniBridge.ji(highlightEnabled ? 1 : 0, 1453347920, 933184856, -1801018411) != 0) {
            CardStyles.setTextColors(
                    (TextView) holder.getView(
                            R.id.tv_drama_title
                    ),
                    null,
                    highlightIndex,
                    highlightColor
            );
        }
    }

    /**
     * Stores all three highlight values together and rebinds every row, since rows read them only
     * while binding.
     */
    public void setHighlight(
            boolean enabled,
            int index,
            int color
    ) {
        this.highlightEnabled = enabled;
        this.highlightIndex = index;
        this.highlightColor = color;
        notifyDataSetChanged();
    }
}
