package android;

import android.text.TextUtils;

import com.video.bean.AhailoveBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * How a home channel (AhailoveBean.ListBean) shows: its id, whether it embeds a web page, shows
 * the banner carousel or the recent-hot section, and in which layout. A switch counts as on only
 * when its value is 1; an absent value is off.
 */
public abstract class RecentHotRules {
    /** Recent-hot layouts: rows of two posters (the default), rank chunks of three, one film strip. */
    public static final int LAYOUT_ROWS = 1;
    public static final int LAYOUT_RANK = 2;
    public static final int LAYOUT_STRIP = 3;

    /** The page an embedded channel shows: its page address, or its HTML when it has no address. */
    public static final class ResolvedTarget {
        public final boolean useHtml;
        public final String content;
        public final int id;

        public ResolvedTarget(boolean useHtml, String content, int id) {
            this.useHtml = useHtml;
            this.content = content;
            this.id = id;
        }

        /** Tells two targets apart: the address, or the channel id and the HTML's hash. */
        public String describe() {
            return useHtml ? "html:" + id + ":" + (content == null ? 0 : content.hashCode()) : content;
        }
    }

    public static boolean on(Integer flag) {
        return flag != null && flag == 1;
    }

    public static int orDefault(int defaultValue, Integer value) {
        return value == null ? defaultValue : value;
    }

    public static AhailoveBean.ListBean itemAt(List list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        Object item = list.get(index);
        return item instanceof AhailoveBean.ListBean ? (AhailoveBean.ListBean) item : null;
    }

    public static int getId(AhailoveBean.ListBean item) {
        return item == null ? 0 : orDefault(0, item.getId());
    }

    public static int idAt(List list, int index) {
        return getId(itemAt(list, index));
    }

    public static boolean hasIdAt(List list, int index) {
        return idAt(list, index) > 0;
    }

    public static String idStringAt(List list, int index) {
        int id = idAt(list, index);
        return id > 0 ? String.valueOf(id) : "";
    }

    /** A channel embeds a web page when its switch is on and it has an address or HTML. */
    public static boolean isEmbedWeb(AhailoveBean.ListBean item) {
        return item != null && on(item.getEmbedWeb())
                && (!TextUtils.isEmpty(item.getWebUrl()) || !TextUtils.isEmpty(item.getWebHtml()));
    }

    /** An embedded channel whose page replaces the feed content. */
    public static boolean isEmbedContent(AhailoveBean.ListBean item) {
        return isEmbedWeb(item) && on(item.getEmbedContentMode());
    }

    public static boolean isEmbedPreload(AhailoveBean.ListBean item) {
        return isEmbedWeb(item) && on(item.getEmbedPreload());
    }

    /** The page of an embedded channel: its address first, else its HTML; null when it embeds none. */
    public static ResolvedTarget resolveTarget(AhailoveBean.ListBean item) {
        if (!isEmbedWeb(item)) return null;
        if (!TextUtils.isEmpty(item.getWebUrl())) return new ResolvedTarget(false, item.getWebUrl().trim(), getId(item));
        return new ResolvedTarget(true, item.getWebHtml(), getId(item));
    }

    public static boolean showsCarousel(AhailoveBean.ListBean item) {
        return item != null && on(item.getShowCarousel());
    }

    public static boolean showsCarousel(List list, int index) {
        return showsCarousel(itemAt(list, index));
    }

    public static boolean hasCarousel(AhailoveBean.ListBean item) {
        return showsCarousel(item);
    }

    public static boolean isShowRecentHot(AhailoveBean.ListBean item) {
        return item != null && on(item.getShowRecentHot());
    }

    public static boolean showsRecentHot(List list, int index) {
        return isShowRecentHot(itemAt(list, index));
    }

    public static boolean showsRecentHotAt(List list, int index) {
        return showsRecentHot(list, index);
    }

    /** A section that shows the carousel or the recent-hot list (or both). */
    public static boolean isRecentOrHotSection(List list, int index) {
        return showsCarousel(list, index) || showsRecentHot(list, index);
    }

