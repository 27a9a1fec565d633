package android;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** One search suggestion: a title with its poster, heat and the words to highlight. */
public class SuggestItem {
    public static final Gson gson = new Gson();

    public String title;
    public String keyword;
    public String imageUrl;
    public String subtitle;
    public String desc;
    public String query;
    public String keywords;
    public int heat;
    public boolean hot;

    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getSubtitle() { return subtitle; }
    public String getDesc() { return desc; }
    public String getQuery() { return query; }
    public int getHeat() { return heat; }
    public boolean isHot() { return hot; }

    /** The text a tap searches for: the keyword, else the title. */
    public String getKeyword() {
        return TextUtils.isEmpty(keyword) ? title : keyword;
    }

    /** The item's own highlight words, or null when it has none. */
    public String[] getKeywords() {
        return TextUtils.isEmpty(keywords) ? null : splitKeywords(keywords);
    }

    /** Splits on blanks and commas; words are kept once, in order, empty ones dropped. */
    public static String[] splitKeywords(String raw) {
        LinkedHashSet<String> words = new LinkedHashSet<>();
        if (raw != null) {
            for (String part : raw.trim().split("[\\s,，]+")) {
                if (!part.isEmpty()) words.add(part);
            }
        }
        return words.toArray(new String[0]);
    }

    /**
     * Reads a suggestion response: an object whose "data" is the item array (or an object with a
     * "list" array), or a bare array. Anything else, or items without a title, gives nothing.
     */
    public static List<SuggestItem> parseList(String raw) {
        List<SuggestItem> out = new ArrayList<>();
        if (TextUtils.isEmpty(raw)) return out;
        try {
            JsonElement root = JsonParser.parseString(raw);
            JsonArray array = null;
            if (root.isJsonArray()) {
                array = root.getAsJsonArray();
            } else if (root.isJsonObject()) {
                JsonElement data = root.getAsJsonObject().get("data");
                if (data != null && data.isJsonArray()) {
                    array = data.getAsJsonArray();
                } else if (data != null && data.isJsonObject()) {
                    JsonObject inner = data.getAsJsonObject();
                    if (inner.has("list") && inner.get("list").isJsonArray()) array = inner.getAsJsonArray("list");
                }
            }
            if (array == null) return out;
            for (JsonElement element : array) {
                if (!element.isJsonObject()) continue;
                SuggestItem item = gson.fromJson(element, SuggestItem.class);
                if (item != null && !TextUtils.isEmpty(item.title)) out.add(item);
            }
        } catch (RuntimeException e) {
            out.clear();
        }
        return out;
    }
}
