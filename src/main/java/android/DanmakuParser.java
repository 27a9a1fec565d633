package android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a danmaku response into lists of entries keyed by time bucket. The response is a JSON
 * array, or an object holding the array under "data" (directly or as data.list). Each element is
 * an object {"text", "color", "time"} or an array [time, text, color]. An entry at t seconds lands
 * in bucket (int) (t / bucketSeconds).
 */
public final class DanmakuParser {

    private DanmakuParser() {
    }

    public static Map<Integer, List<DanmakuEntry>> parse(String response, int bucketSeconds) throws JSONException {
        Map<Integer, List<DanmakuEntry>> buckets = new HashMap<>();
        if (response == null || response.trim().isEmpty()) return buckets;
        JSONArray items = findArray(response.trim());
        if (items == null) return buckets;
        int width = Math.max(1, bucketSeconds);
        for (int i = 0; i < items.length(); i++) {
            DanmakuEntry entry = toEntry(items.opt(i));
            if (entry == null || entry.time < 0) continue;
            int key = (int) (entry.time / width);
            List<DanmakuEntry> list = buckets.get(key);
            if (list == null) {
                list = new ArrayList<>();
                buckets.put(key, list);
            }
            list.add(entry);
        }
        return buckets;
    }

    static JSONArray findArray(String text) throws JSONException {
        if (text.startsWith("[")) return new JSONArray(text);
        JSONObject root = new JSONObject(text);
        Object data = root.opt("data");
        if (data instanceof JSONArray) return (JSONArray) data;
        if (data instanceof JSONObject) return ((JSONObject) data).optJSONArray("list");
        return null;
    }

    static DanmakuEntry toEntry(Object item) {
        if (item instanceof JSONObject) {
            JSONObject o = (JSONObject) item;
            String text = o.optString("text", null);
            if (text == null || text.isEmpty()) return null;
            return new DanmakuEntry(text, o.optString("color", null), o.optDouble("time", -1));
        }
        if (item instanceof JSONArray) {
            JSONArray a = (JSONArray) item;
            String text = a.optString(1, null);
            if (text == null || text.isEmpty()) return null;
            return new DanmakuEntry(text, a.optString(2, null), a.optDouble(0, -1));
        }
        return null;
    }
}