    public static int getRecentHotLayout(AhailoveBean.ListBean item) {
        int layout = item == null ? LAYOUT_ROWS : orDefault(LAYOUT_ROWS, item.getRecentHotLayout());
        return layout == LAYOUT_RANK || layout == LAYOUT_STRIP ? layout : LAYOUT_ROWS;
    }

    /**
     * The rank data's poster layout as an Integer: Gson reads the key as any JSON type, so a
     * number (2.0) or a numeric text ("2") gives its whole value; anything else gives null.
     */
    public static Integer posterLayout(Object raw) {
        if (raw instanceof Number) return ((Number) raw).intValue();
        if (raw instanceof String) {
            try {
                return (int) Double.parseDouble(((String) raw).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** Layouts whose posters stand as vertical cells of three (the rank chunks). */
    public static boolean isVerticalGrid(int layout) {
        return layout == LAYOUT_RANK;
    }

    public static int recentHotLayoutAt(List list, int index) {
        return getRecentHotLayout(itemAt(list, index));
    }

    /** Posters a row holds in a layout: three in rank chunks, one strip, two otherwise. */
    public static int columnCountAt(List list, int index) {
        int layout = recentHotLayoutAt(list, index);
        return layout == LAYOUT_RANK ? 3 : layout == LAYOUT_STRIP ? 1 : 2;
    }

    /**
     * The feed layout of a section: its recent-hot layout when it shows the recent-hot list,
     * else the poster layout the rank data gives (rows by default).
     */
    public static int resolveColumnsAt(List list, int index, Integer posterLayout) {
        if (showsRecentHot(list, index)) return recentHotLayoutAt(list, index);
        return orDefault(LAYOUT_ROWS, posterLayout);
    }

    /** How many recent-hot items a section shows; 0 when it does not say. */
    public static int recentHotCountAt(List list, int index) {
        AhailoveBean.ListBean item = itemAt(list, index);
        return item == null ? 0 : Math.max(0, orDefault(0, item.getRecentHotCount()));
    }

    public static String recentHotTitle(AhailoveBean.ListBean item) {
        return item == null || item.getRecentHotTitle() == null ? "" : item.getRecentHotTitle();
    }

    public static int chipModeOf(AhailoveBean.ListBean item) {
        return item == null ? 0 : orDefault(0, item.getRecentHotChipMode());
    }

    /** Orders channels by position, lowest first; channels without a position go last. */
    public static void sortByPosition(List list) {
        if (list == null) return;
        Collections.sort((List<AhailoveBean.ListBean>) list, Comparator.comparing(
                (AhailoveBean.ListBean item) -> item == null || item.getPosition() == null ? Integer.MAX_VALUE : item.getPosition()));
    }

    /** The channels to show: present, with an id, and not switched off (enabled 0). */
    public static List<AhailoveBean.ListBean> filterEnabled(List list) {
        List<AhailoveBean.ListBean> out = new ArrayList<>();
        if (list == null) return out;
        for (Object o : list) {
            if (!(o instanceof AhailoveBean.ListBean)) continue;
            AhailoveBean.ListBean item = (AhailoveBean.ListBean) o;
            if (getId(item) > 0 && (item.getEnabled() == null || item.getEnabled() != 0)) out.add(item);
        }
        return out;
    }

    public static void normalize(List list) {
        sortByPosition(list);
    }

    public static List<AhailoveBean.ListBean> filter(List list) {
        return filterEnabled(list);
    }

    /** A channel whose feed can be fetched ahead: a plain feed, not an embedded page. */
    public static boolean isPrefetchable(AhailoveBean.ListBean item) {
        return item != null && !isEmbedContent(item);
    }

    public static boolean hasPage(AhailoveBean.ListBean item) {
        return getId(item) > 0;
    }

    public static int pageIdOf(AhailoveBean.ListBean item) {
        return getId(item);
    }
}
