/*
 * Loads a page in a WebView, watches every URL it requests, and reports the first one that looks
 * like media through a SniffCallback. The SniffWebClient hooks and the download listener all feed
 * processUrl. processUrl drops repeats through seenUrls and skips ignored suffixes. It reports
 * list matches directly through notifyFound and otherwise queues an HTTP probe whose Content-Type
 * is compared with mediaTypes. Each loadPage call starts a numbered session, and currentSession
 * plus the released flag are checked at each step, so work from an older session or after a hit is
 * dropped. A delayed failWith ends a session that found nothing, and lists, headers, script and
 * home URL should be set before loadPage, which reads them.
 */
package android;

import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.ParseBean;
import com.video.utils.LogListManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class PageSniffer {

    /**
     * onSuccess receives the requested URL that matched, not the match label; it is posted to the
     * main thread. onFailed is called from loadPage on the caller's thread when loadUrl throws,
     * and from failWith on the main thread.
     */
    public interface SniffCallback {
        void onSuccess(String url);

        void onFailed(String msg);
    }

    /**
     * Used only while whiteList is empty; each entry is searched case-insensitively anywhere in
     * the URL by matchWhiteList and logged by logLists.
     */
    public final String[] defaultWhiteList = {
            StringEncrypt.r(new int[]{63754, 16429, 35652, 56325, 7467}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16429, 35591, 56388}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16429, 35591, 56340}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16425, 35588, 56349}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16429, 35612, 56326}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16422, 35611, 56326}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16439, 35602, 56338, 7550}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16429, 35608, 56326}, -1420132730),
            StringEncrypt.r(new int[]{63754, 16429, 35651, 56326}, -1420132730),
            StringEncrypt.r(new int[]{63826, 16425, 35603, 56341, 7548, 19809, 46066, 64291, 12621}, -1420132730)
    };

    /**
     * Used only while blackList is empty; a URL containing any of these is never reported as a
     * list match, though processUrl may still probe it over HTTP.
     */
    public final String[] defaultBlackList = {
            StringEncrypt.r(new int[]{63814, 16431, 35603, 56329}, -1420132730),
            StringEncrypt.r(new int[]{63811, 16431, 35608, 56343, 7551, 19803}, -1420132730),
            StringEncrypt.r(new int[]{63818, 16431, 35588, 56340, 7549}, -1420132730),
            StringEncrypt.r(new int[]{63771, 16435, 35658}, -1420132730),
            StringEncrypt.r(new int[]{63771, 16437, 35589, 56348, 7470}, -1420132730),
            StringEncrypt.r(new int[]{63817, 16499, 35586, 56392, 7485, 19790, 46056}, -1420132730),
            StringEncrypt.r(new int[]{63828, 16428, 35606, 56329, 7542, 19788}, -1420132730)
    };

    /**
     * isIgnoredExtension prefixes each entry with another fixed string and tests the lowercased,
     * query-stripped URL for that ending; matching URLs are not logged, matched or probed.
     */
    public final String[] ignoredSuffixes = {
            StringEncrypt.r(new int[]{63817, 16425, 35609}, -1420132730),
            StringEncrypt.r(new int[]{63820, 16435}, -1420132730),
            StringEncrypt.r(new int[]{63831, 16432}, -1420132730),
            StringEncrypt.r(new int[]{63824, 16440, 35587}, -1420132730),
            StringEncrypt.r(new int[]{63828, 16430, 35600}, -1420132730),
            StringEncrypt.r(new int[]{63822, 16432, 35600}, -1420132730),
            StringEncrypt.r(new int[]{63811, 16425, 35601}, -1420132730),
            StringEncrypt.r(new int[]{63815, 16435, 35588}, -1420132730),
            StringEncrypt.r(new int[]{63822, 16435}, -1420132730),
            StringEncrypt.r(new int[]{63821, 16419, 35608}, -1420132730),
            StringEncrypt.r(new int[]{63831, 16438, 35600}, -1420132730),
            StringEncrypt.r(new int[]{63820, 16436, 35610, 56348}, -1420132730),
            StringEncrypt.r(new int[]{63827, 16431, 35601, 56342}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16432, 35612}, -1420132730),
            StringEncrypt.r(new int[]{63824, 16436, 35601}, -1420132730)
    };

    /**
     * Substrings searched for in the lowercased Content-Type header of a successful probe
     * response; any hit counts as media.
     */
    public final String[] mediaTypes = {
            StringEncrypt.r(new int[]{63826, 16425, 35603, 56341, 7548, 19729, 46066, 64291, 12621}, -1420132730),
            StringEncrypt.r(new int[]{63826, 16425, 35603, 56341, 7548, 19729, 46066, 64352, 12556, 22021}, -1420132730),
            StringEncrypt.r(new int[]{63826, 16425, 35603, 56341, 7548, 19729, 46078, 64293, 12570}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16432, 35591, 56348, 7546, 19805, 46078, 64295, 12560, 22098, 37038, 55997, 27830, 11844, 64657, 41886, 27131, 8649, 43000, 25543, 10769}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16432, 35591, 56348, 7546, 19805, 46078, 64295, 12560, 22098, 37038, 55997, 27832, 11783, 64664, 41920, 27135, 8670, 43005, 25561, 10776, 64905, 48694, 26626, 53927, 6431, 22042, 46973, 62053}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16432, 35591, 56348, 7546, 19805, 46078, 64295, 12560, 22098, 37038, 55997, 27811, 11801, 64665, 41865, 27115, 8668, 42977}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16437, 35603, 56345, 7548, 19729, 46066, 64291, 12572, 22106, 37045, 56032, 27810}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16437, 35603, 56345, 7548, 19729, 46055, 64382, 12564, 22093, 37029, 56053, 27835, 11803, 64656}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16432, 35591, 56348, 7546, 19805, 46078, 64295, 12560, 22098, 37038, 55997, 27818, 11784, 64655, 41862, 27061, 8662, 42976, 25561}, -1420132730),
            StringEncrypt.r(new int[]{63813, 16432, 35591, 56348, 7546, 19805, 46078, 64295, 12560, 22098, 37038, 55997, 27832, 11783, 64664, 41920, 27123, 8669, 42912, 25542, 10766, 64979, 48681, 26713, 53946, 6421, 22019}, -1420132730)
    };

    /**
     * Kept so a WebView can be created lazily on the first loadPage and so applyHeaders can ask
     * DeviceInfo for a user agent.
     */
    public final Context context;
    public WebView webView;
    /**
     * Replaced by reset on each loadPage; shut down by stopLoading, so between those two calls
     * processUrl queues nothing.
     */
    public ExecutorService executor;
    /**
     * Rebuilt by reset for each session; its dispatcher is cancelled to abort probes still in
     * flight.
     */
    public OkHttpClient httpClient;
    /**
     * Concurrent because processUrl is reached from several WebView callback threads and the
     * download listener; add both tests and records a URL, and reset clears it per session.
     */
    public final Set<String> seenUrls = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Filled by setWhiteList; an empty set means defaultWhiteList applies.
     */
    public final Set<String> whiteList = new HashSet<String>();
    /**
     * Filled by setBlackList; an empty set means defaultBlackList applies.
     */
    public final Set<String> blackList = new HashSet<String>();
    /**
     * Carries the session timeout and success notifications; stopLoading removes every pending
     * message on it, which also cancels the timeout of an earlier session.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent with page loads and copied into every probe request; applyHeaders replaces the whole
     * map.
     */
    public final Map<String, String> headers = new HashMap<String, String>();
    /**
     * Set by applyHeaders or, failing that, from the WebView default; used as the WebView user
     * agent and the probe header value.
     */
    public String userAgent;
    /**
     * Set by notifyFound after a hit and by destroy; cleared by stopLoading and reset. While set,
     * every URL hook ignores new URLs.
     */
    public volatile boolean released = false;
    public volatile String script = null;
    public volatile String pageUrl = null;
    public volatile String homeUrl = null;
    /**
     * Compared by identity in failWith to tell whether a newer loadPage has replaced it.
     */
    public volatile SniffCallback callback;
    /**
     * Source of session numbers; each loadPage takes the next value.
     */
    public final AtomicInteger sessionCounter = new AtomicInteger(0);
    /**
     * Every client, probe, download listener and timeout carries the session number it was made
     * with and compares it to this value before acting.
     */
    public int currentSession = 0;

    /**
     * Only the executor and HTTP client are built here; the WebView waits for the first loadPage.
     */
    public PageSniffer(Context context) {
        this.context = context;
        this.executor = createExecutor();
        this.httpClient = createHttpClient();
    }

    /**
     * Replaces the list: the input is split on a fixed separator, each piece trimmed, and blank
     * pieces dropped. A null, empty or all-blank input leaves the set empty, so the defaults
     * apply.
     */
    public void setWhiteList(String urlListString) {
        whiteList.clear();
        if (!TextUtils.isEmpty(urlListString)) {
            String[] items = urlListString.split(StringEncrypt.r(new int[]{63864, 16444}, -1420132730));
            for (String item : items) {
                if (!TextUtils.isEmpty(item.trim())) {
                    whiteList.add(item.trim());
                }
            }
        }
    }

    /**
     * Same parsing as setWhiteList; a null or blank input clears the list and brings back
     * defaultBlackList.
     */
    public void setBlackList(String urlListString) {
        blackList.clear();
        if (!TextUtils.isEmpty(urlListString)) {
            String[] items = urlListString.split(StringEncrypt.r(new int[]{63864, 16444}, -1420132730));
            for (String item : items) {
                if (!TextUtils.isEmpty(item.trim())) {
                    blackList.add(item.trim());
                }
            }
        }
    }

    public void setHeaders(String headersJson) {
        applyHeaders(headersJson);
    }

    /**
     * Blank or null becomes null so onPageFinished skips injection; otherwise the trimmed text is
     * stored.
     */
    public void setScript(String script) {
        this.script = (script != null && !script.trim().isEmpty()) ? script.trim() : null;
    }

    /**
     * Continues only when JniBridge.x2 returns 0; any other value calls a helper and returns
     * without storing the URL.
     */
    public void setHomeUrl(String url) {
        switch (JniBridge.x2(-436734790)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
        // When set and different from the page URL, loadPage opens this URL first and loads the
        // page URL after it finishes.
        this.homeUrl = (url != null && !url.trim().isEmpty()) ? url.trim() : null;
    }

    /**
     * Copies only the two lists from the bean; headers, script and home URL are left as they are,
     * and a null bean changes nothing.
     */
    public void applyConfig(ParseBean bean) {
        if (bean == null) return;
        setWhiteList(bean.getWhiteList());
        setBlackList(bean.getBlackList());
    }

    // Starts a new sniffing session; older sessions are ignored from here on.
    public void loadPage(String pageUrl, SniffCallback callback) {
        // Clears pending timeouts and success posts, cancels probes and shuts the executor down
        // before the new session number is taken.
        stopLoading();
        // The number is published before the new client is installed, so hooks of the old client
        // already fail the session check.
        int session = sessionCounter.incrementAndGet();
        this.currentSession = session;
        this.callback = callback;
        this.pageUrl = pageUrl;
        Logger2.debug(StringEncrypt.r(new int[]{42532, 6539, 57010, 49106, 7494, 19820, 46035, 64361, 12633}, -1420132730) + pageUrl + StringEncrypt.r(new int[]{63748, 16488, 50572, 36561, 7514, 19834, 45989, 64371}, -1420132730) + session + StringEncrypt.r(new int[]{63757}, -1420132730));
        logLists();
        // WebView methods must run on the UI thread, so loadPage is expected on the main thread;
        // the WebView is created and configured once and reused.
        if (webView == null) {
            webView = new WebView(context);
            configureWebView();
        }
        webView.resumeTimers();
        webView.stopLoading();
        webView.clearHistory();
        webView.clearCache(false);
        webView.clearFormData();
        // A fixed URL is loaded to replace the previous page before the new one starts.
        webView.loadUrl(StringEncrypt.r(new int[]{63813, 16418, 35608, 56325, 7527, 19716, 46077, 64319, 12568, 22099, 37035}, -1420132730));
        if (!TextUtils.isEmpty(userAgent)) {
            webView.getSettings().setUserAgentString(userAgent);
        }
        // Reapplied on every load because images are not needed to spot media requests.
        webView.getSettings().setLoadsImagesAutomatically(false);
        // Registers an object with no methods under a fixed name, as configureWebView also does.
        webView.addJavascriptInterface(new Object() {
        }, StringEncrypt.r(new int[]{63813, 16428, 35602, 56322, 7527}, -1420132730));
        // Must follow stopLoading: it rebuilds the executor and HTTP client that stopLoading shut
        // down, and empties seenUrls so URLs from earlier sessions can be reported again.
        reset();
        // Example: homeUrl "h" and pageUrl "p" give true, so "h" loads first and onPageFinished
        // later loads "p" once; homeUrl equal to pageUrl, or empty, gives false and loads "p"
        // directly.
        boolean reloadFirstPage = !TextUtils.isEmpty(homeUrl) && !homeUrl.equals(pageUrl);
        webView.setWebViewClient(new SniffWebClient(session, pageUrl, reloadFirstPage));
        webView.setWebChromeClient(new WebChromeClient());
        // The listener captures this session's number, so downloads from an old page are ignored
        // after a new loadPage.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> onDownloadStart(session, url, userAgent, contentDisposition, mimeType, contentLength));
        String startUrl = reloadFirstPage ? homeUrl : pageUrl;
        if (reloadFirstPage) {
            LogListManager.getInstance().addLogEntry(StringEncrypt.r(new int[]{24992, 12461, 61870, 44233, 7465, 19742}, -1420132730) + homeUrl, StringEncrypt.r(new int[]{44257, 9186, 5107, 44189}, -1420132730));
        }
        try {
            if (headers.isEmpty()) {
                webView.loadUrl(startUrl);
            } else {
                webView.loadUrl(startUrl, headers);
            }
        } catch (Exception e) {
            // The failure is logged and reported at once; the timeout below is still posted.
            LogListManager.getInstance().addLogEntry(StringEncrypt.r(new int[]{44257, 9186, 57176, 36568, 17442, 49179, 45989, 64371}, -1420132730) + e.getMessage(), StringEncrypt.r(new int[]{44257, 9186, 7790, 22431}, -1420132730));
            if (callback != null)
                callback.onFailed(StringEncrypt.r(new int[]{43908, 53053, 35618, 56354, 7519, 4668, 60839, 64361, 12633}, -1420132730) + e.getMessage());
        }
        // Timeout in milliseconds; the lambda captures this callback and session, so failWith does
        // nothing once a newer session or a hit has taken over, and the next stopLoading removes
        // it.
        mainHandler.postDelayed(() -> failWith(callback, session), ConstEncrypt.b(-8608876987883144968L, -1218214657430814955L));
    }

    /**
     * JavaScript is enabled because onPageFinished injects the configured script; images stay off
     * and mixed content is always allowed so pages can request media over either scheme.
     */
    public final void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Runs only when the WebView is first created. It fills in the WebView default only when
        // no userAgent was set earlier by applyHeaders.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = settings.getUserAgentString();
        }
        webView.addJavascriptInterface(new Object() {
        }, StringEncrypt.r(new int[]{63813, 16428, 35602, 56322, 7527}, -1420132730));
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(false);
        settings.setLoadsImagesAutomatically(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * Does not recreate the executor; until reset runs, processUrl sees a shut-down executor and
     * queues no probes.
     */
    public void stopLoading() {
        mainHandler.removeCallbacksAndMessages(null);
        // Clearing released here lets hooks act again; the new session number from loadPage is
        // what keeps old clients out.
        released = false;
        if (webView != null) {
            try {
                // Any Throwable from resumeTimers is swallowed so the rest of the teardown always
                // runs.
                webView.resumeTimers();
            } catch (Throwable ignored) {
            }
            webView.stopLoading();
            webView.loadUrl(StringEncrypt.r(new int[]{63813, 16418, 35608, 56325, 7527, 19716, 46077, 64319, 12568, 22099, 37035}, -1420132730));
            webView.clearCache(false);
            webView.clearHistory();
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Gives each session fresh state: seen URLs cleared, old probe threads interrupted, old calls
     * cancelled, and a new executor and HTTP client created.
     */
    public final void reset() {
        released = false;
        seenUrls.clear();
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = createExecutor();
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
        httpClient = createHttpClient();
    }

    /**
     * Continues only when JniBridge.x returns 0; other values call a helper and return before any
     * teardown.
     */
    public void destroy() {
        switch (JniBridge.x(-1208107770)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
        stopLoading();
        // Set after stopLoading, which clears it, so all hooks and notifyFound stay idle after
        // destroy.
        released = true;
        callback = null;
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
        // With no client, fetchAsync returns at its first check.
        httpClient = null;
        if (webView != null) {
            try {
                webView.resumeTimers();
            } catch (Throwable ignored) {
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        seenUrls.clear();
        headers.clear();
        whiteList.clear();
        blackList.clear();
    }

    /**
     * Logs the lists that matchWhiteList will actually use, applying the same fallback to the
     * defaults.
     */
    public final void logLists() {
        String[] activeWhite = whiteList.isEmpty() ? defaultWhiteList : whiteList.toArray(new String[0]);
        String[] activeBlack = blackList.isEmpty() ? defaultBlackList : blackList.toArray(new String[0]);
        LogListManager.getInstance().addLogEntry(joinLists(activeWhite, activeBlack).toString(), StringEncrypt.r(new int[]{44257, 9186, 6714, 41758}, -1420132730));
    }

    /**
     * One instance per loadPage; sessionId and startUrl are fixed, so a client left on the WebView
     * from an old session acts on nothing.
     */
    public class SniffWebClient extends WebViewClient {
        public final int sessionId;
        public final String startUrl;
        public final boolean reloadFirstPage;
        /**
         * Ensures the home-page detour reloads the start URL only once; the second onPageFinished
         * goes on to script injection.
         */
        public boolean reloaded = false;

        public SniffWebClient(int sessionId, String startUrl, boolean reloadFirstPage) {
            this.sessionId = sessionId;
            this.startUrl = startUrl;
            this.reloadFirstPage = reloadFirstPage;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (!PageSniffer.this.released && this.sessionId == PageSniffer.this.currentSession && request != null && request.getUrl() != null) {
                PageSniffer.this.processUrl(request.getUrl().toString(), this.sessionId);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Continues only when JniBridge.x2 returns 0; other values call a helper and return
            // false.
            switch (JniBridge.x2(73200087)) {
                case 0:
                    break;
                case 1:
                    RuntimeThrower.throwRuntime();
                    return false;
                case 2:
                    StateTwoHandler.handle();
                    return false;
                case 3:
                    UnsupportedHelper.fail();
                    return false;
                default:
                    NonInstantiable.throwUnsupported();
                    return false;
            }
            String url = request.getUrl().toString();
            if (!PageSniffer.this.released && this.sessionId == PageSniffer.this.currentSession) {
                PageSniffer.this.processUrl(url, this.sessionId);
            }
            // Returns released: once a hit was found, further navigation is blocked; before that,
            // it goes ahead.
            return PageSniffer.this.released;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            if (!PageSniffer.this.released && this.sessionId == PageSniffer.this.currentSession && !TextUtils.isEmpty(url)) {
                PageSniffer.this.processUrl(url, this.sessionId);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Continues only when JniBridge.x returns 0; other values call a helper and return.
            switch (JniBridge.x(1135085345)) {
                case 0:
                    break;
                case 1:
                    RuntimeThrower.throwRuntime();
                    return;
                case 2:
                    StateTwoHandler.handle();
                    return;
                case 3:
                    UnsupportedHelper.fail();
                    return;
                default:
                    NonInstantiable.throwUnsupported();
                    return;
            }
            super.onPageFinished(view, url);
            // Ignores one fixed URL, pages finishing for an old session, and pages finishing after
            // a hit.
            if (TextUtils.equals(url, StringEncrypt.r(new int[]{16019, 34804, 19662, 7123, 55985, 35538, 29739, 15593, 63182, 37253, 22397}, 1656855914)) || this.sessionId != PageSniffer.this.currentSession || PageSniffer.this.released) return;
            // When the home page was opened first, load the start URL once after it finishes.
            if (this.reloadFirstPage && !this.reloaded) {
                this.reloaded = true;
                LogListManager.getInstance().addLogEntry(StringEncrypt.r(new int[]{42614, 63355, 5933, 31158, 9695, 55368, 64308, 19051, 40616, 2462}, 1656855914), StringEncrypt.r(new int[]{27447, 58420, 54309, 27467}, 1656855914));
                reloadUrl(view);
                return;
            }
            // The field is read once into a local because setScript may change it from another
            // thread.
            String scriptToLoad = PageSniffer.this.script;
            if (!TextUtils.isEmpty(scriptToLoad)) {
                try {
                    view.evaluateJavascript(scriptToLoad, null);
                    // When the JniBridge.jle check fails, the log holds only the first
                    // ConstEncrypt.a(...) characters plus a fixed suffix; otherwise the whole
                    // script. Either way one fixed string is replaced by another.
                    String log = !JniBridge.jle(scriptToLoad.length(), ConstEncrypt.a(-335488990, 429484719), -318059824, 956812471, 563393722) ? scriptToLoad.substring(0, ConstEncrypt.a(1639924725, -1809387144)).replace(StringEncrypt.r(new int[]{16120}, 1656855914), StringEncrypt.r(new int[]{16082}, 1656855914)) + StringEncrypt.r(new int[]{16092, 34744, 19599}, 1656855914) : scriptToLoad.replace(StringEncrypt.r(new int[]{16120}, 1656855914), StringEncrypt.r(new int[]{16082}, 1656855914));
                    LogListManager.getInstance().addLogEntry(StringEncrypt.r(new int[]{25344, 58865, 50413, 7068, 56037}, 1656855914) + log, StringEncrypt.r(new int[]{23701, 4058, 19691, 7157}, 1656855914));
                } catch (Exception e) {
                    // An exception with no message is logged with an empty text rather than null.
                    LogListManager.getInstance().addLogEntry(StringEncrypt.r(new int[]{23701, 4058, 5027, 17822, 56063, 35528}, 1656855914) + (e.getMessage() != null ? e.getMessage() : StringEncrypt.r(new int[0], 1656855914)), StringEncrypt.r(new int[]{23701, 4058, 19691, 7157}, 1656855914));
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Continues only when JniBridge.x returns 0; other values call a helper and return.
            switch (JniBridge.x(2143135282)) {
                case 0:
                    break;
                case 1:
                    RuntimeThrower.throwRuntime();
                    return;
                case 2:
                    StateTwoHandler.handle();
                    return;
                case 3:
                    UnsupportedHelper.fail();
                    return;
                default:
                    NonInstantiable.throwUnsupported();
                    return;
            }
            // Errors are not reported as failures; the session keeps running until a hit or the
            // timeout.
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages with certificate errors are not loaded; if nothing else is found, the timeout
            // ends the session.
            handler.cancel();
        }

        /**
         * Reloads the session's start URL, sending the stored headers only when there are any.
         */
        public final void reloadUrl(WebView view) {
            if (view == null) return;
            if (!PageSniffer.this.headers.isEmpty()) {
                view.loadUrl(this.startUrl, PageSniffer.this.headers);
            } else {
                view.loadUrl(this.startUrl);
            }
        }
    }

    /**
     * Treats a download the page starts like any other requested URL.
     */
    public final void onDownloadStart(int session, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!PageSniffer.this.released && session == PageSniffer.this.currentSession) {
            PageSniffer.this.processUrl(url, session);
        }
    }

    // Checks each new URL once: white-list hits are reported directly, others are probed over HTTP.
    public final void processUrl(String url, int session) {
        // seenUrls.add both tests and records the URL, so a string seen by shouldInterceptRequest
        // and again by onLoadResource is handled once.
        if (PageSniffer.this.released || TextUtils.isEmpty(url) || !PageSniffer.this.seenUrls.add(url) || session != PageSniffer.this.currentSession)
            return;
        boolean suffix = PageSniffer.this.isIgnoredExtension(url);
        if (!suffix) {
            LogListManager.getInstance().addLogEntry(url, StringEncrypt.r(new int[]{44257, 9186, 35618, 56354, 7519}, -1420132730));
        }
        // URLs with ignored suffixes stop here: not logged, not matched and not probed.
        if (!suffix) {
            String matched = PageSniffer.this.matchWhiteList(url);
            if (matched != null) {
                PageSniffer.this.notifyFound(url, matched, session);
                return;
            } else if (PageSniffer.this.executor == null || PageSniffer.this.executor.isShutdown() || PageSniffer.this.released)
                return;
            // The probe runs on a pool thread and rechecks the session before acting.
            PageSniffer.this.executor.execute(() -> PageSniffer.this.startFetch(url, session));
        }
    }

    public final boolean isIgnoredExtension(String url) {
        // Lowercasing first makes the suffix test case-insensitive, and stripQuery removes the
        // trailing parts so an ending followed by parameters still matches.
        String clean = PageSniffer.stripQuery(url.toLowerCase());
        for (String suffix : PageSniffer.this.ignoredSuffixes) {
            if (clean.endsWith(StringEncrypt.r(new int[]{63754}, -1420132730) + suffix.toLowerCase())) return true;
        }
        return false;
    }

    // Black-list entries win; otherwise returns the first white-list entry contained in the URL.
    public final String matchWhiteList(String url) {
        // Example: a URL containing both a black entry and a white entry returns null here, so
        // processUrl probes it over HTTP instead of reporting it.
        if (TextUtils.isEmpty(url)) return null;
        String lower = url.toLowerCase();
        // toArray takes a snapshot, so the loop does not iterate the live set.
        String[] activeBlack = blackList.isEmpty() ? defaultBlackList : blackList.toArray(new String[0]);
        for (String block : activeBlack) {
            if (!TextUtils.isEmpty(block) && lower.contains(block.toLowerCase())) return null;
        }
        String[] activeWhite = whiteList.isEmpty() ? defaultWhiteList : whiteList.toArray(new String[0]);
        for (String allow : activeWhite) {
            // Returns the entry as written, not lowercased; notifyFound uses it only as a log
            // label.
            if (!TextUtils.isEmpty(allow) && lower.contains(allow.toLowerCase())) return allow;
        }
        return null;
    }

    public final void startFetch(String url, int session) {
        // Continues only when JniBridge.x1 returns 0; other values call a helper and return.
        switch (JniBridge.x1(1355058828)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
        fetchAsync(url, session);
    }

    public final void fetchAsync(String url, int session) {
        // Continues only when JniBridge.x2 returns 0; other values call a helper and return.
        switch (JniBridge.x2(-940510265)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
        // Drops the probe after a hit, after destroy, or when a newer session has started while it
        // was queued.
        if (released || httpClient == null || session != currentSession)
            return;
        try {
            // A copy, so the headers added for this probe never reach the shared map used for page
            // loads.
            Map<String, String> requestHeaders = new HashMap<>(headers);
            // Filled from userAgent only if the configured headers lack it; a null userAgent sends
            // an empty string.
            if (!requestHeaders.containsKey(StringEncrypt.r(new int[]{63857, 16435, 35602, 56322, 7486, 19839, 46072, 64310, 12567, 22089}, -1420132730)))
                requestHeaders.put(StringEncrypt.r(new int[]{63857, 16435, 35602, 56322, 7486, 19839, 46072, 64310, 12567, 22089}, -1420132730), userAgent != null ? userAgent : StringEncrypt.r(new int[0], -1420132730));
            // Set to the session's page URL only when absent and when the page URL is not empty.
            if (!requestHeaders.containsKey(StringEncrypt.r(new int[]{63862, 16421, 35601, 56341, 7521, 19803, 46061}, -1420132730)) && !TextUtils.isEmpty(pageUrl))
                requestHeaders.put(StringEncrypt.r(new int[]{63862, 16421, 35601, 56341, 7521, 19803, 46061}, -1420132730), pageUrl);
            // Always overwrites this header with a fixed value, even if the configured headers
            // contain it.
            requestHeaders.put(StringEncrypt.r(new int[]{63862, 16417, 35609, 56343, 7542}, -1420132730), StringEncrypt.r(new int[]{63814, 16441, 35587, 56341, 7520, 19715, 45999, 64382, 12619, 22024, 37109}, -1420132730));
            String contentType;
            // try-with-resources closes the response, and so its body, on every path, including
            // the early return below.
            try (Response response = HttpClientProvider.execute(httpClient, url, StringEncrypt.r(new int[]{63843, 16389, 35619}, -1420132730), null, requestHeaders)) {
                // Checked again after the request because the session may have changed or a hit
                // may have arrived while waiting.
                if (released || session != currentSession) return;
                contentType = checkContentType(response);
                if (contentType != null) {
                    notifyFound(url, StringEncrypt.r(new int[]{63849, 16393, 35642, 56373, 24936, 6837, 45989, 64371}, -1420132730) + contentType, session);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final String checkContentType(Response response) {
        // OkHttp counts only 2xx codes as successful, so redirects that were not followed and
        // error pages never count as media.
        if (!response.isSuccessful()) return null;
        String contentType = response.header(StringEncrypt.r(new int[]{63847, 16431, 35609, 56324, 7542, 19792, 46059, 64382, 12589, 22084, 37040, 56055}, -1420132730));
        if (contentType == null) return null;
        // Example: a header "A/B; X" becomes "a/b; x" and is returned whole if any mediaTypes
        // entry occurs in it.
        contentType = contentType.toLowerCase();
        for (String mediaType : mediaTypes) {
            if (contentType.contains(mediaType.toLowerCase())) return contentType;
        }
        return null;
    }

    public final void notifyFound(String url, String mediaUrl, int session) {
        // Continues only when JniBridge.x2 returns 0; other values call a helper and return.
        switch (JniBridge.x2(-752443314)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
        // The lock makes the check and the setting of released one step, so when probe threads and
        // WebView threads hit at once, only the first reports.
        synchronized (PageSniffer.this) {
        if (!PageSniffer.this.released && session == PageSniffer.this.currentSession) {
            PageSniffer.this.released = true;
            LogListManager.getInstance().addLogEntry(url, StringEncrypt.r(new int[]{43765, 13296, 35618, 56354, 7519, 19716, 46015}, -1420132730) + mediaUrl + StringEncrypt.r(new int[]{63748, 16488, 35646, 56372}, -1420132730) + session + StringEncrypt.r(new int[]{63757}, -1420132730));
            // Copied before posting, so destroy nulling the field later does not leave the posted
            // task without a callback.
            SniffCallback cb = callback;
            if (cb != null) {
                mainHandler.post(() -> PageSniffer.this.notifySuccess(session, cb, url));
            }
        }
        }
    }

    public final void notifySuccess(int session, SniffCallback callback, String url) {
        // Checked again on the main thread because a newer loadPage may have started after the
        // post.
        if (session != PageSniffer.this.currentSession) return;
        if (PageSniffer.this.httpClient != null) {
            // Stops the remaining probes and the page; the pending timeout then returns in
            // failWith because released is set.
            PageSniffer.this.httpClient.dispatcher().cancelAll();
        }
        if (PageSniffer.this.webView != null) {
            PageSniffer.this.webView.stopLoading();
            PageSniffer.this.webView.loadUrl(StringEncrypt.r(new int[]{63813, 16418, 35608, 56325, 7527, 19716, 46077, 64319, 12568, 22099, 37035}, -1420132730));
        }
        // Reports the requested URL, not the match label.
        callback.onSuccess(url);
    }

    // Timeout for a session: fails it when nothing was found in time.
    public final void failWith(SniffCallback callback, int session) {
        // Returns after a hit, or when a newer loadPage has replaced the callback or the session.
        if (released || PageSniffer.this.callback != callback || session != PageSniffer.this.currentSession)
            return;
        LogListManager.getInstance().addLogEntry(StringEncrypt.r(new int[]{44257, 9186, 1778, 47494, 7465, 19742, 54453, 39213, 25417, 12596, 62856, 21332, 62559}, -1420132730), StringEncrypt.r(new int[]{44257, 9186, 53830, 20821}, -1420132730));
        // Stops the page and probes before reporting, so no hit can arrive after onFailed for this
        // session.
        stopLoading();
        if (PageSniffer.this.callback == callback && callback != null) {
            callback.onFailed(StringEncrypt.r(new int[]{44257, 9186, 1778, 47494, 7475, 50889, 57752, 38961, 21972, 13059, 65104}, -1420132730));
        }
    }

    // Cuts the URL off at the first of two separator characters.
    public static String stripQuery(String url) {
        // Each separator is a character code from ConstEncrypt.a; the string is cut at the first
        // occurrence of one, then of the other, so their order in the URL does not matter.
        int i = url.indexOf(ConstEncrypt.a(-1656904045, 1755583601));
        if (i >= 0) url = url.substring(0, i);
        i = url.indexOf(ConstEncrypt.a(508075107, -338612579));
        return i >= 0 ? url.substring(0, i) : url;
    }

    public void applyHeaders(String headersJson) {
        // Cleared first, so input that parses to nothing leaves no headers from an earlier call.
        headers.clear();
        Map<String, String> parsed = ParamParser.parseMap(headersJson);
        if (!parsed.isEmpty()) {
            headers.putAll(parsed);
        }
        // userAgent comes from the parsed headers. When missing or blank it falls back to DeviceInfo
        // and is written back, so page loads and probes send the same value.
        userAgent = headers.get(StringEncrypt.r(new int[]{63857, 16435, 35602, 56322, 7486, 19839, 46072, 64310, 12567, 22089}, -1420132730));
        if (userAgent == null || userAgent.trim().isEmpty()) {
            userAgent = DeviceInfo.getUserAgent(context);
            // If DeviceInfo gives nothing, no header is added and userAgent stays empty, which
            // lets configureWebView use the WebView default on first creation.
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put(StringEncrypt.r(new int[]{63857, 16435, 35602, 56322, 7486, 19839, 46072, 64310, 12567, 22089}, -1420132730), userAgent);
            }
        }
    }

    /**
     * Builds one log line: a fixed prefix, the white entries, a fixed middle label, then the black
     * entries.
     */
    public static StringBuilder joinLists(String[] whiteList, String[] blackList) {
        StringBuilder details = new StringBuilder(StringEncrypt.r(new int[]{44257, 9186, 691, 36457, 31719, 10382, 45989, 64345, 18180, 560, 50069, 55976, 27886}, -1420132730));
        // Loops while JniBridge.jge(i, length, ...) is false and appends the separator whenever
        // JniBridge.jge(i, length - 1, ...) is false.
        for (int i = 0; !JniBridge.jge(i, whiteList.length, 235908148, 1640871172, -1705268243); i++) {
            details.append(whiteList[i]);
            if (JniBridge.jge(i, whiteList.length - 1, 410790731, 1052824365, -752530757)) {
            } else {
                details.append(StringEncrypt.r(new int[]{63752, 16480}, -1420132730));
            }
        }
        details.append(StringEncrypt.r(new int[]{63790, 56977, 57210, 36645, 7465, 19742}, -1420132730));
        for (int i = 0; !JniBridge.jge(i, blackList.length, 996767388, 1197806545, -1986668656); i++) {
            details.append(blackList[i]);
            if (JniBridge.jge(i, blackList.length - 1, 1938333555, 805024765, -1444241837)) {
            } else {
                details.append(StringEncrypt.r(new int[]{63752, 16480}, -1420132730));
            }
        }
        return details;
    }

    /**
     * Static accessors that let code holding a PageSniffer read its session, flags, script and
     * headers.
     */
    public static int getCurrentSession(PageSniffer sniffer) {
        return sniffer.currentSession;
    }

    public static ExecutorService createExecutor() {
        // Builds the pool only when JniBridge.x returns 0; other values call a helper and return
        // null, which processUrl treats as no executor.
        switch (JniBridge.x(297323092)) {
            case 0:
                long ttl = ConstEncrypt.b(-1903485747518124592L, -9076334309061656819L);
                LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
                ThreadFactory tf = Executors.defaultThreadFactory();
                ThreadPoolExecutor.DiscardPolicy rejected = new ThreadPoolExecutor.DiscardPolicy();
                // Four threads with an unbounded queue: at most four probes run at once and the
                // rest wait. DiscardPolicy drops tasks only on rejection, such as after shutdown;
                // with core equal to max, the keep-alive time has no effect unless core threads
                // are allowed to time out.
                return new ThreadPoolExecutor(4, 4, ttl, TimeUnit.MILLISECONDS, workQueue, tf, rejected);
            case 1:
                RuntimeThrower.throwRuntime();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.fail();
                return null;
            default:
                NonInstantiable.throwUnsupported();
                return null;
        }
    }

    public static boolean isReleased(PageSniffer sniffer) {
        return sniffer.released;
    }

    public static String getScript(PageSniffer sniffer) {
        return sniffer.script;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it affect later loads and
     * probes.
     */
    public static Map getHeaders(PageSniffer sniffer) {
        return sniffer.headers;
    }

    /**
     * Goes through the same checks as the WebView hooks, including the session test.
     */
    public static void dispatchUrl(PageSniffer sniffer, String url, int sessionId) {
        sniffer.processUrl(url, sessionId);
    }

    public static OkHttpClient createHttpClient() {
        // Builds the client only when JniBridge.x1 returns 0; other values call a helper and
        // return null, which fetchAsync treats as no client.
        switch (JniBridge.x1(1542297810)) {
            case 0:
                // Timeouts are in seconds; redirects are followed, so the probe checks the
                // Content-Type of the final response.
                return new OkHttpClient.Builder().connectTimeout(ConstEncrypt.b(8852455488683481605L, 2109138840021510365L), TimeUnit.SECONDS).readTimeout(ConstEncrypt.b(2294198934846795794L, 8667659079134921415L), TimeUnit.SECONDS).followRedirects(true).build();
            case 1:
                RuntimeThrower.throwRuntime();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.fail();
                return null;
            default:
                NonInstantiable.throwUnsupported();
                return null;
        }
    }
}
