/*
 * Models one list entry and turns a JSON array string into a list of such entries. parseList walks
 * the array, drops entries that lack the required value or have an unsupported type, and reads the
 * optional fields through optNonEmptyString and cleanUrl. It then builds each MusicTrack
 * positionally, and the constructor fills in constants for missing strings. Results come back in
 * ParsedTrackList with a flag for rejected types. Several methods first fetch a JniBridge guard
 * state; when it is non-zero they pass it to handleGuardState and return a fallback value.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 列表项数据模型
 */
public final class MusicTrack {
    /**
     * Holds the array position of the source JSON element, not the position in the output list, so
     * skipped elements leave gaps: if element 1 of three is dropped, the tracks carry 0 and 2.
     */
    public final int index;
    public final String title;
    public final String type;
    public final String artist;
    public final String url;
    public final String region;
    public final String cover;
    public final String description;
    public final String subtitle;
    public final String thumbnail;
    public final String largeImage;
    public final List<String> tags;
    public final String coverUrl;
    public final boolean enabled;

    /**
     * Title, type, artist and subtitle are kept when JniBridge.jo on them gives non-null;
     * otherwise a StringEncrypt.r constant is stored. For type, that constant is one of the three
     * types parseList accepts. The other string fields are stored as given.
     */
    public MusicTrack(int index, String title, String type, String artist, String url, String region,
            String cover, String description, String subtitle, String thumbnail, String largeImage,
            List<String> tags, String coverUrl, boolean enabled) {
        this.index = index;
        this.title = JniBridge.jo(title, 194041308, 191656288, -177924511) != null
                ? title : StringEncrypt.r(new int[0], -1662951338);
        this.type = JniBridge.jo(type, 1711905634, -1605754118, 869927749) != null
                ? type : StringEncrypt.r(new int[]{22389, 60936, 9507, 29221}, -1662951338);
        this.artist = JniBridge.jo(artist, -255358379, 177707137, 264871945) != null
                ? artist : StringEncrypt.r(new int[0], -1662951338);
        this.url = url;
        // The stored region is always one of two StringEncrypt.r constants and never the raw
        // argument. The first is chosen when the JniBridge.ji check on a case-insensitive match
        // with it is non-zero, and the second otherwise.
        this.region = JniBridge.ji(StringEncrypt.r(new int[]{22351, 60980, 9503, 29215}, -1662951338)
                .equalsIgnoreCase(region) ? 1 : 0, 1361621967, -1120141483, 428539463) != 0
                ? StringEncrypt.r(new int[]{22351, 60980, 9503, 29215}, -1662951338)
                : StringEncrypt.r(new int[]{22360, 60990, 9496}, -1662951338);
        this.cover = cover;
        this.description = description;
        this.subtitle = JniBridge.jo(subtitle, 2138049048, -1048164598, 1265631183) != null
                ? subtitle : StringEncrypt.r(new int[0], -1662951338);
        this.thumbnail = thumbnail;
        this.largeImage = largeImage;
        // Tags are exposed through Collections.unmodifiableList, a read-only view, so they cannot
        // be changed through this object; when JniBridge.jo gives null, an empty immutable list is
        // used.
        this.tags = JniBridge.jo(tags, -1714941720, -1254637428, -647601479) != null
                ? Collections.unmodifiableList(tags) : Collections.emptyList();
        this.coverUrl = coverUrl;
        this.enabled = enabled;
    }

    /**
     * A non-zero guard state from JniBridge.x1 is passed to handleGuardState, and the method then
     * reports false whatever the type is.
     */
    public boolean isPlaylist() {
        int guard = JniBridge.x1(220693847);
        if (guard != 0) {
            handleGuardState(guard);
            return false;
        }
        return StringEncrypt.r(new int[]{22395, 60946, 9534, 29230, 45899, 58225}, -1662951338).equals(type);
    }

    /**
     * Compares type with the same constant that parseList uses to decide whether an entry gets its
     * image URLs; unlike isPlaylist, it fetches no guard state.
     */
    public boolean isTrack() {
        return StringEncrypt.r(new int[]{22380, 60949, 9509, 29229, 45902}, -1662951338).equals(type);
    }

