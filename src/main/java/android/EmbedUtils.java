/*
 * Reads display settings from each list item and turns them into flags, counts, layout ids (1 to
 * 3), ids and web targets. The methods that take a list and an index pass through itemAt, so a
 * null list or an out-of-range index behaves exactly like a null item. Many methods first check a
 * JniBridge result: any nonzero value calls trigger on one of four GuardResponse classes (for 1,
 * 2, 3 or anything else) and returns false, 0 or null without reading the item. No state is kept,
 * and sortByPosition is the only method that changes its argument.
 */
package android;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AhailoveBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 首页 ahailove 列表项（{@link AhailoveBean.ListBean}）的配置解析工具。
 * <p>
 * 部分方法先做 JniBridge 校验，结果非 0 时交给对应的 GuardResponse 处理并返回默认值。
 */
public abstract class EmbedUtils {

    /**
     * 是否启用。没传/传 1 都算启用。
     */
    public static boolean isEnabled(@Nullable AhailoveBean.ListBean item) {
        // A nonzero result returns false, so to callers such as showsCarousel,
        // showsRecentHotSection and filterEnabled a fired guard looks the same as a disabled item.
        int check = JniBridge.x2(1560684336);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return false;
        }
        if (item == null) {
            return false;
        }
        Integer enabled = item.getEnabled();
        // A missing flag counts as enabled, but any other value does. For example, 0 or 2 both
        // give false.
        return enabled == null || enabled == 1;
    }

    /**
     * "剧目更新"展示数量。没传/小于 1 就退回 2。
     */
    public static int getRecentHotCount(@Nullable AhailoveBean.ListBean item) {
        if (item == null) {
            return 2;
        }
        Integer value = item.getRecentHotCount();
        // There is no upper cap, so 5 stays 5, while 0 or a negative value falls back to 2.
        return value != null && value >= 1 ? value : 2;
    }

    /**
     * 剧目布局。
     *
     * @return 1 单列（默认）/ 2 / 3
     */
    public static int getRecentHotLayout(@Nullable AhailoveBean.ListBean item) {
        // The guard fallback is 0, which is outside the 1 to 3 range this method otherwise
        // returns. Callers see 0 as "not 2 and not 3": columnCount uses span 2, and isMultiColumn
        // gives false.
        int check = JniBridge.x1(-1004488690);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return 0;
        }
        if (item == null) {
            return 1;
        }
        Integer layout = item.getRecentHotLayout();
        if (layout == null) {
            return 1;
        }
        // Only 2 and 3 pass through unchanged. For example, 0 or 4 maps to 1, the same as a
        // missing value.
        if (layout == 2) {
            return 2;
        }
        if (layout == 3) {
            return 3;
        }
        // 其他值都当默认处理
        return 1;
    }

    /**
     * 解析布局 id，override 合法时优先。
     */
    public static int resolveColumns(@Nullable AhailoveBean.ListBean item, @Nullable Integer override) {
        // Despite the name, the result is a layout id, not a column count.
        int check = JniBridge.x1(-3218244);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return 0;
        }
        // For example, item layout 1 with override 3 gives 3, and override 5 is invalid and keeps
        // 1. If the nested guard in getRecentHotLayout fires and override is null, the result is
        // 0.
        int resolved = getRecentHotLayout(item);
        return orDefault(resolved, override);
    }

    /**
     * 按展示数量和布局计算列数。布局 2 的最小列数为 3，布局 1 为 2。
     */
    public static int columnCount(@Nullable AhailoveBean.ListBean item) {
        // The count is floored at 2 and the layout falls back to 1 before the choice below, so a
        // null item gives computeColumnCount(2, 2).
        int n = getRecentHotCount(item);
        int layout = getRecentHotLayout(item);
        if (layout == 3) {
            // For layout 3 the count is raised to at least a constant, and it is returned directly
            // without passing through computeColumnCount.
            return Math.max(n, ConstEncrypt.a(-659241506, 757954309));
        }
        // Layout 2 uses a minimum span of 3 and every other value uses 2. For example, n=4 with
        // layout 1 gives computeColumnCount(4, 2): 4 >= 2*2 picks tier 3.
        return computeColumnCount(n, layout != 2 ? 2 : 3);
    }

    /** 第 i 个条目的 {@link #columnCount}。 */
    public static int columnCountAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        // An out-of-range index resolves as a null item, so the result is the same as for count 2
        // with layout 1.
        return columnCount(itemAt(data, i));
    }

    /**
     * 该条目是否要显示轮播区域。
     * 未传或非 0 → 展示；传 0 → 不展示。未启用或嵌入网页时不展示。
     */
    public static boolean showsCarousel(@Nullable AhailoveBean.ListBean item) {
        // The guards run in order: this check, then the one inside isEnabled, then the one inside
        // isEmbedWeb. Any of them can force false.
        int check = JniBridge.x2(915558048);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return false;
        }
        if (item == null) {
            return false;
        }
        if (!isEnabled(item)) {
            return false;
        }
        // 嵌入Web时轮播区域不展示
        if (isEmbedWeb(item)) {
            return false;
        }
        Integer showCarousel = item.getShowCarousel();
        // Any nonzero value shows the carousel, for example 5. Note that isShowRecentHot accepts
        // only 1.
        return showCarousel == null || showCarousel != 0;
    }

    /**
     * 该条目是否要显示"最近更新"(剧目更新)区域。
     * 未传或传 1 → 展示；其他 → 不展示。
     */
    public static boolean isShowRecentHot(@Nullable AhailoveBean.ListBean item) {
        // There is no enabled check or guard here. A disabled item with showRecentHot missing
        // still returns true, and showsRecentHotAt inherits this.
        if (item == null) {
            return false;
        }
        Integer showRecentHot = item.getShowRecentHot();
        return showRecentHot == null || showRecentHot == 1;
    }

    /**
     * 是否渲染「热度/更新」子区域：条目启用，且要显示最近更新或 chip 模式大于 0。
     */
    public static boolean showsRecentHotSection(@Nullable AhailoveBean.ListBean item) {
        int check = JniBridge.x1(-934584697);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return false;
        }
        if (!isEnabled(item)) {
            return false;
        }
        // For example, showRecentHot=0 on an enabled item still renders the section when
        // chipModeOf returns a value above 0.
        return isShowRecentHot(item) || hasChipMode(item);
    }

    /** 第 i 个剧目条目「是否展示」，越界视为不展示。 */
    public static boolean showsRecentHotAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        return isShowRecentHot(itemAt(data, i));
    }

    /**
     * 第 i 个条目是否要显示轮播，越界视为不展示。
     */
    public static boolean showsCarouselAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        return showsCarousel(itemAt(data, i));
    }

    /** 第 i 个条目的 {@link #getRecentHotCount}。 */
    public static int recentHotCountAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        return getRecentHotCount(itemAt(data, i));
    }

    /**
     * 第 i 个条目的 {@link #getRecentHotLayout}。
     */
    public static int recentHotLayoutAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        // The guard fallback 0 replaces the 1 that getRecentHotLayout would give for a missing
        // item.
        int check = JniBridge.x(147218252);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return 0;
        }
        return getRecentHotLayout(itemAt(data, i));
    }

    /**
     * 条目的 id，没有或不大于 0 → 0。
     */
    public static int itemId(@Nullable AhailoveBean.ListBean item) {
        if (item == null) {
            return 0;
        }
        Integer id = item.getId();
        // Negative ids also collapse to 0. Because of this, idAt, hasIdAt and getWebContent can
        // use 0 as the single "no id" marker.
        return id != null && id > 0 ? id : 0;
    }

    /**
     * 第 i 个条目的 {@link #resolveColumns}。
     */
    public static int resolveColumnsAt(@Nullable List<AhailoveBean.ListBean> data, int i,
                                       @Nullable Integer override) {
        return resolveColumns(itemAt(data, i), override);
    }

    /**
     * 取 {@code data[i]}，列表为空或越界返回 null。
     */
    @Nullable
    public static AhailoveBean.ListBean itemAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        // The null test comes first, so size() is never called on a null list. An index of -1 or
        // size() gives null.
        return data != null && i >= 0 && i < data.size() ? data.get(i) : null;
    }

    /**
     * 第 i 个条目的 id 转成 String。
     */
    @Nullable
    public static String idStringAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        int check = JniBridge.x1(922784303);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return null;
        }
        // An item with no id produces the string "0", not null. Null comes only from the guard.
        return String.valueOf(idAt(data, i));
    }

    /**
     * 第 i 个条目的 id，没有/越界/无效 → 0。
     */
    public static int idAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        return itemId(itemAt(data, i));
    }

    /**
     * 第 i 个条目是否有合法 id。
     */
    public static boolean hasIdAt(@Nullable List<AhailoveBean.ListBean> data, int i) {
        // This is false for a missing item, a missing id, or an id of 0 or below.
        return idAt(data, i) > 0;
    }

    /**
     * 标题文本，未传或为空时给默认标题。返回前 trim。
     */
    public static String getRecentHotTitle(@Nullable AhailoveBean.ListBean item) {
        int check = JniBridge.x1(-145373629);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return null;
        }
        // The getter is called twice, and the second call is trimmed. A whitespace-only title such
        // as "  " trims to empty and gets the default.
        if (item != null && item.getRecentHotTitle() != null) {
            String t = item.getRecentHotTitle().trim();
            return t.isEmpty() ? StringEncrypt.r(new int[]{37484, 50118, 7939, 23620}, -1661920818) : t;
        }
        // The default title is also returned for a null item or a null title. The return is only
        // null when the guard fires, even though the method is not marked @Nullable.
        return StringEncrypt.r(new int[]{37484, 50118, 7939, 23620}, -1661920818);
    }

    /**
     * chip 模式大于 0 即视为开启。
     */
    public static boolean hasChipMode(@Nullable AhailoveBean.ListBean item) {
        return chipModeOf(item) > 0;
    }

    /**
     * 渲染 chip 用的模式，由 {@link ChipIconLoader#sanitizeIndex} 规整；空条目为 0。
     */
    public static int chipModeOf(@Nullable AhailoveBean.ListBean item) {
        int check = JniBridge.x2(1055685105);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return 0;
        }
        if (item == null) {
            return 0;
        }
        // The raw Integer, which may be null, is passed straight to sanitizeIndex. hasChipMode
        // then treats any result above 0 as on.
        return ChipIconLoader.sanitizeIndex(item.getRecentHotChipMode());
    }

    /**
     * 是否开启网页渲染。要求 embedWeb=1，且按 HTML 内容渲染或有非空 webUrl。
     */
    public static boolean isEmbedWeb(@Nullable AhailoveBean.ListBean item) {
        if (item == null) {
            return false;
        }
        Integer embed = item.getEmbedWeb();
        // Only exactly 1 opts in. For example, null, 0 or 2 all give false before the content mode
        // or URL is looked at.
        if (embed == null || embed != 1) {
            return false;
        }
        // 有HTML内容则 不需要检查URl
        if (isEmbedContent(item)) {
            return true;
        }
        String url = item.getWebUrl();
        // A URL made only of spaces does not count, so resolveTarget can rely on a non-blank URL
        // whenever it reaches its URL branch.
        return url != null && !url.trim().isEmpty();
    }

    /**
     * 是否预加载 WebView (embedPreload=1)。
     */
    public static boolean isEmbedPreload(@Nullable AhailoveBean.ListBean item) {
        if (item == null) {
            return false;
        }
        Integer preload = item.getEmbedPreload();
        // Unlike isEnabled, a missing value here means off.
        return preload != null && preload == 1;
    }

    /**
     * 是否作为 HTML 内容直接渲染 (embedContentMode=2)。
     */
    public static boolean isEmbedContent(@Nullable AhailoveBean.ListBean item) {
        if (item == null) {
            return false;
        }
        Integer content = item.getEmbedContentMode();
        // Only 2 selects HTML mode. Any other value, including null, makes isEmbedWeb and
        // resolveTarget fall back to webUrl.
        return content != null && content == 2;
    }

    /**
     * 取要渲染的 HTML：优先 webHtml，否则按条目 id 从 {@link AdStateManager} 取。
     */
    public static String getWebContent(@Nullable AhailoveBean.ListBean item) {
        int check = JniBridge.x1(-135445531);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return null;
        }
        // A non-empty webHtml always wins, even when the id lookup would also succeed.
        if (item == null) return null;
        String html = item.getWebHtml();
        // TextUtils.isEmpty does not trim, so a webHtml of "  " is returned as "". resolveTarget
        // then treats that empty result as not renderable.
        if(!TextUtils.isEmpty(html)) return html.trim();
        int id = itemId(item); 
        // Without a positive id there is no key for the lookup, so null is returned without
        // calling AdStateManager.
        if(id <= 0) return null;
        String status = AdStateManager.getStatus(id);
        return TextUtils.isEmpty(status) ? null : status.trim();
    }

    /**
     * 条目要绑到内嵌网页的目标，不可渲染时返回 null。
     */
    @Nullable
    public static ResolvedTarget resolveTarget(@Nullable AhailoveBean.ListBean item) {
        // If isEmbedWeb passes, the item is non-null, so the getters below cannot be reached with
        // a null item.
        if (!isEmbedWeb(item)) return null;
        int id = itemId(item);
        if(isEmbedContent(item)) {
            // HTML mode never reads webUrl. A null from getWebContent, whether because the guard
            // fired or nothing was found, yields no target.
            String html = getWebContent(item);
            return TextUtils.isEmpty(html) ? null : new ResolvedTarget(true, html, id);
        }
        // Here the content mode is not 2, so isEmbedWeb has already required a non-blank URL. The
        // isEmpty check only repeats that condition.
        String webUrl = item.getWebUrl();
        if (TextUtils.isEmpty(webUrl)) return null;
        String url = webUrl.trim();
        return new ResolvedTarget(false, url, id);
    }

    /**
     * {@link #resolveTarget} 的结果。
     */
    public static final class ResolvedTarget {
        /**
         * All three fields are final and set once in the constructor. content is trimmed HTML or a
         * trimmed URL, and id may be 0 when the item has none.
         */
        public final boolean useHtml;  // true 表示 content 是 HTML
        public final String content;   // URL 或 HTML
        public final int id;           // 条目 id

        public ResolvedTarget(boolean html, String content, int id) {
            this.useHtml = html;
            this.content = content;
            this.id = id;
        }

        /** HTML 目标有 id 时拼 id，否则拼 content。 */
        public String describe() {
            // For HTML targets a positive id is preferred over the HTML body, so a large HTML
            // string is only included when the id is 0.
            if (useHtml) {
                if (id > 0) {
                    return StringEncrypt.r(new int[]{53500}, 841458499) + id;
                }
                return StringEncrypt.r(new int[]{53500, 27123}, 841458499) + content;
            }
            // URL targets always include the URL. Each of the three branches uses its own prefix.
            return StringEncrypt.r(new int[]{53473}, 841458499) + content;
        }
    }

    /**
     * override 合法 (1-3) 时取 override，否则取 position。
     */
    public static int orDefault(int position, @Nullable Integer override) {
        // For example, position 1 with override 2 gives 2, while override 0 or null keeps 1.
        Integer valid = validLayout(override);
        return valid != null ? valid : position;
    }

    /**
     * 条目布局是否为多列 (2/3)。
     */
    public static boolean isMultiLayout(@Nullable AhailoveBean.ListBean item) {
        int check = JniBridge.x2(370468180);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return false;
        }
        // getRecentHotLayout only returns 1, 2 or 3, or 0 from its guard, so this is true only for
        // layouts 2 and 3.
        return isMultiColumn(getRecentHotLayout(item));
    }

    /**
     * 布局 id 是不是多列：2/3=多列。
     */
    public static boolean isMultiColumn(int layout) {
        // When this guard fires it returns false, the same value as a single-column layout.
        int check = JniBridge.x1(1825334005);
        if (check != 0) {
            if (check == 1) {
                GuardResponseOne.trigger();
            } else if (check == 2) {
                GuardResponseTwo.trigger();
            } else if (check == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return false;
        }
        return layout == 2 || layout == 3;
    }

    /**
     * 只有 1-3 才算合法布局 id，其余一律 null。
     */
    @Nullable
    public static Integer validLayout(@Nullable Integer value) {
        if (value == null) {
            return null;
        }
        // The comparisons unbox the value, and the same Integer object is returned when it is
        // valid.
        return value == 1 || value == 2 || value == 3 ? value
                : null;
    }

    /**
     * 把数字或字符串形式的布局值解析成合法布局 id (1-3)，无法识别返回 null。
     */
    @Nullable
    public static Integer sortableLayout(@Nullable Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // intValue truncates the number. For example, 2.9 gives 2 (valid) and 3.7 gives 3.
            return validLayout(((Number) value).intValue());
        }
        // Locale.US keeps lowercasing the same on every device locale before the text is matched
        // against the known names.
        String s = String.valueOf(value).trim().toLowerCase(Locale.US);
        if (s.isEmpty()) {
            return null;
        }
        int index;
        // The hash only picks a candidate. The equals check confirms it, so an input that merely
        // shares a hash gets -1.
        switch (s.hashCode()) {
            case -1984141450:
                index = s.equals(StringEncrypt.r(new int[]{7627, 42172, 28572, 14493, 63971, 43460, 22375,
                        8102}, -1661920818)) ? 4 : -1;
                break;
            case -907680051:
                index = s.equals(StringEncrypt.r(new int[]{7630, 42170, 28572, 14470, 63974, 43467},
                        -1661920818)) ? ConstEncrypt.a(661318797, -755802535) : -1;
                break;
            case 49:
                index = s.equals(StringEncrypt.r(new int[]{7564}, -1661920818)) ? 3 : -1;
                break;
            case 50:
                index = s.equals(StringEncrypt.r(new int[]{7567}, -1661920818))
                        ? ConstEncrypt.a(-1832335972, 1733392198) : -1;
                break;
            case 51:
                index = s.equals(StringEncrypt.r(new int[]{7566}, -1661920818))
                        ? ConstEncrypt.a(1213922948, -1111274414) : -1;
                break;
            case 104:
                index = s.equals(StringEncrypt.r(new int[]{7637}, -1661920818)) ? 2 : -1;
                break;
            case 115:
                index = s.equals(StringEncrypt.r(new int[]{7630}, -1661920818))
                        ? ConstEncrypt.a(1877960355, -1703488396) : -1;
                break;
            case 118:
                index = s.equals(StringEncrypt.r(new int[]{7627}, -1661920818))
                        ? ConstEncrypt.a(-1216661625, 1122141532) : -1;
                break;
            case 109773592:
                index = s.equals(StringEncrypt.r(new int[]{7630, 42157, 28572, 14464, 63994}, -1661920818))
                        ? ConstEncrypt.a(472977792, -374824107) : -1;
                break;
            case 729267099:
                index = s.equals(StringEncrypt.r(new int[]{7629, 42166, 28572, 14493, 63992, 43462, 22383,
                        8126}, -1661920818)) ? 5 : -1;
                break;
            case 1387629604:
                index = s.equals(StringEncrypt.r(new int[]{7637, 42166, 28572, 14464, 63984, 43464, 22376,
                        8126, 54657, 45768}, -1661920818)) ? 0 : -1;
                break;
            case 1430647483:
                index = s.equals(StringEncrypt.r(new int[]{7633, 42168, 28544, 14477, 63993, 43460, 22375,
                        8122, 54661}, -1661920818)) ? 1 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // The matched names are grouped: indices 0 to 3 map to layout 1, 4 to 7 map to layout 2,
        // and 8 to 11 map to layout 3.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 8:
            case 9:
            case 10:
            case 11:
                return 3;
            default:
                try {
                    // Unmatched text is parsed as an integer. For example, "+2" parses to 2, "12"
                    // parses but is not a valid layout so gives null, and "abc" throws and gives
                    // null.
                    return validLayout(Integer.parseInt(s));
                } catch (NumberFormatException ignored) {
                    return null;
                }
        }
    }

    /**
     * 按服务器下发的 {@code position} 升序排序，未传的排到指定默认位置；相等保持原序。
     */
    public static void sortByPosition(@Nullable List<AhailoveBean.ListBean> data) {
        // Lists with 0 or 1 elements are left untouched. Larger lists are sorted in place, so they
        // must be mutable and contain no null elements.
        if (data == null || data.size() <= 1) {
            return;
        }
        data.sort(Comparator.comparingInt(item -> {
            Integer position = item.getPosition();
            // Items without a position are all given one shared constant key. Where they land
            // depends on that constant compared with the positions that were sent.
            return position != null ? position : ConstEncrypt.a(206079558, -2043753628);
        }));
    }

    /**
     * 返回只含已启用条目的新列表，不改输入。
     */
    public static List<AhailoveBean.ListBean> filterEnabled(@Nullable List<AhailoveBean.ListBean> data) {
        // The result is always a new, mutable ArrayList. Null elements are dropped because
        // isEnabled(null) is false, and if the guard fires in isEnabled the result is empty.
        if (data == null || data.isEmpty()) {
            return new ArrayList<>();
        }
        List<AhailoveBean.ListBean> out = new ArrayList<>(data.size());
        for (AhailoveBean.ListBean it : data) {
            if (isEnabled(it)) {
                out.add(it);
            }
        }
        return out;
    }

    /**
     * 按条目数和最小列数得出 1-3 的档位，再与列数一起交给 JniBridge.h。
     */
    public static int computeColumnCount(int totalRows, int spanCount) {
        // A span of 0 or less is raised to 1, and a count of 0 or less is raised to 1. This keeps
        // the comparisons below meaningful.
        int span = spanCount >= 1 ? spanCount : 1;
        int totalItems = Math.max(totalRows, 1);
        int cols;
        // For example, with span 2: 5 items gives 3, 3 items gives 2, and 2 items gives 1.
        if (totalItems >= span * 2) {
            cols = 3;
        } else if (totalItems > span) {
            cols = 2;
        } else {
            cols = 1;
        }
        // The value from JniBridge.h is returned as is, so callers of columnCount get that value,
        // not the tier.
        return JniBridge.h(cols, span);
    }
}
