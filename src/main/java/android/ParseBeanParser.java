/*
 * Turns a JSON object into a map from section keys to lists of ParseBean entries, but only when
 * the native bridge state is 0. parseBeanMap reads a nested object under an encoded key, walks its
 * names and passes each key's array to parseBeanList. It drops keys that are blank or yield no
 * beans. parseBeanList reads each array object with Gson, keeps beans that have a name, sets their
 * method through normalizeMethod and marks them dynamic. parseBeanMap returns null for non-zero
 * bridge states, an empty map when nothing survives, and otherwise an unmodifiable map.
 */
package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.ParseBean;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ParseBeanParser {
    public static Map<String, List<ParseBean>> parseBeanMap(final JSONObject object) {
        // The native bridge selects the path; only state 0 goes on to parse.
        switch (JniBridge.x2(441064409)) {
            case 0:
                break;
            case 1:
                BridgeStateOne.handle();
                return null;
            case 2:
                BridgeStateTwo.handle();
                return null;
            case 3:
                BridgeStateThree.handle();
                return null;
            default:
                BridgeStateOther.handle();
                return null;
        }
        // Each guard returns the shared empty map instead of null, so callers past the bridge
        // check can iterate the result without a null check.
        if (JniBridge.jo(object, -884665662, 725109166, 367323569) == null) {
            return java.util.Collections.emptyMap();
        }
        final JSONObject section = object.optJSONObject(StringEncrypt.r(new int[]{35958, 13583, 65071, 43303, 26696, 14433, 50890, 36405, 17454, 9081, 58757, 44993, 6538, 23340, 35208, 54945, 7418, 21751, 53966, 5879, 24366}, 759080548));
        if (JniBridge.jo(section, 914590554, 1597812539, -1675192644) == null || JniBridge.ji(section.length(), 1006395566, 1290172826, -2105299991) == 0) {
            return java.util.Collections.emptyMap();
        }
        final JSONArray names = section.names();
        if (JniBridge.jo(names, -1806516861, 1257612098, 725527580) == null || JniBridge.ji(names.length(), -1440517150, -2136307150, -552580339) == 0) {
            return java.util.Collections.emptyMap();
        }
        // LinkedHashMap keeps the keys in the order the names array lists them.
        final Map<String, List<ParseBean>> linkedHashMap = new java.util.LinkedHashMap();
        for (int i = 0; !JniBridge.jge(i, names.length(), 1625164126, 1260684271, -563922836); ++i) {
            // Keys are trimmed, so " a" and "a" collapse to one key, and the later list replaces
            // the earlier one in the map.
            final String key = names.optString(i, StringEncrypt.r(new int[0], 759080548)).trim();
            if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, 304345549, 1728920204, -2135459428) != 0) {
                continue;
            }
            final List<ParseBean> parseBeanList = parseBeanList(section.optJSONArray(key));
            if (JniBridge.ji(parseBeanList.isEmpty() ? 1 : 0, 1672704359, 1668418377, -178730765) != 0) {
                continue;
            }
            linkedHashMap.put(key, parseBeanList);
        }
        // A map that ends up empty after filtering gives the shared empty map rather than an
        // unmodifiable wrapper around an empty map.
        if (JniBridge.ji(linkedHashMap.isEmpty() ? 1 : 0, 1835232018, -1359492265, 906826392) != 0) {
            return java.util.Collections.emptyMap();
        }
        return java.util.Collections.unmodifiableMap(linkedHashMap);
    }

    /**
     * Returns a new mutable ArrayList, which can be empty when every entry is skipped, or the
     * shared empty list when the input array is missing or empty.
     */
    public static List<ParseBean> parseBeanList(final JSONArray array) {
        if (JniBridge.jo(array, 1751052186, 150998489, -1798877026) == null || JniBridge.ji(array.length(), 1468287236, 1471370398, -173101241) == 0) {
            return java.util.Collections.emptyList();
        }
        // A new Gson instance is created for each call.
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        final List<ParseBean> beans = new java.util.ArrayList<ParseBean>();
        for (int i = 0; !JniBridge.jge(i, array.length(), 1104984113, 415293041, -1400515427); ++i) {
            final JSONObject item = array.optJSONObject(i);
            if (JniBridge.jo(item, -614784517, -382381347, -940064261) == null) {
                continue;
            }
            try {
                // Each item is serialized again and read on its own, and the catch around it means
                // one malformed entry skips only that entry.
                final ParseBean parseBean = gson.fromJson(item.toString(), ParseBean.class);
                if (JniBridge.jo(parseBean, 1742320760, 1123003010, -793793497) == null || JniBridge.ji(TextUtils.isEmpty(parseBean.getName()) ? 1 : 0, -1917357861, 1894128332, 147380426) != 0) {
                    continue;
                }
                // The method is taken from the raw JSON item, not from the bean, so it is applied
                // after Gson has filled in the other fields.
                normalizeMethod(parseBean, item);
                parseBean.setDynamic(true);
                beans.add(parseBean);
            } catch (Throwable t) {
                // Entries that fail to parse are skipped.
            }
        }
        return beans;
    }

    /**
     * Reads a string field, trims it and lowercases it. An empty value leaves the bean's method
     * unchanged. Each of two specific values is mapped to a fixed method constant, and any other
     * value is stored in its lowercased form.
     */
    public static void normalizeMethod(final ParseBean parseBean, final JSONObject object) {
        final String lowerCase = object.optString(StringEncrypt.r(new int[]{35942, 13583, 65073, 43299}, 759080548), StringEncrypt.r(new int[0], 759080548)).trim().toLowerCase();
        if (JniBridge.ji(lowerCase.isEmpty() ? 1 : 0, -1137677648, -1125798032, -179538147) != 0) {
            return;
        }
        // On a match, a constant that differs from the compared value is stored.
        if (JniBridge.ji(StringEncrypt.r(new int[]{35937, 13592, 65064, 43296, 26691}, 759080548).equals(lowerCase) ? 1 : 0, 597114387, 2093657626, -1429986604) != 0) {
            parseBean.setMethod(StringEncrypt.r(new int[]{35937, 13592, 65064, 43296, 26691, 14445, 50907}, 759080548));
            return;
        }
        // On a match, the constant used for the comparison is stored.
        if (JniBridge.ji(StringEncrypt.r(new int[]{35960, 13573, 65070, 43304}, 759080548).equals(lowerCase) ? 1 : 0, -82720464, 1809927803, 1701393814) != 0) {
            parseBean.setMethod(StringEncrypt.r(new int[]{35960, 13573, 65070, 43304}, 759080548));
            return;
        }
        parseBean.setMethod(lowerCase);
    }
}