    /**
     * 解析 JSON 数组字符串为列表项
     */
    public static ParsedTrackList parseList(String json) {
        // When the JniBridge checks on null and emptiness flag the input, an empty list with
        // hasMore false is returned without any parsing.
        if (JniBridge.jo(json, 1094039068, -2118073499, 896321444) == null
                || JniBridge.ji(json.isEmpty() ? 1 : 0, -1837672645, -1333386693, -680998947) != 0) {
            return new ParsedTrackList(Collections.emptyList(), false);
        }

        // Any exception inside this block, including malformed JSON, discards the tracks built so
        // far and returns an empty list with hasMore false.
        try {
            JSONArray arr = new JSONArray(json);
            List<MusicTrack> result = new ArrayList<>(arr.length());
            boolean hasMoreItems = false;

            for (int i = 0; !JniBridge.jge(i, arr.length(), 2094180216, -287935577, 1738368514); i++) {
                JSONObject item = arr.optJSONObject(i);
                if (JniBridge.jo(item, -104716518, 1876984410, 1673205661) == null) continue;

                String itemUrl = item.optString(StringEncrypt.r(new int[]{22385, 60954, 9505, 29230}, -1662951338), StringEncrypt.r(new int[0], -1662951338));
                // This value is required: entries where it is empty are dropped without touching
                // hasMoreItems.
                if (JniBridge.ji(itemUrl.isEmpty() ? 1 : 0, -516513237, 1670713363, 2000290021) != 0) continue;

                // Type is trimmed and lower-cased in the default locale, so surrounding spaces and
                // letter case in the JSON do not affect the comparisons below.
                String typeStr = item.optString(StringEncrypt.r(new int[]{22379, 60930, 9532, 29230}, -1662951338), StringEncrypt.r(new int[0], -1662951338)).trim().toLowerCase();

                // 类型不在支持范围内时跳过，并记录标志
                if (JniBridge.ji(StringEncrypt.r(new int[]{22389, 60936, 9507, 29221}, -1662951338).equals(typeStr) ? 1 : 0, 936613323, -36693457, 1067072825) == 0
                        && JniBridge.ji(StringEncrypt.r(new int[]{22380, 60949, 9509, 29229, 45902}, -1662951338).equals(typeStr) ? 1 : 0, -189667443, 700162453, 680785093) == 0
                        && JniBridge.ji(StringEncrypt.r(new int[]{22395, 60946, 9534, 29230, 45899, 58225}, -1662951338).equals(typeStr) ? 1 : 0, -1962862551, 704897914, 1419463054) == 0) {
                    // Only a type rejection raises this flag, which is returned as hasMore; one
                    // rejected entry is enough to set it.
                    hasMoreItems = true;
                    continue;
                }

                List<String> tagsList = new ArrayList<>();
                Object tagsObj = item.opt(StringEncrypt.r(new int[]{22395, 60948, 9505, 29226, 45889, 58219, 7639}, -1662951338));
                // Tags are read only when JniBridge.i with JSONArray.class yields true. Each
                // non-null element is stored via toString, so numeric tags become text; any other
                // value leaves the list empty.
                if (JniBridge.ji(JniBridge.i(tagsObj, JSONArray.class) ? 1 : 0, 1888590057, -1100090737, 996530363) != 0) {
                    JSONArray tagsArr = (JSONArray) tagsObj;
                    for (int j = 0; !JniBridge.jge(j, tagsArr.length(), 252417704, -1785958449, 1864256442); j++) {
                        Object tag = tagsArr.opt(j);
                        if (JniBridge.jo(tag, 1383961353, -1369729443, 163559305) != null) {
                            tagsList.add(tag.toString());
                        }
                    }
                }

                String coverUrlValue = optNonEmptyString(item, StringEncrypt.r(new int[]{22391, 60958, 9517, 29231, 45901, 58231, 7639}, -1662951338));

                String descriptionVal = null;
                // A nested JSON object is kept as its JSON text and a string is kept as is; other
                // value types, and an empty string, leave the description null.
                if (JniBridge.ji(item.has(StringEncrypt.r(new int[]{22383, 60951, 9517, 29234, 45920, 58208, 7621, 21772, 40743, 63604, 16008}, -1662951338)) ? 1 : 0, -798716780, -639290083, -65533100) != 0) {
                    Object descObj = item.opt(StringEncrypt.r(new int[]{22383, 60951, 9517, 29234, 45920, 58208, 7621, 21772, 40743, 63604, 16008}, -1662951338));
                    if (JniBridge.ji(JniBridge.i(descObj, JSONObject.class) ? 1 : 0, -575703594, -1751409455, -1079157798) != 0) {
                        descriptionVal = descObj.toString();
                    } else if (JniBridge.ji(JniBridge.i(descObj, String.class) ? 1 : 0, 1366457338, -1404445788, 144839299) != 0) {
                        descriptionVal = (String) descObj;
                    }
                    if (JniBridge.jo(descriptionVal, 92506680, 531982648, -273722915) != null
                            && JniBridge.ji(descriptionVal.isEmpty() ? 1 : 0, -104953610, 1614066237, 1813219350) != 0) {
                        descriptionVal = null;
                    }
                }

                // Artist falls back to a second key when the first is absent, and to a
                // StringEncrypt.r constant when both are absent.
                String artistStr = item.optString(StringEncrypt.r(new int[]{22383, 60954, 9534, 29240, 45901, 58192, 7638, 21764}, -1662951338),
                        item.optString(StringEncrypt.r(new int[]{22378, 60937, 9504}, -1662951338), StringEncrypt.r(new int[0], -1662951338)));
                String regionStr = item.optString(StringEncrypt.r(new int[]{22381, 60958, 9533, 29246, 45901, 58230, 7632, 21797, 40743, 63602, 16019, 29894, 49809}, -1662951338), StringEncrypt.r(new int[]{22360, 60990, 9496}, -1662951338));
                String coverStr = optNonEmptyString(item, StringEncrypt.r(new int[]{22381, 60958, 9533, 29246, 45901, 58230, 7632, 21802, 40749, 63586, 16002}, -1662951338));
                String subtitleStr = item.optString(StringEncrypt.r(new int[]{22388, 60958, 9525}, -1662951338), StringEncrypt.r(new int[0], -1662951338));

                // Thumbnail, large image and track cover URL are filled only for the type isTrack
                // checks, each passed through cleanUrl; every other type gets null for all three.
                String thumbnailUrlValue = JniBridge.ji(StringEncrypt.r(new int[]{22380, 60949, 9509, 29229, 45902}, -1662951338).equals(typeStr) ? 1 : 0, -1924118747, 1970008119, 228722127) != 0 ? cleanUrl(optNonEmptyString(item, StringEncrypt.r(new int[]{22376, 60947, 9509, 29247, 45901, 58185, 7629, 21787, 40758}, -1662951338))) : null;
                String largeImageUrlValue = JniBridge.ji(StringEncrypt.r(new int[]{22380, 60949, 9509, 29229, 45902}, -1662951338).equals(typeStr) ? 1 : 0, -1276443202, 1185512464, 14404467) != 0 ? cleanUrl(optNonEmptyString(item, StringEncrypt.r(new int[]{22397, 60951, 9517, 29224, 45891, 58185, 7629, 21787, 40758}, -1662951338))) : null;
                String coverUrlForTrack = JniBridge.ji(StringEncrypt.r(new int[]{22380, 60949, 9509, 29229, 45902}, -1662951338).equals(typeStr) ? 1 : 0, -2083973473, 1938880315, 96490361) != 0 ? cleanUrl(optNonEmptyString(item, StringEncrypt.r(new int[]{22383, 60954, 9515, 29230, 45924, 58218, 7621, 21772, 40712, 63605}, -1662951338))) : null;

                // Arguments bind by position, so title receives the required value read above, url
                // receives coverUrlValue and cover receives coverStr; enabled is always true here.
                result.add(new MusicTrack(i, itemUrl, typeStr, artistStr, coverUrlValue, regionStr, coverStr, descriptionVal, subtitleStr, thumbnailUrlValue, largeImageUrlValue, tagsList, coverUrlForTrack, true));
            }

            return new ParsedTrackList(result, hasMoreItems);
        } catch (Exception e) {
            return new ParsedTrackList(Collections.emptyList(), false);
        }
    }

