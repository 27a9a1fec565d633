package android;

import android.text.TextUtils;

import com.video.bean.LibraryTitleBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Keywords and names read from rule sources. */
public abstract class KeywordParser {
    /** Separators between keywords in a keyword text: commas (both widths), |, ; and line ends. */
    public static final String SEPARATORS = "[,，|;；\\r\\n]+";

    /**
     * Splits a keyword text into its keywords, trimmed, blank ones dropped and each kept once in
     * first-seen order. Null or blank text gives an empty list.
     */
    public static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return out;
        LinkedHashSet<String> seen = new LinkedHashSet<>();
        for (String part : text.split(SEPARATORS)) {
            String keyword = part.trim();
            if (!keyword.isEmpty()) seen.add(keyword);
        }
        out.addAll(seen);
        return out;
    }

    /** The keywords a rule key stands for: the tags of its cached rule (none when it has no tags). */
    public static List<String> parseKeywords(String key) {
        if (TextUtils.isEmpty(key)) return new ArrayList<>();
        List tags = ScriptHelper.getTags(key);
        if (tags != null && !tags.isEmpty()) {
            List<String> joined = new ArrayList<>();
            for (Object tag : tags) joined.addAll(split(tag == null ? null : tag.toString()));
            return split(TextUtils.join(",", joined));
        }
        return new ArrayList<>();
    }

    /** The sample keywords of a rule source, used to fetch its hot list. */
    public static List<String> parse(String key) {
        return parseKeywords(key);
    }

    /** A channel's title: its name, or its rule id when it has none. */
    public static String titleOf(ChannelConfig item) {
        if (item == null) return "";
        if (!TextUtils.isEmpty(item.getName())) return item.getName();
        return item.getRuleId() == null ? "" : item.getRuleId();
    }

    /** A channel's stable key, saved to remember the chosen channel: rule id, else its url. */
    public static String keyOf(ChannelConfig item) {
        if (item == null) return "";
        if (!TextUtils.isEmpty(item.getRuleId())) return item.getRuleId();
        return item.getUrl() == null ? "" : item.getUrl();
    }

    /** One title tab per keyword, in order. */
    public static List<LibraryTitleBean.TypeItem> toList(List<String> keys) {
        List<LibraryTitleBean.TypeItem> out = new ArrayList<>();
        if (keys == null) return out;
        for (String key : keys) {
            LibraryTitleBean.TypeItem item = new LibraryTitleBean.TypeItem();
            item.setTypeName(key);
            out.add(item);
        }
        return out;
    }
}
