/*
 * Pulls a value out of a URL or shared text by looking up a fixed list of query parameter names.
 * The static initializer fills PARAM_KEYS once, and getQueryParam returns the first non-empty
 * value in key order, so earlier keys win. extractUrl tries the whole trimmed text first, then the
 * text after a separator character.
 */
package android;

import android.net.Uri;
import android.text.TextUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

public abstract class UrlParser {
    public static final String[] PARAM_KEYS;

    static {
        String[] keys = new String[ConstEncrypt.a(589479320, -692383933)];
        keys[0] = StringEncrypt.r(new int[]{48702, 1883, 52327, 39756, 23042}, -1999191541);
        keys[1] = StringEncrypt.r(new int[]{48677, 1885, 52327, 39780, 23058, 2606, 62616, 48249, 30332, 4393, 55239, 40322, 11221, 26984, 48086, 58610, 11919}, -1999191541);
        keys[2] = StringEncrypt.r(new int[]{48673, 1881, 52323, 39804, 23050, 2606, 62622, 48249, 30309, 4396}, -1999191541);
        keys[3] = StringEncrypt.r(new int[]{48679, 1882, 52326, 39770, 23055, 2607}, -1999191541);
        keys[4] = StringEncrypt.r(new int[]{48696, 1873, 52337}, -1999191541);
        keys[5] = StringEncrypt.r(new int[]{48696, 1873}, -1999191541);
        PARAM_KEYS = keys;
    }

    public static String getQueryParam(Uri uri) {
        if (uri == null) {
            return null;
        }
        for (String key : PARAM_KEYS) {
            String param = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(param)) {
                return param;
            }
        }
        return null;
    }

    /**
     * Returns the text before the third occurrence of the decoded delimiter character, or the
     * whole input if there are fewer than three. With delimiters at indexes 1, 3 and 5, the result
     * is the first five characters. input must be non-null.
     */
    public static String truncateAtThirdDelimiter(String input) {
        int delimiterCount = 0;
        int index = -1;
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == ConstEncrypt.a(-1839458108, 1741007414)) {
                delimiterCount++;
                if (delimiterCount == 3) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            return input.substring(0, index);
        } else {
            return input;
        }
    }

    public static String extractUrl(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String input = text.trim();

        // 1️⃣ 先从 query 参数直接取
        Uri uri = Uri.parse(input);
        // Opaque URIs are skipped because Android's Uri.getQueryParameter throws
        // UnsupportedOperationException on them.
        String queryParam = uri.isOpaque() ? null : getQueryParam(uri);
        if (queryParam != null) {
            return queryParam;
        }

        // 2️⃣ 再尝试分隔符之后的部分
        int separatorIndex = input.indexOf(ConstEncrypt.a(-1683543309, 1849595921));
        // The second condition requires at least one character after the separator, so the tail is
        // never empty.
        if (separatorIndex >= 0 && separatorIndex + 1 < input.length()) {
            String tail = input.substring(separatorIndex + 1);
            try {
                // The decoded prefix is joined in front of the tail before parsing. Any Throwable
                // from parsing or lookup is swallowed, so the method falls through to null.
                Uri tailUri = Uri.parse(StringEncrypt.r(new int[]{48697, 1857, 52342, 39797, 23061, 2673, 62661, 48137, 30291, 4455, 55178}, -1999191541) + tail);
                String tailParam = getQueryParam(tailUri);
                if (tailParam != null) {
                    return tailParam;
                }
            } catch (Throwable ignored) {
            }
        }

        // 3️⃣ 都失败，返回 null
        return null;
    }
}
