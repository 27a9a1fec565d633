/*
 * Turns a parameter string into a map and merges two such strings back into JSON text. parseMap
 * first asks JniBridge.x2 for a state. Any nonzero state calls a guard and returns null; state 0
 * goes on to read the trimmed input, either as a JSON object or as delimited key/value pairs.
 * mergeJsonObjects parses both inputs, overlays the second on the first, and serializes the merged
 * map as a JSONObject. If that building throws, it falls back to the raw non-blank input strings.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 参数解析类
 */
public abstract class ParamParser {
    // 解析参数
    public static Map parseMap(String json) {
        // States 1, 2 and 3 call PrimaryGuard, SecondaryGuard and TertiaryGuard; any other nonzero
        // value calls FallbackGuard. Each of these returns null instead of a map, so callers must
        // expect null.
        int state = JniBridge.x2(-1422119073);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        FallbackGuard.trigger();
                        return null;
                    }
                    TertiaryGuard.trigger();
                    return null;
                }
                SecondaryGuard.trigger();
                return null;
            }
            PrimaryGuard.trigger();
            return null;
        }
        Map map = new HashMap();
        // Parsing is attempted only after the jo check on json and the ji check on its blankness.
        // Otherwise the empty map is returned.
        if (JniBridge.jo(json, 733508773, -1833165975, 1285414161) != null
                && JniBridge.ji(json.trim().isEmpty() ? 1 : 0, 1279321078, -1370555099, 395815950) == 0) {
            String trimmed = json.trim();

            try {
                // JSON form: the trimmed text is tested at its start and end against
                // StringEncrypt.r values, while the JSONObject is built from the untrimmed input.
                if (JniBridge.ji(trimmed.startsWith(StringEncrypt.r(new int[]{39346}, -1797748294)) ? 1 : 0, 1115256358,
                        -1869271874, 662038597) != 0
                        && JniBridge.ji(trimmed.endsWith(StringEncrypt.r(new int[]{39348}, -1797748294)) ? 1 : 0,
                        1878383240, -994296898, 1590711275) != 0) {
                    JSONObject jo = new JSONObject(json);
                    Iterator<String> keys = jo.keys();
                    while (JniBridge.ji(keys.hasNext() ? 1 : 0, 884174638, 493750573, -599468834) != 0) {
                        String key = keys.next();
                        // optString turns numbers, booleans and nested objects into their string
                        // form.
                        String value = jo.optString(key, StringEncrypt.r(new int[]{}, -1797748294));
                        if (JniBridge.jo(key, 848461795, -1421360467, 1816924051) != null
                                && JniBridge.ji(key.isEmpty() ? 1 : 0, 564046022, -1032592944, 376765387) == 0) {
                            map.put(key, value);
                        }
                    }
                } else if (JniBridge.ji(trimmed.contains(StringEncrypt.r(new int[]{39411}, -1797748294)) ? 1 : 0,
                        -211265763, -125223484, -25634812) != 0) {
                    String[] pairs = trimmed.split(StringEncrypt.r(new int[]{39317,8415,60325,48321,32144}, -1797748294));

                    for (int i = 0, len = pairs.length; !JniBridge.jge(i, len, 1722956266, -693706951, 1166889998); i++) {
                        String pair = pairs[i];

                        int equalIndex = pair.indexOf(ConstEncrypt.a(1642248647, -1803875552));
                        // Skips pieces without the separator (-1) and pieces that start with it
                        // (0, which would give an empty key). A later duplicate key overwrites an
                        // earlier one in the HashMap.
                        if (equalIndex > 0) {
                            String key = pair.substring(0, equalIndex).trim();
                            String value = pair.substring(JniBridge.f(equalIndex, 1)).trim();

                            // Both sides are trimmed first, so "a = " is dropped because its value
                            // is empty.
                            if (JniBridge.ji(key.isEmpty() ? 1 : 0, 1231028014, 989832024, -2043023701) == 0
                                    && JniBridge.ji(value.isEmpty() ? 1 : 0, -871393454, 579143307, 454238980) == 0) {
                                map.put(key, value);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        return map;
    }


    // 参数合并
    public static String mergeJsonObjects(String baseJson, String overrideJson) {
        // Entries from overrideJson override entries from baseJson with the same key. An empty merged map
        // returns null.
        Map map = new HashMap(parseMap(baseJson));
        // Example: base {a:1,b:2} and override {b:3} merge to {a:1,b:3}.
        map.putAll(parseMap(overrideJson));
        if (JniBridge.ji(map.isEmpty() ? 1 : 0, -1196126720, 1774005114, 613423015) != 0) return null;

        try {
            JSONObject json = new JSONObject();
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();

            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -804250245, -67329549, -562753963) != 0) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                if (JniBridge.jo(key, 423076662, 419000143, -195592540) != null
                        && JniBridge.ji(key.isEmpty() ? 1 : 0, 1756770654, -1619182867, 38975854) == 0) {
                    // A value that fails the jo check is written as the StringEncrypt.r result for
                    // an empty array.
                    json.put(key, JniBridge.jo(entry.getValue(), -654980391, 1587158498, 1945527782) != null
                            ? entry.getValue() : StringEncrypt.r(new int[]{}, -1797748294));
                }
            }
            return json.toString();
        } catch (Exception e) {
            // If building the JSON throws, the non-blank overrideJson is returned unchanged, then
            // baseJson, and otherwise null.
            if (JniBridge.jo(overrideJson, -36954010, -1596447457, -1467107420) != null
                    && JniBridge.ji(overrideJson.trim().isEmpty() ? 1 : 0, 308943438, 1274479644, -1408979825) == 0) return overrideJson;
            if (JniBridge.jo(baseJson, 1736490874, -546011477, 1299024652) != null
                    && JniBridge.ji(baseJson.trim().isEmpty() ? 1 : 0, -722344856, -1823645812, -1306195655) == 0) return baseJson;
        }

        return null;
    }
}
