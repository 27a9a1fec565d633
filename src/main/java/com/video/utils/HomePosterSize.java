package com.video.utils;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Poster sizes of the home and catalogue slots: each slot decodes its poster at its own size. */
public final class HomePosterSize {
    /** A slot and its poster size in dp: vertical posters are 3:4, horizontal ones 16:9. */
    public enum Slot {
        LIST_VERTICAL(72, 96),
        STRIP_VERTICAL(100, 133),
        VERTICAL_GRID_3(110, 147),
        HORIZONTAL_GRID_2(170, 96),
        MIXED_VERTICAL(120, 160),
        MIXED_HORIZONTAL(200, 113);

        public final int widthDp;
        public final int heightDp;

        Slot(int widthDp, int heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
        }

        public int widthPx(Context context) {
            return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
        }

        public int heightPx(Context context) {
            return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
        }
    }

    /** Options that decode the poster at the slot's size, cropped to fill it. */
    public static RequestOptions buildRequestOptions(Context context, Slot slot) {
        return new RequestOptions()
                .override(slot.widthPx(context), slot.heightPx(context))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public static RequestOptions requestOptionsFor(Context context, Slot slot) {
        return buildRequestOptions(context, slot);
    }
}