    /**
     * 获取 JSONObject 中的字符串，如果不存在或为空则返回 null
     */
    public static String optNonEmptyString(JSONObject json, String key) {
        // Returns null after handleGuardState for a non-zero guard, when the check on has(key) is
        // zero, or when the text is empty. Other values are converted with toString, so a number 5
        // comes back as "5".
        int guard = JniBridge.x2(1997436315);
        if (guard != 0) {
            handleGuardState(guard);
            return null;
        }
        if (JniBridge.ji(json.has(key) ? 1 : 0, 1704112834, 2063706215, -351623048) == 0) return null;
        Object value = json.opt(key);
        if (JniBridge.jo(value, -1702420001, 1843094170, 46526872) == null) return null;
        String text = value.toString();
        return JniBridge.ji(text.isEmpty() ? 1 : 0, 1607722157, -1070230451, 1786757693) != 0 ? null : text;
    }

    /**
     * 去除首尾空白；为空或为特定占位值时返回 null
     */
    public static String cleanUrl(String url) {
        // After the guard step, the URL is trimmed. Null is returned when the result is empty or
        // matches one of three StringEncrypt.r constants, the first compared exactly and the other
        // two ignoring case; otherwise the trimmed text is returned.
        int guard = JniBridge.x2(2064443000);
        if (guard != 0) {
            handleGuardState(guard);
            return null;
        }
        if (JniBridge.jo(url, 1675002283, 1691262846, -226382840) == null) return null;
        String trimmed = url.trim();
        if (JniBridge.ji(trimmed.isEmpty() ? 1 : 0, -1343684938, 247965279, 1421273652) != 0 ||
                JniBridge.ji(StringEncrypt.r(new int[]{22340, 60966}, -1662951338).equals(trimmed) ? 1 : 0, 896132410, 1410069970, -1795448267) != 0 ||
                JniBridge.ji(StringEncrypt.r(new int[]{22385, 60942, 9504, 29223}, -1662951338).equalsIgnoreCase(trimmed) ? 1 : 0, -410416747, 1385313668, 1082265292) != 0 ||
                JniBridge.ji(StringEncrypt.r(new int[]{22378, 60949, 9512, 29230, 45902, 58220, 7626, 21773, 40742}, -1662951338).equalsIgnoreCase(trimmed) ? 1 : 0, 2076067881, 1259287482, -987182770) != 0) {
            return null;
        }
        return trimmed;
    }

