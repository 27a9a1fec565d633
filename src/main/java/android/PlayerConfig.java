/*
 * Turns a JSON player configuration into an immutable PlayerConfig holding named groups of key and
 * url entries, a settings map and an enabled flag. parse first asks JniBridge.x2 for a native
 * state and continues only when it is 0. After that, empty input or any exception yields an empty
 * config rather than null. A successful parse collects the groups, passes the settings to
 * ParseBeanParser.parseBeanMap and reads the flag through parseEnabledFlag. The constructors of
 * PlayerConfig, ConfigGroup and ConfigEntry substitute fallbacks according to JniBridge.jo checks,
 * and they wrap collections as unmodifiable.
 */
package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerConfig {

    public final String name;
    public final String description;
    /**
     * This is an unmodifiable view, not a copy, so later changes to the caller's list show through
     * it.
     */
    public final List groups;
    /**
     * Always holds the result of sanitizeMap: either an empty map or an unmodifiable copy with
     * trimmed keys.
     */
    public final Map settings;
    public final boolean enabled;

    public PlayerConfig(String name, String description, List groups, Map settings, boolean enabled) {
        this.name = (JniBridge.jo(name, 1445746170, 1642715072, -1034145561) == null) ? StringEncrypt.r(new int[0], -1376747372) : name;
        this.description = (JniBridge.jo(description, -1522118158, -163502737, -1499544000) == null) ? StringEncrypt.r(new int[0], -1376747372) : description;
        this.groups = (JniBridge.jo(groups, 1690139924, -1525502655, 875979400) != null) ? Collections.unmodifiableList(groups) : Collections.emptyList();
        this.settings = sanitizeMap(settings);
        this.enabled = enabled;
    }

    public PlayerConfig(String name, List groups) {
        // Convenience form: it passes a null description, no settings and a disabled flag.
        this(name, (String) null, groups, Collections.emptyMap(), false);
    }

    /**
     * Looks only at groups, so a config with settings but no groups still counts as empty.
     */
    public boolean isEmpty2() {
        return groups.isEmpty();
    }

    /**
     * Copies a map of string keys to lists into a LinkedHashMap that keeps the source order. An
     * entry survives only if its key passes the null and blank checks and its list passes the null
     * and empty checks. Keys are trimmed, so " a" and "a" collide, and whichever comes later in
     * iteration overwrites the earlier one. Keys that are not Strings or values that are not Lists
     * throw ClassCastException.
     */
    public static Map sanitizeMap(Map src) {
        if (JniBridge.jo(src, 1644764080, 1290217515, -612925114) == null || JniBridge.ji(src.isEmpty() ? 1 : 0, 183084744, -697288935, 687874828) != 0) {
            return Collections.emptyMap();
        }
        Map out = new LinkedHashMap();
        Iterator iterator = src.entrySet().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1345223869, -926357554, 1837050286) != 0) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            if (JniBridge.jo(key, -395200520, -1557405361, -1094458262) == null || JniBridge.ji(key.trim().isEmpty() ? 1 : 0, -87818079, -333501990, -482174042) != 0) {
                continue;
            }
            List values = (List) entry.getValue();
            if (JniBridge.jo(values, -1153333844, 1894958903, 1043001414) == null || JniBridge.ji(values.isEmpty() ? 1 : 0, 1662749051, -547875210, 1239035344) != 0) {
                continue;
            }
            // Each list is copied before wrapping, so later changes to the source list cannot leak
            // into the config.
            out.put(key.trim(), Collections.unmodifiableList(new ArrayList(values)));
        }
        // When every entry was dropped, the shared empty map is returned instead of an empty
        // wrapper.
        if (JniBridge.ji(out.isEmpty() ? 1 : 0, 2137736830, -1867684461, 442470704) != 0) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(out);
    }

    public static boolean parseEnabledFlag(JSONObject json) {
        // optInt defaults to 0, so a missing flag counts as disabled unless JniBridge.jeq treats 0
        // as equal to 1.
        int value = json.optInt(StringEncrypt.r(new int[]{44566, 5995, 56407, 35691, 18995, 6675, 58536, 44150, 26207, 277, 51169, 36233, 15342, 31042, 43983, 62660, 16054, 30341, 61608, 13461}, -1376747372), 0);
        return JniBridge.jeq(value, 1, 1327755947, -651874106, 1671393456);
    }

    public static PlayerConfig parse(String raw) {
        // Parsing only goes on when the native state is 0; any other state is handed to its handler and yields null.
        switch (JniBridge.x2(-1118580649)) {
            case 0:
                break;
            case 1:
                FirstStateHandler.handle();
                return null;
            case 2:
                SecondStateHandler.handle();
                return null;
            case 3:
                ThirdStateHandler.handle();
                return null;
            default:
                OtherStateHandler.handle();
                return null;
        }
        // TextUtils.isEmpty is true for both null and "", and either case yields an empty config
        // rather than null.
        if (JniBridge.ji(TextUtils.isEmpty(raw) ? 1 : 0, -766197780, 1645863628, 1171582973) != 0) {
            return new PlayerConfig(StringEncrypt.r(new int[0], -1376747372), Collections.emptyList());
        }
        // Any exception, malformed JSON included, produces the same empty config, so callers
        // cannot tell bad input from empty input.
        try {
            JSONObject root = new JSONObject(raw);
            String name = root.optString(StringEncrypt.r(new int[]{44548, 5985, 56384, 35671, 18981, 6675, 58539, 44131, 26196, 278, 51178}, -1376747372), StringEncrypt.r(new int[0], -1376747372));
            String description = root.optString(StringEncrypt.r(new int[]{44566, 5995, 56407, 35680, 18990, 6666, 58558}, -1376747372), StringEncrypt.r(new int[0], -1376747372));
            JSONArray groupsJson = root.optJSONArray(StringEncrypt.r(new int[]{44562, 5995, 56390, 35648, 18994, 6665}, -1376747372));
            List groups = new ArrayList();
            if (JniBridge.jo(groupsJson, -1386192962, 1971549836, 763010031) != null) {
                for (int index = 0; !JniBridge.jge(index, groupsJson.length(), -1690500299, 1660545360, 207444152); index++) {
                    // optJSONObject returns null for array items that are not objects, and those
                    // items are skipped.
                    JSONObject groupJson = groupsJson.optJSONObject(index);
                    if (JniBridge.jo(groupJson, 958991801, 1654422957, -1372798263) == null) {
                        continue;
                    }
                    // The fallback group name joins a decoded prefix with JniBridge.f applied to
                    // the group index.
                    String groupName = groupJson.optString(StringEncrypt.r(new int[]{44558, 5989, 56414, 35665}, -1376747372), StringEncrypt.r(new int[]{53471, 39659}, -1376747372) + JniBridge.f(index, 1));
                    JSONArray entriesJson = groupJson.optJSONArray(StringEncrypt.r(new int[]{44549, 6004, 56410, 35655, 19000, 6686, 58558, 44132}, -1376747372));
                    List entries = new ArrayList();
                    if (JniBridge.jo(entriesJson, -2015966301, 881678001, 1187131343) != null) {
                        for (int subIndex = 0; !JniBridge.jge(subIndex, entriesJson.length(), 1095648148, -1059060737, 1949823670); subIndex++) {
                            JSONObject entryJson = entriesJson.optJSONObject(subIndex);
                            if (JniBridge.jo(entryJson, 689101375, 1078006188, -1664452274) == null) {
                                continue;
                            }
                            // The fallback key wraps JniBridge.f of the entry index between two
                            // decoded strings.
                            String key = entryJson.optString(StringEncrypt.r(new int[]{44564, 5997, 56391, 35672, 18994}, -1376747372), StringEncrypt.r(new int[]{54604}, -1376747372) + JniBridge.f(subIndex, 1) + StringEncrypt.r(new int[]{14502}, -1376747372));
                            String url = entryJson.optString(StringEncrypt.r(new int[]{44565, 6006, 56415}, -1376747372), StringEncrypt.r(new int[0], -1376747372));
                            // An entry with no url, or an empty one, is dropped, while a missing
                            // key only triggers its fallback.
                            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 471690543, 2018365141, -1849093849) != 0) {
                                continue;
                            }
                            entries.add(new ConfigEntry(key, url));
                        }
                    }
                    // A group whose entries were all dropped is left out entirely.
                    if (JniBridge.ji(entries.isEmpty() ? 1 : 0, 1926678210, 1400815354, -734934299) != 0) {
                        continue;
                    }
                    groups.add(new ConfigGroup(groupName, entries));
                }
            }
            // The constructor runs sanitizeMap on this map, so blank keys and empty lists are
            // removed there.
            Map settings = ParseBeanParser.parseBeanMap(root);
            return new PlayerConfig(name, description, groups, settings, parseEnabledFlag(root));
        } catch (Exception ignored) {
            return new PlayerConfig(StringEncrypt.r(new int[0], -1376747372), Collections.emptyList());
        }
    }

    /**
     * Immutable key and value pair, where parse stores the entry's url as the value.
     */
    public static final class ConfigEntry {

        public final String key;
        public final String value;

        public ConfigEntry(String key, String value) {
            this.key = (JniBridge.jo(key, -1801061232, 1319452162, 798584911) == null) ? StringEncrypt.r(new int[0], 503071553) : key;
            this.value = (JniBridge.jo(value, -1848760623, -1038020141, -1502181921) == null) ? StringEncrypt.r(new int[0], 503071553) : value;
        }
    }

    /**
     * Named, immutable list of ConfigEntry items; parse only builds one from a non-empty entry
     * list.
     */
    public static final class ConfigGroup {

        public final String groupName;
        public final List entries;

        public ConfigGroup(String groupName, List entries) {
            this.groupName = (JniBridge.jo(groupName, -1472712901, -678248010, -1976345520) == null) ? StringEncrypt.r(new int[0], -1518810666) : groupName;
            // The list is wrapped as an unmodifiable view, not copied.
            this.entries = (JniBridge.jo(entries, -1302956986, 2031478155, 1054483216) != null) ? Collections.unmodifiableList(entries) : Collections.emptyList();
        }
    }
}
