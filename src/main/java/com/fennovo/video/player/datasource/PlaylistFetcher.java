/*
 * Downloads a playlist with OkHttp, rewrites its bytes against the address it was finally served
 * from, and, when the content carries a marker, picks a numbered line and fetches that address
 * instead, recursing with a depth counter. fetch starts at depth zero; findRedirect and parentPath
 * turn matched lines into the next absolute address. The result is null when the URL is empty, the
 * depth runs out, the body is empty or no redirect line is usable.
 */
package com.fennovo.video.player.datasource;

import android.ContentUtils;
import android.Logger2;
import android.ParamParser;
import android.RuleRepository;
import android.content.Context;
import android.text.TextUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * m3u8 抓取 + 重写：拉取播放列表，自动跟随 multi-variant 重定向，并可选交由 {@link PlaylistParser} 处理。
 */
public abstract class PlaylistFetcher {

    public static final class FetchResult {
        public final byte[] data;
        public final String url;

        public FetchResult(byte[] data, String url) {
            this.data = data;
            this.url = url;
        }
    }

    /**
     * findRedirect reads group 1 as an integer and group 2 as an address, so the pattern must keep
     * both groups.
     */
    public static final Pattern linePattern = Pattern.compile(StringEncrypt.r(new int[]{57294, 26316, 44518, 64237, 15351, 27567, 38267, 56777, 6116, 28838, 46668, 64538, 19018, 2189, 55932, 34153, 20241, 1885, 33130, 17750, 3211, 56108, 39123, 20213, 62543, 16358, 28911, 37250, 54420, 7045, 27506, 43350, 65220, 10171, 28232, 40988, 25088, 9378, 60131, 47517, 31006, 12118, 55059, 37199, 20901, 12895}, 806322014));

    public static FetchResult fetchWithRedirects(Context context, OkHttpClient client, String url,
                                                 String customHeaders, String source, boolean parsePlaylist, int depth) throws IOException {
        if (TextUtils.isEmpty(url)) {
            Logger2.log(StringEncrypt.r(new int[]{57248, 26298, 44523, 64129, 15354, 27554, 38148, 56790, 22922, 2702}, 806322014));
            return null;
        }
        // fetch passes 0, so depths 0 through 5 each make one request; a sixth hop reaches depth 6
        // and yields null.
        if (depth > 5) {
            Logger2.log(StringEncrypt.r(new int[]{57248, 26298, 44523, 64129, 30177, 6576, 50691, 32982, 20199, 11446, 51374, 29596, 10230}, 806322014));
            return null;
        }

        // Headers are added rather than set, so repeated names from customHeaders are all sent.
        Request.Builder b = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(customHeaders)) {
            Map<String, String> headers = ParamParser.parseMap(customHeaders);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                b.addHeader(e.getKey(), e.getValue());
            }
        }

        byte[] bytes;
        String finalUrl;
        // The body is read fully into memory before the response closes; a non-2xx status throws
        // instead of returning null.
        try (Response rsp = client.newCall(b.build()).execute()) {
            if (!rsp.isSuccessful()) throw new IOException(StringEncrypt.r(new int[]{57248, 26298, 44523, 64129, 45101, 1973, 52327, 20671, 59580, 9273, 59549, 33882, 19005, 2176}, 806322014) + rsp.code());
            bytes = rsp.body().bytes();
            // Taken from the response's request, so it reflects any HTTP redirects OkHttp
            // followed; it is the base for rewriting and for relative lines.
            finalUrl = rsp.request().url().toString();
        }

        if (bytes == null || bytes.length == 0) {
            Logger2.log(StringEncrypt.r(new int[]{57248, 26298, 44523, 64129, 27231, 12366, 56172, 42976}, 806322014));
            return null;
        }

        byte[] rewritten = ContentUtils.rewritePlaylistBytes(bytes, finalUrl);

        String content = new String(rewritten, StandardCharsets.UTF_8);
        // Content with this marker is treated as a list of further addresses; if no usable line is
        // found, the result is null.
        if (content.contains(StringEncrypt.r(new int[]{57294, 26316, 44518, 64237, 15351, 27567, 38267, 56777, 6116, 28838, 46668, 64538, 19018, 2189, 55932, 34153, 20241}, 806322014))) {
            String next = findRedirect(content, finalUrl);
            if (!TextUtils.isEmpty(next)) {
                return fetchWithRedirects(context, client, next, customHeaders, source, parsePlaylist, depth + 1);
            }
            Logger2.log(StringEncrypt.r(new int[]{47629, 2652, 9309, 40233, 30177, 6576, 50691, 37815, 24884, 10854, 63834, 43883, 7495}, 806322014));
            return null;
        }

        // Parser output is used only when it returns bytes; a null result or any exception falls
        // back to the rewritten data.
        if (parsePlaylist) {
            try {
                PlaylistParser.ParseResult pr = PlaylistParser.parseAndLog(context, source, finalUrl, rewritten, RuleRepository.getCurrentSource(context));
                if (pr != null && pr.bytes != null) {
                    return new FetchResult(pr.bytes, finalUrl);
                }
            } catch (Exception ignored) {
                // 解析异常不阻断主播放，沿用重写后的数据
            }
        }

        return new FetchResult(rewritten, finalUrl);
    }

    /**
     * 公开入口：同步拉取 m3u8（自动跟 multi-variant 重定向），返回重写后的数据与最终地址。
     */
    public static FetchResult fetch(Context context, OkHttpClient client, String url, String headers, String source, boolean parsePlaylist) throws IOException {
        return fetchWithRedirects(context, client, url, headers, source, parsePlaylist, 0);
    }

    /** 在匹配行中选出编号最大的重定向地址，相对地址按 baseUrl 的目录补全。 */
    public static String findRedirect(String content, String baseUrl) {
        // Matches are scanned in order, and a line replaces the choice only if its number is
        // strictly larger. For example, the numbers 2, 5, 5, 3 select the first line numbered 5.
        Matcher m = linePattern.matcher(content);
        String bestUrl = null;
        // Starting at 0 means lines numbered zero or below are never chosen.
        int bestDepth = 0;
        while (m.find()) {
            int d;
            try {
                d = Integer.parseInt(Objects.requireNonNull(m.group(1)));
            } catch (NumberFormatException e) {
                continue;
            }
            String u = m.group(2) != null ? Objects.requireNonNull(m.group(2)).trim() : StringEncrypt.r(new int[0], 806322014);
            if (u.isEmpty()) continue;
            if (d <= bestDepth) continue;
            // Addresses without this prefix count as relative and get baseUrl's parent prepended.
            if (!u.startsWith(StringEncrypt.r(new int[]{57221, 26365, 44490, 64201}, 806322014))) {
                u = parentPath(baseUrl) + u;
            }
            bestDepth = d;
            bestUrl = u;
        }
        return bestUrl;
    }

    public static String parentPath(String url) {
        // When the separator is missing or appears only at index 0, the URL comes back unchanged.
        // For a separator at index 20, the first 21 characters are returned.
        int idx = url.lastIndexOf(ConstEncrypt.a(1735951012, -1830735786));
        if (idx > 0) {
            return url.substring(0, idx + 1);
        }
        return url;
    }
}