    /**
     * 根据原生校验返回的非零状态调用对应的处理类
     */
    private static void handleGuardState(int state) {
        // States 1, 2 and 3 each go to their own handler class, and any other value goes to
        // DefaultStateHandler. Every caller invokes this only for non-zero states and then returns
        // null or false.
        switch (state) {
            case 1:
                PrimaryGuardHandler.handle();
                break;
            case 2:
                SecondaryGuardHandler.handle();
                break;
            case 3:
                TertiaryGuardHandler.handle();
                break;
            default:
                DefaultStateHandler.handle();
                break;
        }
    }

    /**
     * The compact constructor swaps items for an empty list when JniBridge.jo on it gives null.
     * Both accessors fetch a guard state first and return null or false when it is non-zero.
     */
    public record ParsedTrackList(List<MusicTrack> items, boolean hasMore) {
        public ParsedTrackList {
            items = JniBridge.jo(items, -103223648, -590504766, -796081985) != null ? items : Collections.emptyList();
        }

        @Override
        public List<MusicTrack> items() {
            int guard = JniBridge.x2(1468433964);
            if (guard != 0) {
                handleGuardState(guard);
                return null;
            }
            return items;
        }

        @Override
        public boolean hasMore() {
            int guard = JniBridge.x1(-1556883256);
            if (guard != 0) {
                handleGuardState(guard);
                return false;
            }
            return hasMore;
        }
    }
}
