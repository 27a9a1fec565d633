/*
 * Reads a whole HLS playlist from an upstream DataSource, rewrites and filters it, and then serves
 * the result from memory. open only opens the upstream and records URIs and the expected length;
 * the first read pulls the full body, runs ContentUtils.rewritePlaylistBytes and
 * PlaylistParser.parseAndLog with the MatcherGroup filter, and keeps the parser output, or the
 * rewritten bytes when parsing throws or returns null. The served bytes go into the static cache
 * under the request URI and, if different, the resolved URI. After a parse yields a result the
 * completion callback runs, and since Factory passes its disable method, that result makes the
 * factory hand out plain upstream sources afterwards.
 */
package com.fennovo.video.player.datasource;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.ContentUtils;
import android.MatcherGroup;
import android.net.Uri;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.LogListManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public final class M3u8FilterDataSource implements DataSource {

    /** Receives timing diagnostics about a single playlist filtering pass. */
    public interface TimingListener {
        void onTimed(int segmentCount, int tagCount, String trackActions, double seconds);
    }

    /**
     * Static, so every instance and thread shares it; keys are URI strings, and in this file
     * entries are removed only by clearCache, with no size limit.
     */
    public static final ConcurrentHashMap<String, CachedPlaylist> cache = new ConcurrentHashMap<>();

    public final DataSource upstream;
    public final MatcherGroup filter;
    public final Context appContext;
    public final TimingListener timingListener;
    public final Runnable completionCallback;

    /**
     * Set by open and cleared by the first read, which does all the loading and filtering.
     */
    public boolean pending;
    public byte[] filteredData;
    /**
     * Index of the next unserved byte in filteredData.
     */
    public int readOffset;
    public Uri resolvedUri;
    /**
     * requestUri is what was asked for and resolvedUri is what the upstream reports after opening;
     * both become cache keys.
     */
    public Uri requestUri;
    // Track the expected size from the upstream DataSpec
    public long expectedLength = ConstEncrypt.b(226742445358050976L, -7258283939864271998L);

    public static void clearCache() {
        cache.clear();
    }

    public M3u8FilterDataSource(Context context, DataSource upstream, MatcherGroup filter,
                                TimingListener timingListener, Runnable completionCallback) {
        this.appContext = context.getApplicationContext();
        this.upstream = upstream;
        this.filter = filter;
        this.timingListener = timingListener;
        this.completionCallback = completionCallback;
    }

    @Override
    public void addTransferListener(@NonNull TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        requestUri = dataSpec.uri;
        // Only opens the upstream; the body is not read until the first read call.
        upstream.open(dataSpec);
        resolvedUri = upstream.getUri();
        // Remember the expected data length from the upstream DataSpec
        long unset = ConstEncrypt.b(3310005307367859708L, -5363953795624081186L);
        // Keeps dataSpec.length or a fixed fallback, chosen by comparing it with unset;
        // processPlaylist later uses it to size its buffer.
        expectedLength = JniBridge.ji(Long.compare(dataSpec.length, unset), -148980714, 1573662148, 1598759695) != 0
                ? dataSpec.length
                : ConstEncrypt.b(5803231476990998190L, -3969412404125647988L);
        // Reset so a reopened instance does not serve the previous playlist.
        filteredData = null;
        readOffset = 0;
        pending = true;
        // A fixed value is returned because the filtered size is unknown until the first read has
        // parsed the body.
        return ConstEncrypt.b(7147798432736957389L, -336928885268078865L);
    }

    @Override
    public int read(byte[] buf, int offset, int length) throws IOException {
        // Native runtime check: any result other than 0 is handed to a handler and aborts
        switch (JniBridge.x(140799842)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return 0;
            case 2:
                zq7.qx();
                return 0;
            case 3:
                aj8.qx();
                return 0;
            default:
                yq7.qx();
                return 0;
        }
        if (JniBridge.ji(pending ? 1 : 0, 157307470, 1616675169, -1666883086) != 0) {
            // Cleared before processing, so if processPlaylist throws, later reads do not run it
            // again.
            pending = false;
            processPlaylist();
            cacheFilteredData();
        }
        if (JniBridge.jo(filteredData, -1534222220, -1883979071, -559886232) != null
                && JniBridge.jlt(readOffset, filteredData.length, -1691132037, -260170530, -1630211720)) {
            // Later reads copy from memory only; the upstream is not touched after the first read.
            int toRead = Math.min(length, JniBridge.g(filteredData.length, readOffset));
            System.arraycopy(filteredData, readOffset, buf, offset, toRead);
            readOffset += toRead;
            return toRead;
        }
        return -1;
    }

    @Override
    public Uri getUri() {
        return resolvedUri;
    }

    @Override
    public void close() {
        switch (JniBridge.x(-1567976672)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        try {
            // Errors from the upstream close are dropped so the state reset below always runs.
            upstream.close();
        } catch (Exception ignored) {
        }
        pending = false;
        filteredData = null;
        readOffset = 0;
        requestUri = null;
        resolvedUri = null;
        expectedLength = ConstEncrypt.b(6294551044114962474L, -3514403203406949112L);
    }

    public final void processPlaylist() throws IOException {
        switch (JniBridge.x1(-925148791)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        int initialCapacity = ConstEncrypt.a(-1370427322, 1539949211);
        long unset = ConstEncrypt.b(8367946511377099517L, -1423133911982037025L);
        if (JniBridge.ji(Long.compare(expectedLength, unset), -163724254, 668770946, 611898493) != 0
                && expectedLength > ConstEncrypt.b(4993475899536525817L, 2509477077623831332L)
                && expectedLength <= ConstEncrypt.b(-1942838842870108668L, -9036840330386940711L)) {
            // Sized from expectedLength when it passes the range checks, to avoid regrowing the
            // stream while the body is copied.
            initialCapacity = (int) Math.max(expectedLength, ConstEncrypt.b(-4876921023055535571L, -2607964684749713168L));
        }
        
        ByteArrayOutputStream body = new ByteArrayOutputStream(initialCapacity);
        byte[] buffer = new byte[ConstEncrypt.a(-621559167, 795537500)];
        int n;
        
        // Read the whole upstream body
        while (!JniBridge.jeq(n = upstream.read(buffer, 0, buffer.length), -1, -723629348, 1644173137, 1128787792)) {
            body.write(buffer, 0, n);
        }

        byte[] raw = body.toByteArray();
        // The resolved URI string, or null, is the base given to both the rewrite and the parser.
        String effectiveBase = JniBridge.jo(resolvedUri, -2107223830, -155699148, -2125997565) != null
                ? resolvedUri.toString() : null;
        byte[] normalizedRaw = ContentUtils.rewritePlaylistBytes(raw, effectiveBase);

        // Started before parsing and read after the completion callback, so the reported seconds
        // cover both.
        long parseStart = System.nanoTime();

        PlaylistParser.ParseResult result;
        try {
            result = PlaylistParser.parseAndLog(appContext, null, effectiveBase, normalizedRaw, filter);
        } catch (Exception parseError) {
            // On a parse error the message, or the exception's class name when there is none, is
            // logged and the rewritten bytes are served unfiltered; the callback is skipped, so
            // the factory keeps filtering.
            logMessage(StringEncrypt.r(new int[]{
                47782,
                58081,
                18184,
                4117
            }, 926511752) + (JniBridge.jo(parseError.getMessage(), -1669960858, 1331666406, 649086045) != null
                    ? parseError.getMessage() : parseError.getClass().getSimpleName()));
            filteredData = normalizedRaw;
            return;
        }

        // A null result falls back the same way, also without running the callback.
        if (JniBridge.jo(result, -444125213, -2136622777, -1866783623) == null) {
            filteredData = normalizedRaw;
            return;
        }

        filteredData = result.bytes;

        if (JniBridge.jo(completionCallback, 62283375, 1251194729, -1128506405) != null) {
            try {
                // Errors from the callback are dropped so they cannot stop the filtered bytes
                // being served.
                completionCallback.run();
            } catch (Exception ignored) {
            }
        }

        // Timing is reported only with a listener and a non-empty track list; seconds is the
        // nanoTime difference divided by a ConstEncrypt.d value.
        if (JniBridge.jo(timingListener, 1291063650, -2096892787, 980309810) != null
                && JniBridge.jo(result.trackNames, -2103212154, -406634719, -1862727046) != null
                && JniBridge.ji(result.trackNames.isEmpty() ? 1 : 0, -1984900424, -422827468, -1696249263) == 0) {
            double seconds = (System.nanoTime() - parseStart) / ConstEncrypt.d(-2610592916546715242L, -173506013925952693L);
            // The parser's lineCount is passed as the tagCount argument.
            timingListener.onTimed(result.segmentCount, result.lineCount,
                    String.join(StringEncrypt.r(new int[]{13675}, 926511752), result.trackNames), seconds);
        }
    }

    public final void cacheFilteredData() {
        switch (JniBridge.x1(471722135)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        if (JniBridge.jo(filteredData, 1564594404, -1158577172, 304734677) == null) return;
        String baseUrl = JniBridge.jo(resolvedUri, -1325206238, 273461400, 1423439719) != null
                ? resolvedUri.toString() : null;
        
        // One CachedPlaylist object, holding the same array that read serves, is stored under both
        // keys.
        CachedPlaylist cached = new CachedPlaylist(filteredData, baseUrl);
        if (JniBridge.jo(requestUri, 2044290458, 250719210, -2102297427) != null) {
            cache.put(requestUri.toString(), cached);
        }
        // A second key is added only when the resolved URI differs from the request URI.
        if (JniBridge.jo(resolvedUri, 1760418174, -451228059, 2020517318) != null
                && JniBridge.ji(resolvedUri.equals(requestUri) ? 1 : 0, -1384258029, 333582655, 1258702321) == 0) {
            cache.put(resolvedUri.toString(), cached);
        }
    }

    public static void logMessage(String msg) {
        // A null or empty message is replaced by fixed text, and every entry uses the same fixed
        // tag.
        String entry = JniBridge.jo(msg, -1734095049, -1809340565, -115484031) == null
                || JniBridge.ji(msg.isEmpty() ? 1 : 0, -1060768510, 1541985724, 1857327715) != 0
                ? StringEncrypt.r(new int[]{
                    51817,
                    59877,
                    52436,
                    28912,
                    11871
                }, 926511752) : msg;
        LogListManager.getInstance().addLogEntry(
                entry,
                StringEncrypt.r(new int[]{
            13612,
            35894,
            18279,
            4109,
            24209,
            61343,
            8408,
            26926
        }, 926511752));
    }

    /**
     * Replaces any entry already under uriString.
     */
    public static void putCache(String uriString, byte[] data, String baseUrl) {
        cache.put(uriString, new CachedPlaylist(data, baseUrl));
    }

    public static CachedPlaylist getCache(String uriString) {
        switch (JniBridge.x2(612912916)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        // The key is checked before cache.get because ConcurrentHashMap rejects null keys.
        return JniBridge.jo(uriString, -532560921, 1939113907, 1716319881) != null ? cache.get(uriString) : null;
    }

    /**
     * Stores the array as given, without copying, so callers must not change it afterwards.
     */
    public static final class CachedPlaylist {
        public final byte[] data;
        public final String url;

        public CachedPlaylist(byte[] d, String u) {
            this.data = d;
            this.url = u;
        }
    }

    public static final class Factory implements DataSource.Factory {
        public final DataSource.Factory upstreamFactory;
        public final MatcherGroup filter;
        public final Context appContext;
        public final TimingListener timingListener;
        /**
         * volatile, so a disable that runs on a loading thread is seen by the thread that creates
         * sources.
         */
        public volatile boolean bypass;

        public Factory(Context context, DataSource.Factory upstream, MatcherGroup filter,
                       TimingListener timingListener) {
            this.appContext = context.getApplicationContext();
            this.upstreamFactory = upstream;
            this.filter = filter;
            this.timingListener = timingListener;
        }

        @NonNull
        @Override
        public DataSource createDataSource() {
            if (JniBridge.ji(bypass ? 1 : 0, -1791383038, -511318133, -2128216236) != 0) {
                return upstreamFactory.createDataSource();
            }
            // Each filtering source gets disable as its completion callback.
            return new M3u8FilterDataSource(
                    appContext, upstreamFactory.createDataSource(), filter, timingListener, this::disable);
        }

        /**
         * One-way: nothing in this class sets bypass back to false.
         */
        public final void disable() {
            bypass = true;
        }
    }
}
