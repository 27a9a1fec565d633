/*
 * Builds Glide request options sized to the screen width and the dp_210 dimension, and uses them
 * to preload bitmaps. preloadCategoryImages walks a category list, picks one cover URL per
 * category through resolveCoverImage, and hands each nonblank URL to preloadImage, with a cap of
 * five preloads. resolveCoverImage prefers the category's own cover image and otherwise uses its
 * first item. createRequestOptions and resolveCoverImage return null when their JniBridge switch
 * gives a nonzero code.
 */
package android;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.bean.FilmBean;
import com.video.bean.FilmHomeCategoriesBean;

import java.util.Iterator;
import java.util.List;

/**
 * Creates Glide request options and opportunistically warms category covers.
 */
public abstract class ImageRequestFactory {
    /**
     * The most images one preloadCategoryImages call starts; skipped blank covers do not count
     * toward it.
     */
    private static final int PRELOAD_LIMIT = 5;

    public static RequestOptions createRequestOptions(@NonNull Context context) {
        switch (JniBridge.x1(-463580879)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return null;
            case 2:
                CheckCodeTwoHandler.handle();
                return null;
            case 3:
                CheckCodeThreeHandler.handle();
                return null;
            default:
                CheckCodeOtherHandler.handle();
                return null;
        }

        // The width is the full screen width in pixels and the height is the dp_210 dimension in
        // pixels, so a 1080-pixel-wide screen gives a 1080-wide target.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = context.getResources().getDimensionPixelSize(R.dimen.dp_210);

        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk. override
        // fixes the decode size, so a preload and a later display with the same options can share
        // the cached result.
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .override(w, h)
                .priority(Priority.IMMEDIATE)
                .dontAnimate();
    }

    public static void preloadImage(@Nullable Context context, @Nullable String url) {
        if (JniBridge.jo(context, 831287659, -312657008, 692647974) != null
                && JniBridge.ji(ScriptHelper.isBlank(url) ? 1 : 0, -1472231187, 155151813, 1419335669) == 0) {
            // The application context keeps the preload request from being tied to an activity's
            // lifecycle.
            Context app = context.getApplicationContext();
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            int targetWidth = dm.widthPixels;
            int targetHeight = app.getResources().getDimensionPixelSize(R.dimen.dp_210);

            // The URL is trimmed before loading, and the preload size equals the override size in
            // createRequestOptions.
            Glide.with(app)
                    .asBitmap()
                    .load(url.trim())
                    .apply(createRequestOptions(app))
                    .preload(targetWidth, targetHeight);
        }
    }

    public static void preloadCategoryImages(@Nullable Context context,
                                             @Nullable List<FilmHomeCategoriesBean.CategoryBean> categories) {
        if (JniBridge.jo(context, 462874594, -1764808575, 2025881022) == null
                || JniBridge.jo(categories, 424798491, 518889200, -232405706) == null) {
            return;
        }
        Iterator<FilmHomeCategoriesBean.CategoryBean> iterator = categories.iterator();
        int count = 0;
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -2117788823, 1542259784, 800173564) != 0) {
            FilmHomeCategoriesBean.CategoryBean bean = iterator.next();
            // A null entry ends the whole loop, as does reaching PRELOAD_LIMIT. For example, with
            // covers a, blank, b, null, c, only a and b are preloaded.
            if (JniBridge.jo(bean, 440954061, -1491803612, 1220885556) == null
                    || !JniBridge.jlt(count, PRELOAD_LIMIT, 992758567, 1427389737, -1683897133)) {
                break;
            }
            String imageUrl = resolveCoverImage(bean);
            // A blank cover is skipped without incrementing count.
            if (JniBridge.ji(ScriptHelper.isBlank(imageUrl) ? 1 : 0, 2066648931, -1228824163, 947297315) != 0) {
                continue;
            }
            preloadImage(context, imageUrl);
            count++;
        }
    }

    @Nullable
    public static String resolveCoverImage(@Nullable FilmHomeCategoriesBean.CategoryBean categoryBean) {
        switch (JniBridge.x(-737053082)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return null;
            case 2:
                CheckCodeTwoHandler.handle();
                return null;
            case 3:
                CheckCodeThreeHandler.handle();
                return null;
            default:
                CheckCodeOtherHandler.handle();
                return null;
        }

        if (JniBridge.jo(categoryBean, -1524079584, -1561177192, -230455963) == null) {
            return null;
        }
        // A nonblank cover image wins and is returned trimmed.
        if (JniBridge.ji(ScriptHelper.isBlank(categoryBean.getCover_img()) ? 1 : 0,
                103237587, -1993101850, 2056083688) == 0) {
            return categoryBean.getCover_img().trim();
        }
        List<FilmBean.DataBean> items = categoryBean.getItems();
        // A null or empty item list gives null.
        if (JniBridge.jo(items, -1438044074, 1750286988, 931381255) == null
                || JniBridge.ji(items.isEmpty() ? 1 : 0, -304815692, 1688789621, 2095427868) != 0) {
            return null;
        }
        FilmBean.DataBean item = items.stream().findFirst().orElse(null);
        // Only the first item is used; the flag passed on is true for horizontal or mixed
        // categories.
        boolean isHorizontalCategory =
                JniBridge.ji(categoryBean.isHorizontal() ? 1 : 0, 231976372, 370860862, -296682409) != 0
                || JniBridge.ji(categoryBean.isMixed() ? 1 : 0, 632397047, -340165754, 999380396) != 0;
        return ItemDescriber.resolveImageUrl(item, isHorizontalCategory);
    }
}
