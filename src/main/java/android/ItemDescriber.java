package android;

import android.text.TextUtils;

import com.video.bean.FilmBean;
import com.video.bean.SearchRankBean;

/**
 * Which picture of a film a cell shows. Films carry a portrait poster (vod_pic), a thumbnail
 * (vod_pic_thumb) and a landscape slide (vod_pic_slide): portrait slots take the poster first,
 * landscape slots the slide first, each falling back to the others.
 */
public abstract class ItemDescriber {
    public static String first(String... urls) {
        for (String url : urls) {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) return url.trim();
        }
        return null;
    }

    public static String verticalPoster(FilmBean.DataBean item) {
        return item == null ? null : first(item.getVod_pic(), item.getVod_pic_thumb(), item.getVod_pic_slide());
    }

    public static String horizontalPoster(FilmBean.DataBean item) {
        return item == null ? null : first(item.getVod_pic_slide(), item.getVod_pic_thumb(), item.getVod_pic());
    }

    public static String resolveImageUrl(FilmBean.DataBean item, boolean horizontal) {
        return horizontal ? horizontalPoster(item) : verticalPoster(item);
    }

    /** Film cells show the portrait poster, rank cells the landscape one. */
    public static String coverOf(FilmBean.DataBean item, boolean isFilm) {
        return resolveImageUrl(item, !isFilm);
    }

    /** The poster slot (bindPosterSlot) is landscape; the mixed vertical cell is portrait. */
    public static String describeSearch(FilmBean.DataBean item, boolean fromSlot) {
        return resolveImageUrl(item, fromSlot);
    }

    public static String describePoster(FilmBean.DataBean item) {
        return horizontalPoster(item);
    }

    public static String describeVertical(FilmBean.DataBean item) {
        return verticalPoster(item);
    }

    public static String horizontalCoverFor(FilmBean.DataBean item) {
        return horizontalPoster(item);
    }

    public static String verticalCoverFor(FilmBean.DataBean item) {
        return verticalPoster(item);
    }

    public static String getPosterUrl(FilmBean.DataBean item) {
        return verticalPoster(item);
    }

    public static String getImageUrl(FilmBean.DataBean item) {
        return verticalPoster(item);
    }

    public static String posterUrl(SearchRankBean.SearchRankItem item) {
        return item == null ? null : first(item.getVodPic(), item.getVodPicThumb(), item.getVodPicSlide());
    }

    /** The picture a rank cell shows in a feed layout: landscape for rows of two, else portrait. */
    public static String gridPosterUrl(SearchRankBean.SearchRankItem item, int layout) {
        if (item == null) return null;
        if (EmbedUtils.isMultiColumn(layout)) return posterUrl(item);
        return first(item.getVodPicSlide(), item.getVodPicThumb(), item.getVodPic());
    }

    public static String describe(SearchRankBean.SearchRankItem item, int layout) {
        return gridPosterUrl(item, layout);
    }
}
