/*
 * Converts search-response JSON into SearchContentBean.DataBean lists and back, turns MusicTrack
 * records into ParseBean objects, and builds a grouped JSON document from a PlayerConfig.
 * parseToJson chains the main path: parseSearchJson takes either a top-level array or an array
 * under a fixed key, parseDataBeans reads each object into a bean, and serializeResults copies the
 * list, stamps channel and rule settings on each bean through applyPlayConfig, wraps it and
 * serializes it with the shared Gson. Parse errors are swallowed and give empty lists or the
 * default string. Two methods return null when their opening JniBridge check is non-zero.
 */
package android;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.bean.ParseBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SearchResultParser {
    /**
     * One Gson instance serves every serializeResults call; Gson instances are thread-safe, so
     * sharing needs no locking.
     */
    public static final Gson gson = new Gson();

    public static ParsedResult parseSearchJson(String json) {
        // Null or empty input gives an empty, mutable item list and a null extra instead of
        // throwing.
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -339551257, 894049430, 722564524) != 0) return new ParsedResult(new ArrayList<>(), null);
        // The trimmed copy only decides the branch; the original text is what gets parsed, and
        // org.json skips leading whitespace itself.
        String stripped = json.trim();

        try {
            // Text whose trimmed form starts with a fixed one-character prefix is read directly as
            // an array with no extra; if parseDataBeans returns null after its JniBridge check,
            // items is null.
            if (JniBridge.ji(stripped.startsWith(StringEncrypt.r(new int[]{36635}, 176295125)) ? 1 : 0, 579510162, 409326450, -814285251) != 0) return new ParsedResult(parseDataBeans(json), null);
            JSONObject root = new JSONObject(json);
            JSONArray data = root.optJSONArray(StringEncrypt.r(new int[]{36652, 13901, 64864, 43616}, 176295125));
            if (JniBridge.jo(data, 1798662101, -1438775358, 882037450) != null) {
                String rawExtra = root.optString(StringEncrypt.r(new int[]{36644, 13910, 64882, 43641, 27414, 15126, 50578, 36164, 18281, 8202, 59088, 44183, 6878, 22632}, 176295125), null);
                // An empty extra becomes null and a missing one stays null, so callers see null or
                // a non-empty value: "" gives null, "abc" stays "abc".
                String extra = JniBridge.jo(rawExtra, -854750596, 1324339619, 1987832066) != null && JniBridge.ji(rawExtra.isEmpty() ? 1 : 0, -1220379612, 61174449, 1098824776) != 0 ? null : rawExtra;
                // The array is turned back into text and re-read by parseDataBeans, so both
                // branches share one reader.
                return new ParsedResult(parseDataBeans(data.toString()), extra);
            }
        } catch (Exception exception) {
        }

        // Reached on malformed JSON, on an object with no array at the key, and after any
        // exception in the try block.
        return new ParsedResult(new ArrayList<>(), null);
    }

    /**
     * Reads each array element into a DataBean, copying six string fields and using a default from
     * StringEncrypt.r for missing keys.
     */
    public static List parseDataBeans(String json) {
        // 原生校验结果非 0 时交由对应处理器
        switch (JniBridge.x2(-1101344943)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return null;
            case 2:
                CheckResultTwoHandler.handle();
                return null;
            case 3:
                CheckResultThreeHandler.handle();
                return null;
            default:
                CheckResultOtherHandler.handle();
                return null;
        }
        List result = new ArrayList();
        // Null or empty input returns the empty list; malformed JSON is caught below and also
        // returns it.
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, 23859814, 876666598, -1061847459) != 0) return result;

        try {
            JSONArray data = new JSONArray(json);
            for (int i = 0; !JniBridge.jge(i, data.length(), 1109267545, -398794741, 1606239887); ++i) {
                JSONObject map = data.optJSONObject(i);
                // Elements that are not JSON objects, such as numbers or nested arrays, are
                // skipped instead of failing the whole parse.
                if (JniBridge.jo(map, 713181923, -300685462, 822615892) == null) continue;
                SearchContentBean.DataBean bean = new SearchContentBean.DataBean();
                bean.setTitle(map.optString(StringEncrypt.r(new int[]{36660, 13901, 64871, 43640, 27410}, 176295125), StringEncrypt.r(new int[0], 176295125)));
                bean.setHref(map.optString(StringEncrypt.r(new int[]{36648, 13910, 64886, 43634}, 176295125), StringEncrypt.r(new int[0], 176295125)));
                bean.setDataOriginal(map.optString(StringEncrypt.r(new int[]{36656, 13901, 64880}, 176295125), StringEncrypt.r(new int[0], 176295125)));
                bean.setText(map.optString(StringEncrypt.r(new int[]{36660, 13889, 64875, 43616}, 176295125), StringEncrypt.r(new int[0], 176295125)));
                bean.setText2(map.optString(StringEncrypt.r(new int[]{36660, 13889, 64875, 43616, 27461}, 176295125), StringEncrypt.r(new int[0], 176295125)));
                bean.setVodType(map.optString(StringEncrypt.r(new int[]{36662, 13899, 64887, 43584, 27406, 15146, 50590}, 176295125), StringEncrypt.r(new int[0], 176295125)));
                result.add(bean);
            }
        } catch (Exception exception) {
        }

        // If an exception stops the loop part way, beans added before it are kept and returned.
        return result;
    }

    /**
     * Maps each seed to a ParseBean in order; seeds must be non-null and hold only MusicTrack
     * elements, otherwise size() or the cast throws.
     */
    public static List toParseBeans(List seeds) {
        // 原生校验结果非 0 时交由对应处理器
        switch (JniBridge.x(48964591)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return null;
            case 2:
                CheckResultTwoHandler.handle();
                return null;
            case 3:
                CheckResultThreeHandler.handle();
                return null;
            default:
                CheckResultOtherHandler.handle();
                return null;
        }
        List result = new ArrayList(seeds.size());
        Iterator iterator = seeds.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1448911116, 200770377, -1473081192) != 0)
            result.add(toParseBean((MusicTrack) iterator.next()));
        return result;
    }

    /**
     * Emits one JSON object per group keeping at least one entry with a non-empty value; returns
     * the default string when no group survives or anything throws, a null config included.
     */
    public static String buildJsonConfig(PlayerConfig config, String name) {
        try {
            JSONArray groups = new JSONArray();
            String configName = JniBridge.jo(config.name, -218326765, -737196087, -748000249) != null ? config.name : StringEncrypt.r(new int[0], 176295125);
            // A null or empty name is replaced by a fixed two-character title shared by every
            // group.
            String title = JniBridge.ji(TextUtils.isEmpty(name) ? 1 : 0, -339917445, -1989604584, -1756496706) != 0 ? StringEncrypt.r(new int[]{59498, 16833}, 176295125) : name;
            Iterator groupIterator = config.groups.iterator();
            while (JniBridge.ji(groupIterator.hasNext() ? 1 : 0, 1420421805, -1901936593, 798136415) != 0) {
                PlayerConfig.ConfigGroup group = (PlayerConfig.ConfigGroup) groupIterator.next();
                JSONArray entryArray = new JSONArray();
                Iterator entryIterator = group.entries.iterator();
                while (JniBridge.ji(entryIterator.hasNext() ? 1 : 0, -780189873, 760431678, 162908588) != 0) {
                    PlayerConfig.ConfigEntry entry = (PlayerConfig.ConfigEntry) entryIterator.next();
                    // Entries with a null or empty value are dropped; each kept entry becomes key,
                    // a fixed separator and value in one string.
                    if (JniBridge.ji(TextUtils.isEmpty(entry.value) ? 1 : 0, -1062538042, -1338388583, -2062907006) != 0) continue;
                    entryArray.put(entry.key + StringEncrypt.r(new int[]{36716}, 176295125) + entry.value);
                }

                // A group whose entries were all dropped is omitted: values "" and null leave an
                // empty array, so no object is added.
                if (JniBridge.ji(entryArray.length(), -1483459748, 1776945477, 1005029572) == 0) continue;
                JSONObject groupObj = new JSONObject();
                // Each group object holds five fields: group name, title, entry array, config name
                // (default if null) and config.description.
                groupObj.put(StringEncrypt.r(new int[]{36658, 13899, 64870, 43616, 27410}, 176295125), group.groupName);
                groupObj.put(StringEncrypt.r(new int[]{36660, 13901, 64871, 43640, 27410}, 176295125), title);
                groupObj.put(StringEncrypt.r(new int[]{36641, 13888, 64887, 43622, 27410, 15145, 50568}, 176295125), entryArray);
                groupObj.put(StringEncrypt.r(new int[]{36662, 13888, 64886, 43616, 27414, 15155, 50583}, 176295125), configName);
                groupObj.put(StringEncrypt.r(new int[]{36660, 13917, 64867, 43633}, 176295125), config.description);
                groups.put(groupObj);
            }

            // No group survived, so the default string is returned instead of a root with an empty
            // array.
            if (JniBridge.ji(groups.length(), 1024967469, -391943019, 539827557) == 0) return StringEncrypt.r(new int[0], 176295125);
            JSONObject root = new JSONObject();
            root.put(StringEncrypt.r(new int[]{36653, 13911, 64884}, 176295125), StringEncrypt.r(new int[]{60752, 25787}, 176295125));
            root.put(StringEncrypt.r(new int[]{36643, 13899, 64887, 43633}, 176295125), StringEncrypt.r(new int[]{36722, 13844, 64803, 43557}, 176295125));
            root.put(StringEncrypt.r(new int[]{36644, 13893, 64871, 43637}, 176295125), groups);
            return root.toString();
        } catch (Exception exception) {
            return StringEncrypt.r(new int[0], 176295125);
        }
    }

    /**
     * Copies fields by position, not by matching names: artist goes to url, url to header, cover
     * to requestBody, so renames need each line rechecked.
     */
    public static ParseBean toParseBean(MusicTrack track) {
        ParseBean result = new ParseBean();
        result.setId(track.index);
        result.setName(track.title);
        result.setUrl(track.artist);
        // isPlaylist is tested first, so a track that is both gets the first method string;
        // neither gives the third.
        if (JniBridge.ji(track.isPlaylist() ? 1 : 0, 580065199, -173474743, 581065019) != 0) result.setMethod(StringEncrypt.r(new int[]{36644, 13901, 64865, 43633, 27412, 15150}, 176295125));
        else if (JniBridge.ji(track.isTrack() ? 1 : 0, -974555570, 1245752401, 2049992898) != 0) result.setMethod(StringEncrypt.r(new int[]{36659, 13898, 64890, 43634, 27409, 15167, 50569}, 176295125));
        else result.setMethod(StringEncrypt.r(new int[]{36650, 13911, 64892, 43642}, 176295125));
        result.setHeader(track.url);
        result.setRequestMethod(track.region);
        result.setRequestBody(track.cover);
        result.setPlayHeaders(track.description);
        result.setCheck(track.enabled);
        result.setJsonPlayUrl(track.subtitle);
        result.setWhiteList(track.thumbnail);
        result.setBlackList(track.largeImage);
        result.setDomains(track.tags);
        result.setPlayPageLoadJs(track.coverUrl);
        return result;
    }

    /**
     * Runs parseSearchJson then serializeResults; the extra string from the parse is dropped.
     */
    public static String parseToJson(String json, ChannelConfig channel, VideoRule rule, String jsCode) {
        return serializeResults(parseSearchJson(json).items, channel, rule, jsCode);
    }

    public static void applyPlayConfig(List items, ChannelConfig channel, VideoRule rule, String jsCode) {
        String platform;
        String header;
        String playHeader;
        String apiRuleId;
        // Platform priority: non-empty channel platform, then non-empty rule.title, then the
        // default string; no channel and rule.title "X" gives "X".
        if (JniBridge.jo(channel, 163876888, 186066678, -146144205) == null || JniBridge.ji(TextUtils.isEmpty(channel.getPlatform()) ? 1 : 0, -1039575968, 1115299285, 1978334056) != 0) {
            if (JniBridge.jo(rule, 746432533, -1777633047, 1341088289) == null || JniBridge.ji(TextUtils.isEmpty(rule.title) ? 1 : 0, -1704469000, -901968181, -1513922066) != 0) platform = StringEncrypt.r(new int[0], 176295125);
            else platform = rule.title;
        } else platform = channel.getPlatform();

        // Header and play header are null whenever channel is null.
        header = JniBridge.jo(channel, -593558621, -1140073347, -1794282237) != null ? channel.getHeader() : null;
        playHeader = JniBridge.jo(channel, 944821224, -426299125, 727601214) != null ? channel.getPlayHeader() : null;
        // Priority is reversed for the API rule id: non-empty rule.sourceUrl wins, then
        // channel.getApiRuleId(), else null.
        if (JniBridge.jo(rule, -747835303, -82963869, -570732313) == null || JniBridge.ji(TextUtils.isEmpty(rule.sourceUrl) ? 1 : 0, 911608287, 759164100, -286238778) != 0) {
            if (JniBridge.jo(channel, -1784131065, -863775971, -1397607481) == null) apiRuleId = null;
            else apiRuleId = channel.getApiRuleId();
        } else apiRuleId = rule.sourceUrl;
        Iterator iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -401080792, 2001188653, 1791622104) != 0) {
            SearchContentBean.DataBean bean = (SearchContentBean.DataBean) iterator.next();
            bean.setPlatform(platform);
            bean.setHeader(header);
            bean.setPlayHeader(playHeader);
            bean.setJsCode(jsCode);
            // Only a non-empty id is written, so an empty one leaves whatever id the bean already
            // had.
            if (JniBridge.ji(TextUtils.isEmpty(apiRuleId) ? 1 : 0, 600782563, -293974370, 942459552) == 0) bean.setApiRuleId(apiRuleId);
            // True only when a rule is given and its needsUpdate() returns true.
            bean.setShortDramaPlayback(JniBridge.jo(rule, -100823054, 1935511421, 2134487634) != null && JniBridge.ji(rule.needsUpdate() ? 1 : 0, 29906177, -576819842, 701467298) != 0);
        }
    }

    public static String serializeResults(List seeds, ChannelConfig channel, VideoRule rule, String jsCode) {
        // The copy leaves the caller's list structure untouched, but the beans are shared and
        // still mutated by applyPlayConfig.
        List items = new ArrayList(seeds);
        applyPlayConfig(items, channel, rule, jsCode);
        SearchContentBean container = new SearchContentBean();
        container.setData(items);
        return gson.toJson(container);
    }

    /**
     * Immutable pair of the parsed item list and the optional extra, which is null when absent or
     * empty.
     */
    public static final class ParsedResult {
        public final List items;
        public final String extra;

        public ParsedResult(List items, String extra) {
            this.items = items;
            this.extra = extra;
        }
    }
}
