/*
 * Turns a bulletin source into embeddable HTML for a WebView and keeps one result in a
 * single-entry cache shared by all callers. loadCachedSource parses bulletin data and either
 * passes the trimmed bulletin HTML to cacheResult or clears the cache with resetCache. cacheResult
 * builds the HTML with WebViewHelper.buildEmbedHtml on the main thread. loadHtmlContent configures
 * the view and loads whatever resolveResult returns: the cached HTML when its key matches,
 * otherwise a freshly built page. Inside this class, cachedKey and cachedResult are read and
 * written only in blocks synchronized on the class.
 */
package android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public abstract class HtmlCacheLoader {
    /**
     * Source string the cached HTML was built from; it starts as null and becomes null again after
     * a reset.
     */
    public static String cachedKey;
    /**
     * HTML built for cachedKey. It is assigned in the same locked block as the key, so readers
     * holding the lock never see one updated without the other.
     */
    public static String cachedResult;

    /**
     * Schedules the rebuild on the main thread, so a call from a background thread returns before
     * the cache is filled. source must not be null, because the task calls source.equals on it.
     */
    public static void cacheResult(final Context context, final String source) {
        runOnMainThread(() -> {
            synchronized (HtmlCacheLoader.class) {
                // Rebuild only when the source changed or nothing is cached yet.
                if (JniBridge.ji(source.equals(cachedKey) ? 1 : 0, 108858122, 1887854269, -2090670230) == 0
                        || JniBridge.ji(TextUtils.isEmpty(cachedResult) ? 1 : 0, 491842563, 545135470, -927513168) != 0) {
                    cachedKey = source;
                    // The HTML is built while the class lock is held, so a concurrent
                    // resolveResult waits rather than reading the new key paired with the old
                    // HTML.
                    cachedResult = WebViewHelper.buildEmbedHtml(context, source);
                }
            }
        });
    }

    /**
     * Settings for embedded bulletin HTML: JavaScript and DOM storage on, the page fitted to the
     * viewport, every zoom control off, and network loads blocked so that resources are not
     * fetched from the network. The text zoom value comes from ConstEncrypt.
     */
    public static void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setTextZoom(ConstEncrypt.a(1359771506, -1533688373));
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBlockNetworkLoads(true);
        webView.getSettings().setOffscreenPreRaster(true);
    }

    /**
     * configureWebView must run before the load for its settings to apply. The source is trimmed
     * so it compares equal to the trimmed key that loadCachedSource passes to cacheResult. source
     * must not be null.
     */
    public static void loadHtmlContent(Context context, WebView webView, String source) {
        configureWebView(webView);
        // The arguments are base URL, HTML, MIME type and encoding; the trailing null leaves the
        // history URL unset.
        webView.loadDataWithBaseURL(StringEncrypt.r(new int[]{54304, 27992, 42607, 61804, 12357, 24701, 40668, 54867, 7290, 31538, 48589, 63378, 16842, 874, 53731, 36598, 17629}, 961496631), resolveResult(context, source.trim()), StringEncrypt.r(new int[]{54332, 27977, 42595, 61800, 12368, 24634, 40583, 54866, 7289}, 961496631), StringEncrypt.r(new int[]{54301, 28024, 42589, 61745, 12359}, 961496631), null);
    }

    /**
     * Depending on checks over the context, the parsed data, its display mode, its HTML and
     * BulletinHelper.shouldShow, either caches the trimmed bulletin HTML through cacheResult or
     * clears the cache with resetCache. The first check returns early and leaves the cache
     * untouched.
     */
    public static void loadCachedSource(Context context, String data) {
        if (JniBridge.jo(context, 1628145265, 401578249, -2088915547) == null) {
            return;
        }
        BulletinResponse.BulletinData bulletinData = BulletinHelper.parse(data);
        if (JniBridge.jo(bulletinData, -177528792, 397349462, 392003747) == null
                || JniBridge.ji(bulletinData.isDisplayMode() ? 1 : 0, 1325890989, 291311870, -1413226610) == 0) {
            resetCache();
            return;
        }
        String bulletinHtml = bulletinData.getBulletinHtml();
        if (JniBridge.ji(TextUtils.isEmpty(bulletinHtml) ? 1 : 0, 872351201, 723594398, -314074206) == 0
                && JniBridge.ji(BulletinHelper.shouldShow(context.getApplicationContext(), bulletinData) ? 1 : 0, 1167541281, -1013067821, 1939028271) != 0) {
            // The posted task captures the application context, not the caller's. Trimming here
            // matches the trim in loadHtmlContent, so that later lookups can hit the cache.
            cacheResult(context.getApplicationContext(), bulletinHtml.trim());
        } else {
            resetCache();
        }
    }

    /**
     * Case 0 clears both fields together under the class lock. Every other result of JniBridge.x1
     * is handed to one of the state handler classes instead.
     */
    public static void resetCache() {
        switch (JniBridge.x1(428705641)) {
            case 0:
                synchronized (HtmlCacheLoader.class) {
                    cachedKey = null;
                    cachedResult = null;
                }
                return;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                DefaultStateHandler.handle();
                return;
        }
    }

    /**
     * Either runs the task at once on the calling thread or posts it through a new Handler on the
     * main looper. The choice depends on JniBridge.jac applied to the current and main loopers. A
     * posted task runs only after this method has returned.
     */
    public static void runOnMainThread(Runnable task) {
        if (JniBridge.jac(Looper.myLooper(), Looper.getMainLooper(), -1758690417, 1480932084, 988810150)) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * The cache is read under the lock, but a miss is built outside it, so generating HTML does
     * not block other cache users. A freshly built page is returned without being stored.
     */
    public static String resolveResult(Context context, String source) {
        synchronized (HtmlCacheLoader.class) {
            if (JniBridge.ji(source.equals(cachedKey) ? 1 : 0, 1531677417, -111759004, 1468303696) != 0
                    && JniBridge.ji(TextUtils.isEmpty(cachedResult) ? 1 : 0, 2017012526, -494003264, 1865318963) == 0) {
                return cachedResult;
            }
        }
        return WebViewHelper.buildEmbedHtml(context, source);
    }
}
