package android;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.video.bean.FilmBean;
import com.video.bean.FilmHomeCategoriesBean;

import java.util.List;

/** Glide helpers of the home feed and slices: request options, cover choice and preloading. */
public abstract class GlideImageUtils {
    /** Posters of a category preloaded ahead of the feed: the first few of each. */
    public static final int PRELOAD_PER_CATEGORY = 6;

    public static RequestOptions createRequestOptions(Context context) {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop();
    }

    public static boolean canLoad(Context context) {
        return context != null && !(context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed()));
    }

    /** Fetches an image into Glide's cache so it shows at once when its view binds. */
    public static void preloadImage(Context context, String url) {
        if (!canLoad(context) || TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) return;
        Glide.with(context).load(url.trim()).apply(createRequestOptions(context)).preload();
    }

    /** The cover a category shows: its own cover image, else the first poster among its films. */
    public static String resolveCoverImage(FilmHomeCategoriesBean.CategoryBean category) {
        if (category == null) return null;
        if (!TextUtils.isEmpty(category.getCover_img())) return category.getCover_img();
        List<FilmBean.DataBean> items = category.getItems();
        if (items == null) return null;
        for (FilmBean.DataBean item : items) {
            if (item != null && !TextUtils.isEmpty(item.getVod_pic())) return item.getVod_pic();
        }
        return null;
    }

    public static void preloadCategories(Context context, List categories) {
        if (!canLoad(context) || categories == null) return;
        for (Object o : categories) {
            if (!(o instanceof FilmHomeCategoriesBean.CategoryBean)) continue;
            List<FilmBean.DataBean> items = ((FilmHomeCategoriesBean.CategoryBean) o).getItems();
            if (items == null) continue;
            for (int i = 0; i < items.size() && i < PRELOAD_PER_CATEGORY; i++) {
                FilmBean.DataBean item = items.get(i);
                if (item != null) preloadImage(context, item.getVod_pic());
            }
        }
    }
}
