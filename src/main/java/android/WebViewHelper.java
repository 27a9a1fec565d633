/*
 * Creates, configures and drives embedded WebViews that show either a remote URL or an HTML
 * snippet, routes in-page links to app screens or external apps, and swaps in a styled fallback
 * page when a main-frame load fails. createWebView applies settings and dark mode, installs
 * EmbedWebViewClient and ProgressChromeClient through bindWebView, stores the raw snippet and list
 * bean as view tags, then loads the content. The client callbacks share per-view state through
 * three view tags (raw embed content, last loaded URL, fallback-applied flag) and through the
 * insetsByView map, while built HTML and inset scripts are memoised in two static caches. Many
 * entry points first read a state value from JniBridge and, for any value other than 0, run one of
 * the GuardState handlers and return without doing their normal work.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.graphics.ColorUtils;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.video.activity.Activity_Video_Search;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AhailoveBean;
import com.video.fragment.HomeFragment;
import com.video.helper.SearchHelper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

/**
 * web embed 处理器——纯工具类
 */
public abstract class WebViewHelper {

    /**
     * No-op client that resetWebView installs before destroying a view, so late page callbacks no
     * longer reach the progress bar, callback and runnables held by EmbedWebViewClient.
     */
    public static final WebViewClient defaultViewClient = new WebViewClient() {
    };
    /**
     * No-op chrome client swapped in by resetWebView for the same reason, detaching
     * ProgressChromeClient and the progress bar it holds.
     */
    public static final WebChromeClient defaultChromeClient = new WebChromeClient() {
    };

    // ==================== setTag key 常量 ====================

    /**
     * 存 embed 内容原始值（resolveEmbedHtml 读取用）
     */
    public static final int embedHtmlRawKey = com.video.R.id.embed_html_raw;
    /**
     * 存 WebView 当前加载的 URL
     */
    public static final int loadedUrlKey = com.video.R.id.embed_web_loaded_url;
    /**
     * 页面已应用 fallback 样式，避免重复注入
     */
    public static final int fallbackAppliedKey = com.video.R.id.embed_web_fallback_applied;
    // ==================== HTML 内容缓存 ====================

    public static final SparseArray<String> htmlCache = new SparseArray<>(4);

    /**
     * Returns the live insetsByView map rather than a copy, so a caller's remove changes what
     * applyInsets compares against on its next run.
     */
    public static Map<WebView, Integer> getInsetsMap() {
        return insetsByView;
    }

    public static int getEmbedHtmlKey() {
        return embedHtmlRawKey;
    }

    public static int getFallbackAppliedKey() {
        return fallbackAppliedKey;
    }

    /**
     * Last bottom inset, in dp, pushed into each URL page; applyInsets re-runs the inset script
     * only when the new value differs. Weak keys let an entry disappear once its WebView is no
     * longer referenced elsewhere.
     */
    public static final Map<WebView, Integer> insetsByView = new WeakHashMap<>();
    /**
     * Built embed documents, at most 4 entries because LruCache counts entries by default. Keys
     * come from resolveEmbedHtmlCached (item id, a separator, then 0 or 1), and evictHtmlCache
     * removes both variants for one id.
     */
    public static final LruCache<String, String> htmlLruCache = new LruCache<>(4);

    // ==================== UI 更新 ====================

    public static void showProgressBar(ProgressBar pb, boolean loading, int progress) {
        // State dispatch used throughout the class: 1, 2 and 3 go to GuardStateOne, GuardStateTwo
        // and GuardStateThree, any other non-zero value to GuardStateOther, and the method returns
        // without touching the bar. Only 0 continues to the normal path.
        int state = JniBridge.x(-1164770277);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        // The bar may be absent; createWebView passes null when the target is not allowed to show
        // progress, so this early return is the normal case there.
        if (JniBridge.jo(pb, -1680460738, -954554542, -1454038607) == null) return;
        // Visibility is VISIBLE or a ConstEncrypt constant depending on the loading flag, while
        // setProgress runs in both cases; callers that finish a load pass 0, so the bar is reset
        // for the next page.
        pb.setVisibility(JniBridge.ji(loading ? 1 : 0, -281198464, -2085116113, -1726786190) != 0 ? View.VISIBLE
                : ConstEncrypt.a(915093344, -1022196299));
        pb.setProgress(progress);
    }

    /**
     * Tints the progress track with the context's primary colour and the background track with
     * that same colour after its alpha is replaced by a ConstEncrypt constant, so both tracks
     * share one hue.
     */
    public static void applyProgressTint(ProgressBar progressBar, Context context) {
        if (JniBridge.jo(progressBar, 543139905, 1671225988, -1235552232) != null
                && JniBridge.jo(context, 1400356203, -330078839, 1253927487) != null) {
            int primaryColor = EmbedColorUtils.getPrimaryColor(context);
            progressBar.setProgressTintList(ColorStateList.valueOf(primaryColor));
            progressBar.setProgressBackgroundTintList(
                    ColorStateList.valueOf(ColorUtils.setAlphaComponent(primaryColor,
                            ConstEncrypt.a(-1946113350, 2040076362)))
            );
        }
    }

    /**
     * Dark mode is applied for every target; the colour-info script is injected only for HTML
     * targets whose content carries the embed marker found by hasEmbedMarker. The null callback
     * means the script result is discarded.
     */
    public static void applyEmbedStyle(WebView wv, Context ctx, EmbedUtils.ResolvedTarget target,
                                       AhailoveBean.ListBean bean) {
        if (JniBridge.jo(wv, 2123193933, 1740535588, -324363340) != null
                && JniBridge.jo(ctx, 1408040050, 1914686441, -731216570) != null) {
            applyDarkMode(wv.getSettings(), ctx, bean);
            if (JniBridge.jo(target, -399599278, -729187718, -918662667) != null
                    && JniBridge.ji(target.useHtml ? 1 : 0, 1368425918, 1045956274, -1705954863) != 0
                    && JniBridge.ji(hasEmbedMarker(target.content) ? 1 : 0, 2035131337, 2057893609, -159586307) != 0) {
                wv.evaluateJavascript(EmbedColorUtils.buildExtendedColorInfo(ctx), null);
            }
        }
    }

    // ==================== 暗色模式 ====================

    public static void applyDarkMode(WebSettings settings, Context context, AhailoveBean.ListBean bean) {
        // When the list bean does not follow the web dark mode setting, darkening is switched off
        // explicitly rather than left alone, so a value set earlier on the same settings object
        // does not carry over.
        if (JniBridge.ji(EmbedColorUtils.isWebDarkModeFollowed(bean) ? 1 : 0, -1206539985, 1268859614, 103635244)
                == 0) {
            resetDarkMode(settings);
            return;
        }
        // Night state is read once and handed to whichever darkening API is available below.
        boolean isNight = ThemeManager.isSystemNightMode(context);
        try {
            // The decoded feature name selects algorithmic darkening when the WebView supports it;
            // otherwise the older force-dark path runs. Any Throwable from either API is
            // swallowed, leaving the settings unchanged on WebView builds that reject the call.
            if (JniBridge.ji(WebViewFeature.isFeatureSupported(StringEncrypt.r(new int[]{7036, 41493, 26921, 15910,
                    65368, 44910, 20946, 6402, 54061, 46189, 29338, 14548, 36499, 52273, 7863, 16828, 35778, 50169,
                    17885, 33250, 51235}, 909568132)) ? 1 : 0, -97102138, 1603743337, 1345899122) != 0) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isNight);
                return;
            }
            applyForceDark(settings, isNight);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Mirror of applyDarkMode with darkening forced off, using the same feature check and the same
     * fallback to applyForceDark; failures are swallowed the same way.
     */
    public static void resetDarkMode(WebSettings settings) {
        try {
            if (JniBridge.ji(WebViewFeature.isFeatureSupported(StringEncrypt.r(new int[]{7036, 41493, 26921, 15910,
                    65368, 44910, 20946, 6402, 54061, 46189, 29338, 14548, 36499, 52273, 7863, 16828, 35778, 50169,
                    17885, 33250, 51235}, 909568132)) ? 1 : 0, -2056968393, -284404066, -1611611276) != 0) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false);
                return;
            }
            applyForceDark(settings, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns silently when the force-dark feature is unsupported; otherwise sets FORCE_DARK_ON or
     * FORCE_DARK_OFF from the enabled flag.
     */
    public static void applyForceDark(WebSettings settings, boolean enabled) {
        if (JniBridge.ji(WebViewFeature.isFeatureSupported(StringEncrypt.r(new int[]{7035, 41494, 26940, 15914, 65359,
                44920, 20930, 6411, 54066, 46191}, 909568132)) ? 1 : 0, 89885732, 16743961, -264421152) == 0) return;
        WebSettingsCompat.setForceDark(settings, JniBridge.ji(enabled ? 1 : 0, -185152961, 1998136061, 1987467807) != 0
                ? WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF);
    }

    // ==================== URL 工具 ====================

    public static boolean isWebUrl(String url) {
        // Thin alias kept so callers name the intent; all logic lives in hasWebPrefix.
        return hasWebPrefix(url);
    }

    /**
     * Reports a scheme as non-web by exclusion: an empty scheme returns false, otherwise the
     * lowercased scheme is compared with six decoded names and the result is true only when it
     * matches none of them. The Uri itself must not be null, since getScheme is called on it
     * directly.
     */
    public static boolean isNonWebScheme(Uri uri) {
        String scheme = uri.getScheme();
        if (JniBridge.ji(TextUtils.isEmpty(scheme) ? 1 : 0, -1625301820, -1012648560, -1457366135) != 0) return false;
        String s = scheme.toLowerCase(Locale.ROOT);
        return JniBridge.ji(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897}, 909568132).equals(s) ? 1 : 0,
                514661569, -1276778872, 1490110612) == 0 && JniBridge.ji(StringEncrypt.r(new int[]{6997, 41517, 26906,
                15897, 65401}, 909568132).equals(s) ? 1 : 0, -1710962943, 1983363405, 430623889) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{7004, 41531, 26881, 15900, 65406}, 909568132).equals(s) ? 1
                : 0, -2138591737, 215813405, 2042827207) == 0 && JniBridge.ji(StringEncrypt.r(new int[]{7001, 41528,
                26906, 15880}, 909568132).equals(s) ? 1 : 0, 312911708, 838423596, -691650131) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{7003, 41520, 26882, 15884}, 909568132).equals(s) ? 1 : 0,
                638237438, -1005344085, 394306184) == 0 && JniBridge.ji(StringEncrypt.r(new int[]{6999, 41528, 26904,
                15880, 65401, 44868, 20980, 6435, 54032, 46160}, 909568132).equals(s) ? 1 : 0, 34921720, 1625732488,
                -1754539091) == 0;
    }

    /**
     * Empty input returns false. The lowercased URL is accepted when it starts with the first
     * decoded string or contains the second one anywhere, so the second test also matches text in
     * the middle of the URL.
     */
    public static boolean hasWebPrefix(String url) {
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 665620381, -2058571070, 1467584386) != 0) return false;
        String lower = url.toLowerCase(Locale.ROOT);
        return JniBridge.ji(lower.startsWith(StringEncrypt.r(new int[]{7006, 41521, 26908, 15878, 65383, 44866, 20907,
                6447, 54034, 46166, 29366, 14585, 36589, 52319, 7882}, 909568132)) ? 1 : 0, 625857467, -1258121483,
                1708586899) != 0 || JniBridge.ji(lower.contains(StringEncrypt.r(new int[]{7006, 41521, 26908, 15878,
                65383, 44866, 20977, 6447, 54018, 46144, 29368, 14591, 36534}, 909568132)) ? 1 : 0, -659058741,
                292514781, 1010915019) != 0;
    }

    // ==================== Activity 级导航判定 ====================

    /**
     * 判断 WebView 是否可导航到指定 URL
     */
    public static boolean isAllowedUrl(String url) {
        // When the state value is non-zero a GuardState handler runs and the URL is reported as
        // not allowed.
        int state = JniBridge.x1(-1999467773);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return false;
                    }
                    GuardStateThree.handle();
                    return false;
                }
                GuardStateTwo.handle();
                return false;
            }
            GuardStateOne.handle();
            return false;
        }
        // Checks run in order: empty URL, then hasWebPrefix, and only then isNonWebScheme on the
        // parsed URI, so a URL accepted by hasWebPrefix never reaches the scheme test.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -1620849147, 639880489, 1289335281) != 0) return false;
        if (JniBridge.ji(hasWebPrefix(url) ? 1 : 0, -1130504401, -487006646, -1409502280) != 0) return true;
        return isNonWebScheme(Uri.parse(url));
    }

    // ==================== Activity 回调接口 ====================

    public interface EmbedCallback {
        /**
         * In createCallback this starts an activity for the URL; dispatchUri calls it only with a
         * trimmed URL that passed its prefix checks, and bindWebView calls it for downloads.
         */
        void openExternal(String url);

        /**
         * dispatchUri calls this only with a non-empty keyword, hlKey greater than 0 and a
         * non-empty actorId; genreId and tagId arrive as null when their query values were empty.
         */
        void openSearch(String keyword, int hlKey, String actorId, String genreId, String tagId);

        /**
         * Receives a trimmed keyword taken from query parameters or from the URI path.
         */
        void openSearchPage(String keyword);
    }


    private static String queryOrEmpty(Uri uri, String key) {
        // On a non-zero state this returns null instead of a string; dispatchUri later calls
        // isEmpty on the genre and tag values it gets from here.
        int state = JniBridge.x1(-1810192809);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return null;
                    }
                    GuardStateThree.handle();
                    return null;
                }
                GuardStateTwo.handle();
                return null;
            }
            GuardStateOne.handle();
            return null;
        }
        // A missing parameter is replaced by the string StringEncrypt.r builds from an empty
        // array; a present value is trimmed, so surrounding spaces never reach callers.
        String value = uri.getQueryParameter(key);
        if (JniBridge.jo(value, 112866799, -997853040, 933658530) == null) {
            return StringEncrypt.r(new int[0], 909568132);
        }
        return value.trim();
    }

    /**
     * Checks keys in the order given and returns the first value that TextUtils reports as
     * non-empty, untrimmed; for example, keys (a, b) with "?a=&b=x" skip a and return "x". No keys
     * or no matching value yields null.
     */
    public static String firstQueryParam(Uri uri, String... keys) {
        int length = keys.length;
        for (int i = 0; !JniBridge.jge(i, length, -1570741034, -1160350485, -315645216); i++) {
            String value = uri.getQueryParameter(keys[i]);
            if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, -1957776584, -646638975, -1482550428) == 0) {
                return value;
            }
        }
        return null;
    }

    // ==================== LRU 缓存管理 ====================

    public static void evictHtmlCache(int id) {
        int state = JniBridge.x1(1787135712);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        // Ids of 0 or below are ignored because resolveEmbedHtmlCached never caches an item
        // without a positive id. The two removals cover the two keys built from this id with two
        // different suffixes.
        if (id <= 0) return;
        htmlLruCache.remove(id + StringEncrypt.r(new int[]{6919, 41577}, 909568132));
        htmlLruCache.remove(id + StringEncrypt.r(new int[]{6919, 41576}, 909568132));
    }

    public static void clearHtmlCache() {
        // Only the embed document cache is cleared; inset scripts in htmlCache stay cached.
        htmlLruCache.evictAll();
    }

    /**
     * Forgetting the loaded URL makes the next isLoadedUrl check fail, and dropping the inset
     * entry makes applyInsets send its script again even if the inset value is unchanged.
     */
    public static void clearInsets(WebView wv) {
        wv.setTag(loadedUrlKey, null);
        insetsByView.remove(wv);
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not only this one, so
     * a matching resumeWebView call is needed before any other embedded page can run timers again.
     * Throwables are swallowed.
     */
    public static void pauseWebView(WebView wv) {
        if (JniBridge.jo(wv, -1045132099, 352594735, 556340559) == null) return;
        try {
            wv.pauseTimers();
        } catch (Throwable ignored) {
        }
    }


    /**
     * Same state dispatch as above; on the 0 path this resumes the process-wide timers that
     * pauseWebView stopped.
     */
    public static void resumeWebView(WebView wv) {
        int state = JniBridge.x2(1109339016);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        if (JniBridge.jo(wv, 1891890623, -1320039920, 873172338) == null) return;
        try {
            wv.resumeTimers();
        } catch (Throwable ignored) {
        }
    }


    /**
     * Teardown order matters: the touch listener, all three tags, the tab-bean tag and the inset
     * entry are cleared, loading stops, the no-op clients replace ours so late callbacks touch
     * nothing, and the view leaves its parent before destroy, since a WebView must be out of the
     * view hierarchy when it is destroyed.
     */
    public static void resetWebView(WebView wv) {
        if (JniBridge.jo(wv, -1287301459, 3058083, 1190284755) == null) return;
        ViewGroup group = null;
        wv.setOnTouchListener(null);
        wv.setTag(embedHtmlRawKey, null);
        wv.setTag(com.video.R.id.embed_html_tab_bean, null);
        wv.setTag(loadedUrlKey, null);
        wv.setTag(fallbackAppliedKey, null);
        insetsByView.remove(wv);

        wv.stopLoading();
        wv.setWebChromeClient(defaultChromeClient);
        wv.setWebViewClient(defaultViewClient);

        ViewParent parent = wv.getParent();
        // group stays null unless the JniBridge.i check on the parent with ViewGroup.class passes,
        // so removeView is attempted only for a ViewGroup parent.
        if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0, 1302452804, 2070165535, -1017360250) != 0) {
            group = (ViewGroup) parent;
        }
        if (JniBridge.jo(group, 1237322376, -913493503, 1976863316) != null) {
            group.removeView(wv);
        }
        wv.destroy();
    }

    /**
     * Long-click and haptic feedback are turned off, and the listener claims the long press on the
     * 0 state path by returning true, which stops the WebView's own long-press handling such as
     * text selection.
     */
    public static void disableLongPress(WebView wv) {
        wv.setLongClickable(false);
        wv.setHapticFeedbackEnabled(false);
        wv.setOnLongClickListener(v -> {
            // For a non-zero state a GuardState handler runs and false is returned, so the long
            // press is not consumed.
            int state = JniBridge.x(18721295);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            GuardStateOther.handle();
                        } else {
                            GuardStateThree.handle();
                        }
                    } else {
                        GuardStateTwo.handle();
                    }
                } else {
                    GuardStateOne.handle();
                }
                return false;
            }
            return true;
        });
    }

    /**
     * Each call installs fresh client instances bound to these arguments, replacing any earlier
     * ones. The download listener forwards only the URL to callback.openExternal; user agent,
     * content disposition, MIME type and length are ignored.
     */
    public static void bindWebView(WebView wv, ProgressBar progressBar,
                                   EmbedCallback callback,
                                   Runnable onRenderProcessGone,
                                   Runnable onPageLoadedStyle,
                                   AhailoveBean.ListBean bean) {
        wv.setWebViewClient(new EmbedWebViewClient(progressBar, callback, onRenderProcessGone, onPageLoadedStyle, bean));
        wv.setWebChromeClient(new ProgressChromeClient(progressBar));
        wv.setDownloadListener((u, ua, cd, mt, cl) -> {
            if (JniBridge.jo(callback, -45428479, -851280558, -980345202) != null
                    && JniBridge.ji(TextUtils.isEmpty(u) ? 1 : 0, -1793625422, -1721202503, -102348586) == 0) {
                callback.openExternal(u);
            }
        });
    }

    /**
     * Forwards page progress to the bar; a null bar is accepted and simply ignored.
     */
    public static final class ProgressChromeClient extends WebChromeClient {
        public final ProgressBar progressBar;

        public ProgressChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (JniBridge.jo(progressBar, -534962903, -1471483077, -1110549297) == null) return;
            // Progress is compared with a ConstEncrypt threshold: below it the bar shows the
            // current value, otherwise it is hidden and reset to 0.
            boolean finished = JniBridge.jge(newProgress, ConstEncrypt.a(-814383862, 988598195), 1810714203,
                    -276617660, 1912068802);
            if (!finished) {
                showProgress(progressBar, true, newProgress);
                return;
            }
            showProgress(progressBar, false, 0);
        }
    }

    /**
     * Applies the shared settings for both modes: JavaScript, DOM storage and script-opened
     * windows on, every kind of zoom off, images loaded automatically and geolocation off.
     * Overview mode is the only setting that depends on the htmlMode flag.
     */
    public static void configureSettings(WebSettings s, boolean htmlMode) {
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setLoadWithOverviewMode(JniBridge.ji(htmlMode ? 1 : 0, 872918648, -694859844, 386620185) == 0);
        s.setUseWideViewPort(true);
        // A fixed text zoom from a ConstEncrypt constant, so every embedded page renders at the
        // same text size.
        s.setTextZoom(ConstEncrypt.a(588007639, -694814098));
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(false);
        s.setDisplayZoomControls(false);
        s.setOffscreenPreRaster(true);
        // Cached responses are used whenever present, even if expired, and the network is used
        // only on a cache miss, so a page can show older content until its cache entry is gone.
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Compatibility mode lets a secure page load some insecure subresources, which the
        // stricter default mode would block.
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        s.setLoadsImagesAutomatically(true);
        s.setGeolocationEnabled(false);
        // setSafeBrowsingEnabled exists only from API level 26, so the call is gated on
        // Build.VERSION.SDK_INT against a ConstEncrypt constant.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-301361146, 462432961), 1513730861, -116743711,
                1454022673)) {
            s.setSafeBrowsingEnabled(true);
        }
    }

    public static void showProgress(ProgressBar progressBar, boolean loading, int value) {
        showProgressBar(progressBar, loading, value);
    }

    public static boolean checkLoadedUrl(WebView wv, String url) {
        // Delegates to isLoadedUrl, which compares against the URL stored under loadedUrlKey.
        return isLoadedUrl(wv, url);
    }

    public static void markPageLoaded(WebView wv, String url) {
        // Records the URL under loadedUrlKey, so later onPageStarted and onPageFinished calls for
        // the same URL take their already-loaded branches.
        setLoadedUrl(wv, url);
    }

    public static void applyStyle(WebView wv, AhailoveBean.ListBean bean) {
        ensureStyled(wv, bean);
    }

    public static void onLoadFailed(WebView wv, ProgressBar progressBar,
                                    AhailoveBean.ListBean bean,
                                    Runnable onPageLoadedStyle) {
        // Alias used by the client's error callbacks; applyFallback makes repeated failures for
        // one view load the fallback page once.
        applyFallback(wv, progressBar, bean, onPageLoadedStyle);
    }

    public static boolean handleUri(Uri uri, EmbedCallback callback) {
        return dispatchUri(uri, callback);
    }

    public static boolean launchIntent(Context context, Uri uri) {
        return launchUri(context, uri);
    }

    /**
     * Applies only to URL pages, since HTML embeds carry their spacer inside the built document,
     * and only when the bean asks the page to scroll under the navigation bar. The context must be
     * an Activity, because the inset is measured from its window.
     */
    public static void applyInsets(WebView wv, AhailoveBean.ListBean bean) {
        if (JniBridge.jo(wv.getTag(embedHtmlRawKey), 136690658, -1286168886, 1323997173) == null
                && JniBridge.ji(EmbedColorUtils.isWebScrollUnderNav(bean) ? 1 : 0, -2078183241, -947215928,
                -1238211678) != 0) {
            Context ctx = wv.getContext();
            if (JniBridge.ji(JniBridge.i(ctx, Activity.class) ? 1 : 0, -1279813531, 1600992883, 423828683) != 0) {
                int bottomDp = ScreenInsets.computeBottomInsetDp((Activity) ctx);
                // A zero or negative inset sends nothing and leaves any earlier value in the page.
                // A change resends: 48 stored and 48 measured does nothing, while 48 stored and 56
                // measured stores 56 and runs the script for 56.
                if (bottomDp > 0) {
                    Integer prev = insetsByView.get(wv);
                    if (JniBridge.jo(prev, 989969232, 1984631737, -1194124748) == null
                            || !JniBridge.jeq(prev, bottomDp, -1016374366, -239547353, -951442088)) {
                        insetsByView.put(wv, bottomDp);
                        wv.evaluateJavascript(buildInsetsScript(bottomDp), null);
                    }
                }
            }
        }
    }


    /**
     * Decides, per gesture, whether the parent container may steal touch events from the WebView.
     * The listener always returns false, so the WebView still receives and handles every event
     * itself. downXY is an array so the lambda can update the down position between events.
     */
    public static void setupTouchIntercept(WebView webView, ViewGroup container) {
        if (JniBridge.jo(webView, -96348130, 268083907, 2279424) == null
                || JniBridge.jo(container, 1948298738, 720684436, -1420961093) == null) {
            return;
        }
        int touchSlop = ViewConfiguration.get(webView.getContext()).getScaledTouchSlop();
        final float[] downXY = new float[2];

        webView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downXY[0] = event.getX();
                    downXY[1] = event.getY();
                    // A new gesture starts with the parent allowed to intercept until the drag
                    // direction is known.
                    container.requestDisallowInterceptTouchEvent(false);
                    return false;

                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(event.getX() - downXY[0]);
                    float dy = Math.abs(event.getY() - downXY[1]);
                    // Nothing changes until the drag passes the system touch slop on either axis.
                    // A mostly vertical drag keeps the gesture in the WebView unless the finger
                    // moves down while the page is at its top, so the parent can then take it.
                    // Example: slop 16, dx 5, dy 30, finger moving down, scrollY 0 gives the
                    // parent the gesture; with scrollY 120 the WebView keeps it.
                    if (dx > touchSlop || dy > touchSlop) {
                        if (dx < dy) {
                            boolean scrollingDown = event.getY() - downXY[1] > 0;
                            if (!scrollingDown || webView.getScrollY() > 0) {
                                container.requestDisallowInterceptTouchEvent(true);
                            } else {
                                container.requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            // A mostly horizontal drag always lets the parent intercept, so
                            // horizontal paging in the container still works over the page.
                            container.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Releases the disallow request at the end of every gesture so the next
                    // gesture starts from the default.
                    container.requestDisallowInterceptTouchEvent(false);
                    return false;

                default:
                    return false;
            }
        });
    }

    /**
     * Per-view client that joins navigation routing, progress updates, the fallback page and
     * post-load styling. Its fields are fixed at construction; bindWebView creates a new instance
     * for each binding.
     */
    public static final class EmbedWebViewClient extends WebViewClient {
        public final ProgressBar progressBar;
        public final EmbedCallback callback;
        public final Runnable onRenderProcessGone;
        public final Runnable onPageLoadedStyle;
        public final AhailoveBean.ListBean bean;

        public EmbedWebViewClient(ProgressBar progressBar,
                                  EmbedCallback callback,
                                  Runnable onRenderProcessGone,
                                  Runnable onPageLoadedStyle,
                                  AhailoveBean.ListBean bean) {
            this.progressBar = progressBar;
            this.callback = callback;
            this.onRenderProcessGone = onRenderProcessGone;
            // A null onPageLoadedStyle is replaced by a runnable that only runs the state
            // dispatch, so the run() calls in onPageFinished, handleDeferredPage and applyFallback
            // never meet null.
            this.onPageLoadedStyle = JniBridge.jo(onPageLoadedStyle, 474399401, 1548613551, -1248688165) == null
                    ? (() -> {
                int state = JniBridge.x1(-268941003);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                GuardStateOther.handle();
                                return;
                            }
                            GuardStateThree.handle();
                            return;
                        }
                        GuardStateTwo.handle();
                        return;
                    }
                    GuardStateOne.handle();
                }
            }) : onPageLoadedStyle;
            this.bean = bean;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse embedResponse = shouldInterceptEmbed(view, request);
            if (JniBridge.jo(embedResponse, 808344108, 21683988, -990038043) != null) return embedResponse;
            WebResourceResponse fallbackResponse = interceptRequest(view, request, bean);
            if (JniBridge.jo(fallbackResponse, -1697311644, 1810814758, 77754783) != null) return fallbackResponse;
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = JniBridge.jo(request, -1870182087, -1483153875, -1031395895) != null ? request.getUrl() : null;
            if (JniBridge.jo(uri, 1604542559, 1101457151, -342084483) == null) return false;
            if (JniBridge.ji(handleUri(uri, callback) ? 1 : 0, -782434164, -1228090288, -1844943359) != 0) return true;
            return launchIntent(view.getContext(), uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1469203789, -559413063, 2091122473) != 0) return false;
            Uri uri = Uri.parse(url);
            if (JniBridge.ji(handleUri(uri, callback) ? 1 : 0, 2031269573, 140267909, -2066262627) != 0) return true;
            return launchIntent(view.getContext(), uri);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            int state = JniBridge.x(1197210678);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            GuardStateOther.handle();
                            return;
                        }
                        GuardStateThree.handle();
                        return;
                    }
                    GuardStateTwo.handle();
                    return;
                }
                GuardStateOne.handle();
                return;
            }
            // A start for the URL already recorded as loaded is ignored, so the progress bar is
            // not reset by repeated callbacks for one page.
            if (JniBridge.ji(checkLoadedUrl(view, url) ? 1 : 0, 1735007112, -590322653, 1310969206) != 0) return;
            // The fallback flag is cleared according to isWebNavigable, which lets a later failure
            // for a new page load the fallback page again.
            if (JniBridge.ji(isWebNavigable(url) ? 1 : 0, 2070313308, 994122353, -1245785616) == 0) {
                view.setTag(getFallbackAppliedKey(), null);
            }
            // The progress bar is either hidden or shown at 0, chosen from isWebUrl for the
            // starting URL.
            if (JniBridge.ji(isWebUrl(url) ? 1 : 0, 914616870, -347002470, 676030817) != 0) {
                showProgress(progressBar, false, 0);
            } else {
                showProgress(progressBar, true, 0);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            int state = JniBridge.x(1734826837);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            GuardStateOther.handle();
                            return;
                        }
                        GuardStateThree.handle();
                        return;
                    }
                    GuardStateTwo.handle();
                    return;
                }
                GuardStateOne.handle();
                return;
            }
            // Progress is hidden for every finished load that gets past the state dispatch,
            // whichever branch follows.
            showProgress(progressBar, false, 0);

            // For a URL already recorded as loaded, URL pages (no raw embed tag) drop their stored
            // inset so applyInsets resends it, and restyling is posted to run after this callback
            // returns.
            if (JniBridge.ji(checkLoadedUrl(view, url) ? 1 : 0, -551543861, 1795901166, 1102245880) != 0) {
                if (JniBridge.jo(view.getTag(getEmbedHtmlKey()), -75273038, 115876316, 150142899) == null) {
                    getInsetsMap().remove(view);
                    view.post(() -> applyPageStyle(view));
                }
                return;
            }

            // A finish for this one decoded URL is ignored entirely.
            if (JniBridge.ji(StringEncrypt.r(new int[]{48059, 732, 51686, 40699, 24473, 4090, 61699, 47553, 29670,
                    5293, 53845}, -90569062).equals(url) ? 1 : 0, 1694072357, -377403549, 2028047259) != 0) {
                return;
            }

            // Depending on isWebUrl, the remaining work is posted to handleDeferredPage, which
            // rechecks the flag and loaded URL on the UI thread before styling.
            if (JniBridge.ji(isWebUrl(url) ? 1 : 0, 374693857, 296448734, -228089886) == 0) {
                view.post(() -> handleDeferredPage(view, url));
                return;
            }

            // Otherwise the fallback flag is set and the URL recorded before onPageLoadedStyle
            // runs, so a second finish for the same page skips this block.
            if (JniBridge.ji(Boolean.TRUE.equals(view.getTag(getFallbackAppliedKey())) ? 1 : 0, -1428199013,
                    1674484015, 1015562857) == 0) {
                view.setTag(getFallbackAppliedKey(), Boolean.TRUE);
                markPageLoaded(view, url);
                onPageLoadedStyle.run();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            int state = JniBridge.x1(744967064);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            GuardStateOther.handle();
                            return;
                        }
                        GuardStateThree.handle();
                        return;
                    }
                    GuardStateTwo.handle();
                    return;
                }
                GuardStateOne.handle();
                return;
            }
            // Only main-frame failures swap in the fallback page; errors for images, scripts or
            // frames inside the page are ignored.
            if (JniBridge.jo(request, 1963037267, -54350189, 2086309405) != null
                    && JniBridge.ji(request.isForMainFrame() ? 1 : 0, -28386908, 23143227, 179718210) != 0) {
                onLoadFailed(view, progressBar, bean, onPageLoadedStyle);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses are treated like load errors, but again only for the main frame,
            // so a failing subresource leaves the page in place.
            if (JniBridge.jo(request, 1455706741, -236452078, 1387653050) != null
                    && JniBridge.ji(request.isForMainFrame() ? 1 : 0, 2057426797, 256525252, -2140002700) != 0) {
                onLoadFailed(view, progressBar, bean, onPageLoadedStyle);
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // On a non-zero state the renderer loss is reported as unhandled by returning false.
            int state = JniBridge.x2(-683382042);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            GuardStateOther.handle();
                        } else {
                            GuardStateThree.handle();
                        }
                    } else {
                        GuardStateTwo.handle();
                    }
                } else {
                    GuardStateOne.handle();
                }
                return false;
            }
            // Returning true tells the framework the renderer loss was handled; this WebView can
            // no longer be used, so the runnable is where a caller replaces it.
            if (JniBridge.jo(onRenderProcessGone, 416860245, -1986941824, 1691407880) != null) {
                onRenderProcessGone.run();
            }
            return true;
        }

        /**
         * Runs later on the UI thread, so both checks are repeated: a fallback or a same-URL
         * finish may have happened in between. The URL is recorded before styling, so another
         * finish for it goes to the already-loaded branch.
         */
        public final void handleDeferredPage(WebView webView, String url) {
            if (JniBridge.ji(Boolean.TRUE.equals(webView.getTag(getFallbackAppliedKey())) ? 1 : 0, 1396144818,
                    -184497158, 1403913109) != 0
                    || JniBridge.ji(checkLoadedUrl(webView, url) ? 1 : 0, 1892630226, 527384155, -1707494828) != 0) {
                return;
            }

            markPageLoaded(webView, url);
            applyStyle(webView, bean);
            onPageLoadedStyle.run();
        }

        /**
         * Same state dispatch; on the 0 path it only reapplies insets, the lighter path used when
         * a page finishes again for a URL already styled.
         */
        public final void applyPageStyle(WebView webView) {
            int state = JniBridge.x2(-498267818);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            GuardStateOther.handle();
                            return;
                        }
                        GuardStateThree.handle();
                        return;
                    }
                    GuardStateTwo.handle();
                    return;
                }
                GuardStateOne.handle();
                return;
            }
            applyInsets(webView, bean);
        }
    }

    /**
     * Applies dark mode with no list bean, then injects colour info into whatever document is
     * currently loaded, only when the content carries the embed marker.
     */
    public static void prepareWebView(WebView webView, Context context, String content) {
        if (JniBridge.jo(webView, -11119573, -1964324046, -2145047100) != null
                && JniBridge.jo(context, 1456274261, -1152536783, 404285113) != null) {
            applyDarkMode(webView.getSettings(), context, null);
            if (JniBridge.ji(hasEmbedMarker(content) ? 1 : 0, 913376066, -1707911601, 1507583952) != 0) {
                webView.evaluateJavascript(EmbedColorUtils.buildExtendedColorInfo(context), null);
            }
        }
    }

    /**
     * The Activity is fetched from the supplier on every call rather than held, so the callback
     * does not keep a destroyed Activity; each method returns early when the supplier yields
     * nothing usable.
     */
    public static EmbedCallback createCallback(Supplier<Activity> activitySupplier) {
        return new EmbedCallback() {
            @Override
            public void openExternal(String url) {
                Activity activity = activitySupplier.get();
                if (JniBridge.jo(activity, -65972467, 173896466, 64329410) == null) return;
                // The action and category come from decoded strings and flags from a ConstEncrypt
                // constant; any exception from startActivity, such as no matching app, is
                // swallowed.
                Intent intent = new Intent(StringEncrypt.r(new int[]{43201, 4522, 55959, 36230, 19704, 7379, 57983,
                        43769, 24724, 2007, 49456, 35699, 15652, 32665, 44374, 61963, 14457, 28766, 63072, 12894, 31639,
                        44045, 61321, 14783, 33539, 18603}, 673571259), Uri.parse(url));
                intent.addCategory(StringEncrypt.r(new int[]{43201, 4522, 55959, 36230, 19704, 7379, 57983, 43769,
                        24724, 2007, 49456, 35699, 15652, 32665, 44374, 61961, 14459, 28766, 63084, 12886, 31638, 44113,
                        61350, 14808, 33540, 18606, 1956, 59100, 41950, 27841, 7232, 56959, 35216}, 673571259));
                intent.addFlags(ConstEncrypt.a(-1239678361, 1133359290));
                try {
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void openSearch(String keyword, int hlKey, String actorId, String genreId, String tagId) {
                Activity activity = activitySupplier.get();
                // actorId is trimmed directly, so it must be non-null, which dispatchUri ensures.
                // An empty genreId or tagId is replaced by its own decoded default before
                // SearchHelper.startSearch runs, and a toast with a decoded message is shown
                // depending on the result it returns.
                if (JniBridge.jo(activity, 907287111, -475157163, 538969551) != null
                        && JniBridge.ji(SearchHelper.startSearch(activity, keyword, hlKey, actorId.trim(),
                        JniBridge.ji(TextUtils.isEmpty(genreId) ? 1 : 0, -58672521, -1326387454, -1175853144) != 0
                                ? StringEncrypt.r(new int[0], 673571259) : genreId.trim(),
                        JniBridge.ji(TextUtils.isEmpty(tagId) ? 1 : 0, 332830526, 534768175, -107950132) != 0
                                ? StringEncrypt.r(new int[]{52820, 29812, 38110}, 673571259) : tagId.trim()) ? 1 : 0,
                        -211614615, -1375442240, -1459692428) == 0) {
                    ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{52544, 32017, 47264, 54004, 10298,
                            31108, 31342, 21979, 60170, 28537, 42657, 722, 28499, 6594, 63838, 42306, 24374, 10010,
                            33558, 22393, 13805, 15726, 37041, 30576, 2725, 12140}, 673571259));
                }
            }

            @Override
            public void openSearchPage(String keyword) {
                Activity activity = activitySupplier.get();
                // Empty keywords are ignored; otherwise the search screen opens with the keyword
                // stored under a decoded extra key.
                if (JniBridge.jo(activity, -1808746349, 2095290351, 491429281) != null
                        && JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, -1890024712, -779676566, -1421466545)
                        == 0) {
                    Intent intent = new Intent(activity, Activity_Video_Search.class);
                    intent.putExtra(StringEncrypt.r(new int[]{43214, 4517, 55966, 36241}, 673571259), keyword);
                    activity.startActivity(intent);
                }
            }
        };
    }

    /**
     * The fragment's Activity is looked up at call time, and getActivity returns null once the
     * fragment is detached, so callbacks made after that do nothing.
     */
    public static EmbedCallback createFragmentCallback(HomeFragment fragment) {
        return createCallback(() -> {
            int state = JniBridge.x2(1952604164);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            GuardStateOther.handle();
                        } else {
                            GuardStateThree.handle();
                        }
                    } else {
                        GuardStateTwo.handle();
                    }
                } else {
                    GuardStateOne.handle();
                }
                return null;
            }
            return fragment.getActivity();
        });
    }

    public static boolean dispatchUri(Uri uri, EmbedCallback callback) {
        // Only URIs whose scheme equals a decoded app scheme, compared without case, are handled,
        // and only with a callback; a URI without a host is also left unhandled.
        if (JniBridge.jo(callback, -163918101, 737891953, 676866631) == null
                || JniBridge.ji(StringEncrypt.r(new int[]{6995, 41528, 26906, 15872, 65404, 44866, 20967, 6458, 54032},
                909568132).equalsIgnoreCase(uri.getScheme()) ? 1 : 0, 1391122299, 236646298, -1452701124) == 0) {
            return false;
        }
        String host = uri.getHost();
        if (JniBridge.jo(host, -969878114, -1950159909, -1200911208) == null) return false;

        // Search-page host: the keyword is the first non-empty value among five query keys.
        if (JniBridge.ji(StringEncrypt.r(new int[]{6990, 41532, 26895, 15899, 65385, 44879}, 909568132)
                .equalsIgnoreCase(host) ? 1 : 0, -924077655, -2111078966, -1084653890) != 0) {
            String keyword = firstQueryParam(uri,
                    StringEncrypt.r(new int[]{6988}, 909568132),
                    StringEncrypt.r(new int[]{6988, 41516, 26891, 15899, 65395}, 909568132),
                    StringEncrypt.r(new int[]{6998, 41532, 26903, 15902, 65381, 44885, 20962}, 909568132),
                    StringEncrypt.r(new int[]{6998, 41518}, 909568132),
                    StringEncrypt.r(new int[]{6995, 41528, 26883, 15884}, 909568132));
            // Without a query keyword the path supplies it, minus its leading slash and
            // URL-decoded; for example the path "/abc%20d" gives "abc d".
            if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, 1506703604, -328838543, 1076992088) != 0) {
                String path = uri.getPath();
                if (JniBridge.ji(TextUtils.isEmpty(path) ? 1 : 0, 1737285945, -484558360, 1896573452) == 0
                        && !JniBridge.jle(path.length(), 1, 619873239, -558656126, 265856136)) {
                    keyword = Uri.decode(path.substring(1));
                }
            }
            if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, 1359491798, 1750231626, -859575743) != 0) return false;
            callback.openSearchPage(keyword.trim());
            return true;
        }

        // External-link host: the target comes from four query keys or, failing those, from the
        // decoded path after its leading slash.
        if (JniBridge.ji(StringEncrypt.r(new int[]{7007, 41515, 26881, 15902, 65401, 44866, 20980}, 909568132)
                .equalsIgnoreCase(host) ? 1 : 0, 1436514739, 73909155, -1537144627) != 0) {
            String url = firstQueryParam(uri,
                    StringEncrypt.r(new int[]{6984, 41515, 26882}, 909568132),
                    StringEncrypt.r(new int[]{6993, 41520, 26880, 15874}, 909568132),
                    StringEncrypt.r(new int[]{6984}, 909568132),
                    StringEncrypt.r(new int[]{6997, 41515, 26891, 15887}, 909568132));
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -949027614, 2071653062, 1234019577) != 0) {
                String path = uri.getPath();
                if (JniBridge.ji(TextUtils.isEmpty(path) ? 1 : 0, 14414039, 1150176009, -1312028413) == 0
                        && !JniBridge.jle(path.length(), 1, -159032517, -1822610382, -1874737708)) {
                    url = Uri.decode(path.substring(1));
                }
            }
            // The target opens only when its trimmed, lowercased form starts with one of two
            // decoded prefixes, yet true is returned either way, so the WebView never loads such a
            // link itself.
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -1586260852, 1226818604, 502653565) == 0) {
                String nlower = url.trim().toLowerCase(Locale.ROOT);
                if (JniBridge.ji(nlower.startsWith(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65328, 44808,
                        20905}, 909568132)) ? 1 : 0, -560539947, -1850235760, -1162297192) != 0
                        || JniBridge.ji(nlower.startsWith(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65401,
                        44829, 20905, 6501}, 909568132)) ? 1 : 0, -2129994492, -1540344952, -794600367) != 0) {
                    callback.openExternal(url.trim());
                }
            }
            return true;
        }

        // Any other host must match one of two decoded names, compared without case; otherwise the
        // URI is left unhandled.
        if (JniBridge.ji(StringEncrypt.r(new int[]{6989, 41525, 26895, 15888}, 909568132).equalsIgnoreCase(host) ? 1
                : 0, 1359302348, 326564681, -1209399464) == 0 && JniBridge.ji(StringEncrypt.r(new int[]{6989, 41525,
                26895, 15888, 65391, 44885}, 909568132).equalsIgnoreCase(host) ? 1 : 0, -38958885, -24833024,
                -156160506) == 0) {
            return false;
        }
        String keyword = queryOrEmpty(uri, StringEncrypt.r(new int[]{6991, 41516, 26882, 15884, 65365, 44878, 20962},
                909568132));
        int hlKey = parsePositiveInt(uri.getQueryParameter(StringEncrypt.r(new int[]{6987, 41520, 26890, 15884, 65381,
                44920, 20975, 6446}, 909568132)));
        String actorId = queryOrEmpty(uri, StringEncrypt.r(new int[]{6985, 41520, 26906, 15877, 65391}, 909568132));
        // keyword, hlKey and actorId are all required. hlKey is -1 from parsePositiveInt for
        // missing or invalid text and 0 when its state dispatch fires, and both values are
        // rejected here.
        if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, 417670167, 1831566793, -2141721853) != 0 || hlKey <= 0
                || JniBridge.ji(TextUtils.isEmpty(actorId) ? 1 : 0, -17548426, -702771300, -579795401) != 0) {
            return false;
        }
        String genreId = queryOrEmpty(uri, StringEncrypt.r(new int[]{6989, 41520, 26893}, 909568132));
        String tagId = queryOrEmpty(uri, StringEncrypt.r(new int[]{6991, 41532, 26883, 15880, 65400, 44876, 20981},
                909568132));
        // Empty genre and tag values become null so openSearch can substitute its own defaults.
        if (JniBridge.ji(genreId.isEmpty() ? 1 : 0, 509249944, 617494578, -821230729) != 0) genreId = null;
        if (JniBridge.ji(tagId.isEmpty() ? 1 : 0, 904653426, 359048631, -720044776) != 0) tagId = null;
        callback.openSearch(keyword, hlKey, actorId, genreId, tagId);
        return true;
    }

    /**
     * Builds a one-off callback whose supplier hands back the context only when the JniBridge.i
     * check against Activity passes; a null URI is not handled.
     */
    public static boolean handleActivityUri(Context context, Uri uri) {
        if (JniBridge.jo(uri, -16512719, 534805, 177574649) == null) return false;
        return dispatchUri(uri, createCallback(() -> {
            if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 1006523635, -1346673824, 1641841998) != 0) {
                return (Activity) context;
            }
            return null;
        }));
    }

    /**
     * Routes a link opened inside a page: an app link goes to handleActivityUri, another non-web
     * scheme to launchUri. A null link is left to the WebView.
     */
    public static boolean shouldOverride(Context context, Uri uri) {
        if (uri == null) return false;
        return handleActivityUri(context, uri) || launchUri(context, uri);
    }

    public static boolean launchUri(Context context, Uri uri) {
        // Web URLs are never launched here, so shouldOverrideUrlLoading can return false for them
        // and let the WebView load them.
        if (JniBridge.ji(isNonWebScheme(uri) ? 1 : 0, -920282568, -1952545648, -1222464395) == 0) return false;
        try {
            Intent intent = new Intent(StringEncrypt.r(new int[]{7004, 41527, 26890, 15899, 65381, 44878, 20962, 6500,
                    54025, 46154, 29357, 14574, 36537, 52228, 7883, 16790, 35812, 50115, 17917, 33219, 51210, 8080,
                    23572, 35362, 12446, 64310}, 909568132), uri);
            intent.addCategory(StringEncrypt.r(new int[]{7004, 41527, 26890, 15899, 65381, 44878, 20962, 6500, 54025,
                    46154, 29357, 14574, 36537, 52228, 7883, 16788, 35814, 50115, 17905, 33227, 51211, 8140, 23611,
                    35397, 12441, 64307, 46137, 21825, 4163, 57180, 45021, 28130, 14861}, 909568132));
            // A ConstEncrypt flag is added when the context fails the Activity check;
            // startActivity from a non-Activity context requires a new-task flag. True is returned
            // even when starting the activity throws, so the WebView does not try to load the
            // scheme itself.
            if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, -612761018, -577711221, -210541808) == 0) {
                intent.addFlags(ConstEncrypt.a(-1187637083, 1555016312));
            }
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Controls whether the progress bar is used for a target. A non-zero state denies it, the
     * useHtml check decides for HTML targets, and a URL target must start, after trimming and
     * lowercasing, with one of two decoded prefixes.
     */
    public static boolean isEmbedAllowed(EmbedUtils.ResolvedTarget target) {
        int state = JniBridge.x(-661669267);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return false;
                    }
                    GuardStateThree.handle();
                    return false;
                }
                GuardStateTwo.handle();
                return false;
            }
            GuardStateOne.handle();
            return false;
        }
        if (JniBridge.ji(target.useHtml ? 1 : 0, -1912541003, 727163334, 1355735982) != 0) return false;
        String c = target.content.trim().toLowerCase(Locale.ROOT);
        return JniBridge.ji(c.startsWith(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65328, 44808, 20905},
                909568132)) ? 1 : 0, 1968943597, 164469571, -1995466637) != 0
                || JniBridge.ji(c.startsWith(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65401, 44829, 20905,
                6501}, 909568132)) ? 1 : 0, -1861870142, 16963837, 1704818658) != 0;
    }

    /**
     * 在 content 的前 limit 个字符内忽略大小写查找 sub
     */
    public static boolean containsIgnoreCaseWithin(String content, String sub, int limit) {
        // regionMatches returns false for any region running past the end of content, so
        // overrunning the search window cannot throw; only where the scan stops depends on the
        // value computed by JniBridge.g.
        int subLen = sub.length();
        if (JniBridge.ji(subLen, 1962797939, 867732495, -1294150239) == 0) return true;
        int end = JniBridge.g(Math.min(content.length(), limit), subLen);
        for (int i = 0; !JniBridge.jgt(i, end, 399490374, -1247556765, 1475724536); i++) {
            if (JniBridge.ji(content.regionMatches(true, i, sub, 0, subLen) ? 1 : 0, -2128866611, -480772037,
                    -1747083221) != 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasEmbedMarker(String htmlContent) {
        // Looks for a decoded marker only in the first ConstEncrypt-limit characters, so a marker
        // placed later in the content is not found.
        return containsIgnoreCaseWithin(htmlContent, StringEncrypt.r(new int[]{6928, 41588, 26909, 15873, 65387, 44885,
                20973, 6503}, 909568132), ConstEncrypt.a(64583345, -163519380));
    }

    /**
     * Only a String tag counts; an empty URL is never treated as loaded.
     */
    public static boolean isLoadedUrl(WebView wv, String url) {
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 534261583, 519856444, -188875602) != 0) return false;
        Object tag = wv.getTag(loadedUrlKey);
        return JniBridge.ji(JniBridge.i(tag, String.class) ? 1 : 0, 1854168278, -1277972065, 684613524) != 0
                && JniBridge.ji(isSameUrl((String) tag, url) ? 1 : 0, 1157408424, -1701262002, 738056507) != 0;
    }

    public static void setLoadedUrl(WebView wv, String url) {
        wv.setTag(loadedUrlKey, url);
    }

    public static boolean isSameUrl(String a, String b) {
        // TextUtils.equals also treats two null values as the same URL.
        if (JniBridge.ji(TextUtils.equals(a, b) ? 1 : 0, -211882525, -1278197067, -1256776309) != 0) return true;
        return JniBridge.ji(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65328, 44808, 20905, 6438, 54031,
                46151, 29368, 14567, 36543, 52255, 7830, 16771, 35752}, 909568132).equals(a) ? 1 : 0, 436703721,
                -141543285, 403577791) != 0 && JniBridge.ji(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65328,
                44808, 20905, 6438, 54031, 46151, 29368, 14567, 36543, 52255, 7830, 16771, 35752}, 909568132).equals(b)
                ? 1 : 0, 1119576413, -2066273593, 871758151) != 0;
    }

    public static int parsePositiveInt(String raw) {
        // A non-zero state yields 0 rather than -1, and callers reject both, since they require a
        // value greater than 0.
        int state = JniBridge.x2(1688203969);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                    } else {
                        GuardStateThree.handle();
                    }
                } else {
                    GuardStateTwo.handle();
                }
            } else {
                GuardStateOne.handle();
            }
            return 0;
        }
        if (JniBridge.ji(TextUtils.isEmpty(raw) ? 1 : 0, -852770716, -1732531568, -1609967575) != 0) return -1;
        try {
            // Parsing as long lets out-of-range text such as a number larger than an int fail the
            // range check instead of wrapping in the cast. The lower bound is exclusive and the
            // upper inclusive, both from ConstEncrypt.b; text such as "abc" throws
            // NumberFormatException and ends at -1.
            long val = Long.parseLong(raw.trim());
            if (val > ConstEncrypt.b(-8953237930322269048L, -2008426981941584299L)
                    && val <= ConstEncrypt.b(-822695177385556904L, -7851422469366249094L)) {
                return (int) val;
            }
        } catch (NumberFormatException ignored) {
        }
        return -1;
    }

    /**
     * Keeps the content view clear of the bottom system bar: immersive mode asks for 0 padding so
     * content runs underneath, otherwise the Activity's bottom offset in pixels is used. Padding
     * is written only when the bottom value changes, which avoids needless layout passes.
     */
    public static void applyBottomPadding(View content, boolean immersive) {
        if (JniBridge.jo(content, -73322197, 820913584, 1054254662) == null) return;
        Context ctx = content.getContext();
        if (JniBridge.ji(JniBridge.i(ctx, Activity.class) ? 1 : 0, -773994479, 27094459, 634984311) == 0) return;
        int bottomPx = JniBridge.ji(immersive ? 1 : 0, 16561704, 1236130786, -1127686377) != 0
                ? 0 : ScreenInsets.computeBottomOffset((Activity) ctx);
        if (!JniBridge.jeq(content.getPaddingBottom(), bottomPx, 155546083, 63998324, -15971766)) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                    content.getPaddingRight(), bottomPx);
        }
    }

    public static boolean isWebNavigable(String url) {
        // Alias over isAllowedUrl; onPageStarted uses it to decide whether to clear the fallback
        // flag.
        return isAllowedUrl(url);
    }

    public static void applyFallback(WebView webView, ProgressBar progressBar,
                                     AhailoveBean.ListBean bean,
                                     Runnable onPageLoadedStyle) {
        // Same state dispatch; when it fires no fallback page is loaded.
        int state = JniBridge.x2(1522089605);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        if (JniBridge.ji(Boolean.TRUE.equals(webView.getTag(fallbackAppliedKey)) ? 1 : 0, 1230431002, -1714001739,
                622410098) != 0) {
            return;
        }
        // The flag is set before loading so that further errors from the same failing load, which
        // often arrive more than once, return at the check above instead of reloading the fallback
        // page.
        webView.setTag(fallbackAppliedKey, Boolean.TRUE);
        showProgressBar(progressBar, false, 0);
        loadStyledHtml(webView, bean);
        onPageLoadedStyle.run();
    }

    public static void loadStyledHtml(WebView webView, AhailoveBean.ListBean bean) {
        // Stopping first prevents the still-running failed load from replacing the fallback page;
        // the null base URL and history URL keep the fallback out of back-navigation targets.
        webView.stopLoading();
        webView.loadDataWithBaseURL(null,
                EmbedColorUtils.buildStyleString(webView.getContext(), bean),
                StringEncrypt.r(new int[]{6985, 41532, 26902, 15901, 65317, 44879, 20978, 6439, 54028}, 909568132),
                StringEncrypt.r(new int[]{7016, 41485, 26920, 15940, 65330}, 909568132),
                null
        );
    }

    public static WebResourceResponse shouldInterceptEmbed(WebView wv, WebResourceRequest request) {
        return interceptEmbedRequest(wv, request);
    }

    public static WebResourceResponse interceptEmbedRequest(WebView wv, WebResourceRequest request) {
        // A non-zero state returns null here, so shouldInterceptRequest moves on to the fallback
        // interceptor.
        int state = JniBridge.x1(1036155017);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return null;
                    }
                    GuardStateThree.handle();
                    return null;
                }
                GuardStateTwo.handle();
                return null;
            }
            GuardStateOne.handle();
            return null;
        }
        // Only main-frame requests for the exact decoded URL that createWebView uses as its base
        // URL are served, so reloading an HTML embed rebuilds its page from the raw tag instead of
        // hitting the network.
        if (JniBridge.ji(request.isForMainFrame() ? 1 : 0, -1214783006, 1354107265, 314071742) == 0) return null;
        Uri uri = request.getUrl();
        if (JniBridge.jo(uri, -565420201, 2046992255, 1373074165) == null
                || JniBridge.ji(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65328, 44808, 20905, 6438, 54031,
                46151, 29368, 14567, 36543, 52255, 7830, 16771, 35752}, 909568132).equals(uri.toString()) ? 1 : 0,
                -848708714, 1549188712, 1688647459) == 0) {
            return null;
        }

        // A null result, meaning no raw tag or a non-Activity context, lets the request continue
        // to the next interceptor.
        String html = resolveEmbedHtml(wv);
        if (JniBridge.jo(html, -1057089420, 287835610, 609202035) == null) return null;

        // The MIME type and encoding come from decoded strings, while the bytes are always UTF-8
        // from String.getBytes.
        return new WebResourceResponse(
                StringEncrypt.r(new int[]{6985, 41532, 26902, 15901, 65317, 44879, 20978, 6439, 54028}, 909568132),
                StringEncrypt.r(new int[]{7016, 41485, 26920, 15940, 65330}, 909568132),
                new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8))
        );
    }

    public static WebResourceResponse interceptRequest(WebView wv, WebResourceRequest request,
                                                       AhailoveBean.ListBean bean) {
        return interceptFallbackRequest(wv, request, bean);
    }

    public static WebResourceResponse interceptFallbackRequest(WebView wv, WebResourceRequest request,
                                                               AhailoveBean.ListBean bean) {
        // Serves the styled fallback document straight from shouldInterceptRequest, so the page
        // appears without a failed network round trip.
        int state = JniBridge.x(-924611465);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return null;
                    }
                    GuardStateThree.handle();
                    return null;
                }
                GuardStateTwo.handle();
                return null;
            }
            GuardStateOne.handle();
            return null;
        }
        // Only main-frame requests with a URI are considered; whether to serve the fallback is
        // decided from isNonWebScheme and hasWebPrefix on that URI.
        if (JniBridge.ji(request.isForMainFrame() ? 1 : 0, 1345289179, -2045090027, 598519315) == 0) return null;
        Uri uri = request.getUrl();
        if (JniBridge.jo(uri, 1868341141, -1291337214, 700641098) == null) return null;
        if (JniBridge.ji(isNonWebScheme(uri) ? 1 : 0, 410050024, -63123364, 299220841) == 0
                && JniBridge.ji(hasWebPrefix(uri.toString()) ? 1 : 0, -1891992981, -880697728, -1323149770) == 0) {
            return null;
        }
        // The flag is posted to the UI thread before the response is returned, so applyFallback
        // and onPageFinished treat this view as already styled.
        wv.post(() -> wv.setTag(fallbackAppliedKey, Boolean.TRUE));
        return buildStyledResponse(wv, bean);
    }

    public static WebResourceResponse buildStyledResponse(WebView wv, AhailoveBean.ListBean bean) {
        // Rebuilt on every call from the current context and bean, so colour or theme changes are
        // picked up; nothing is cached here.
        String html = EmbedColorUtils.buildStyleString(wv.getContext(), bean);
        return new WebResourceResponse(
                StringEncrypt.r(new int[]{6985, 41532, 26902, 15901, 65317, 44879, 20978, 6439, 54028}, 909568132),
                StringEncrypt.r(new int[]{7016, 41485, 26920, 15940, 65330}, 909568132),
                new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8))
        );
    }

    public static String resolveEmbedHtml(WebView wv) {
        // Returns null for a missing, non-String or empty raw tag and for a context that fails the
        // Activity check, since building the document needs Activity insets.
        Object tag = wv.getTag(embedHtmlRawKey);
        AhailoveBean.ListBean listBean = null;
        if (JniBridge.ji(JniBridge.i(tag, String.class) ? 1 : 0, 1673712742, 1145682354, -770515191) == 0) return null;
        String raw = (String) tag;
        if (JniBridge.ji(raw.isEmpty() ? 1 : 0, 332489669, -2080647117, 1706232107) != 0) return null;
        Context ctx = wv.getContext();
        if (JniBridge.ji(JniBridge.i(ctx, Activity.class) ? 1 : 0, 1014719607, -2015684750, 1312408024) == 0) {
            return null;
        }
        Activity activity = (Activity) ctx;
        // The tab bean is optional; without it, immersive mode and the item id are derived from a
        // null bean.
        Object bean = wv.getTag(com.video.R.id.embed_html_tab_bean);
        if (JniBridge.ji(JniBridge.i(bean, AhailoveBean.ListBean.class) ? 1 : 0, 687253613, -2023886472,
                1513286600) != 0) {
            listBean = (AhailoveBean.ListBean) bean;
        }
        boolean immersive = EmbedColorUtils.isWebScrollUnderNav(listBean);
        // Rebuilds the target as HTML with the raw snippet, so the same cache entry as
        // createWebView's first load can be reused.
        EmbedUtils.ResolvedTarget target = new EmbedUtils.ResolvedTarget(true, raw,
                EmbedUtils.itemId(listBean));
        return resolveEmbedHtmlCached(activity, target, immersive);
    }

    public static String resolveEmbedHtmlCached(Activity activity,
                                                EmbedUtils.ResolvedTarget target,
                                                boolean immersive) {
        // Only items with a positive id are cached. For id 7 the key is "7", a decoded separator,
        // then 1 or 0 from the immersive flag, so the two layouts of one item are cached apart; id
        // 0 is rebuilt on every call.
        String cacheKey = target.id > 0 ? new StringBuilder().append(target.id)
                .append(StringEncrypt.r(new int[]{6919}, 909568132))
                .append(JniBridge.ji(immersive ? 1 : 0, -218328123, -328607079, -351470719) != 0 ? 1 : 0)
                .toString() : null;
        if (JniBridge.jo(cacheKey, 603921698, -668766245, 239452196) != null) {
            // A hit returns the stored document even if the item's snippet has changed since, so
            // evictHtmlCache must run for that id when its content changes.
            String cached = htmlLruCache.get(cacheKey);
            if (JniBridge.jo(cached, -366696633, 1171462304, 1517161786) != null) return cached;
        }
        String html = buildEmbedUrl(activity, target.content, immersive);
        if (JniBridge.jo(cacheKey, -70762604, -1235434163, -1207089148) != null) {
            htmlLruCache.put(cacheKey, html);
        }
        return html;
    }

    public static String buildEmbedUrl(Activity activity, String htmlContent, boolean immersive) {
        // A non-zero state returns null instead of a document.
        int state = JniBridge.x(-1176668129);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        GuardStateOther.handle();
                        return null;
                    }
                    GuardStateThree.handle();
                    return null;
                }
                GuardStateTwo.handle();
                return null;
            }
            GuardStateOne.handle();
            return null;
        }
        // Empty content after trimming is returned as it is. userAgent holds the buildHtmlDocument
        // output, and the spacer is built only in immersive mode, sized from the Activity's bottom
        // inset.
        htmlContent = htmlContent.trim();
        if (JniBridge.ji(htmlContent.isEmpty() ? 1 : 0, 441286122, 704782026, -975777283) != 0) return htmlContent;
        String userAgent = buildHtmlDocument(activity, htmlContent);
        String spacer = JniBridge.ji(immersive ? 1 : 0, -1455920600, -1120742012, -510456463) != 0
                ? buildSpacerHtml(ScreenInsets.computeBottomInsetDp(activity))
                : StringEncrypt.r(new int[0], 909568132);
        // When the first decoded marker is missing from the start of the snippet, the snippet is
        // wrapped in a complete document built as prefix, userAgent, middle string, snippet,
        // spacer and suffix.
        if (JniBridge.ji(containsIgnoreCaseWithin(htmlContent, StringEncrypt.r(new int[]{6913, 41521, 26906, 15876,
                65382}, 909568132), ConstEncrypt.a(-1031083733, 924015094)) ? 1 : 0, 277485559, -949096545, 578702005)
                == 0) {
            return StringEncrypt.r(new int[]{6913, 41592, 26922, 15910, 65353, 44915, 20959, 6426, 54053, 46084, 29361,
                    14591, 36538, 52252, 7899, 16843, 35823, 50115, 17913, 33216, 51290, 8066, 23594, 35342, 12474,
                    64261, 46152}, 909568132) + userAgent
                    + StringEncrypt.r(new int[]{6913, 41590, 26886, 15884, 65387, 44867, 20920, 6518, 54018, 46155,
                    29373, 14578, 36585}, 909568132) + htmlContent + spacer
                    + StringEncrypt.r(new int[]{6913, 41590, 26892, 15878, 65390, 44894, 20920, 6518, 54095, 46156,
                    29357, 14566, 36539, 52302}, 909568132);
        }
        // With a spacer and a matching closing marker anywhere in the snippet, the spacer is
        // inserted before the first match and this path returns without inserting userAgent.
        if (JniBridge.ji(spacer.isEmpty() ? 1 : 0, -370343137, 1203860373, 1538638423) == 0
                && JniBridge.ji(containsIgnoreCaseWithin(htmlContent, StringEncrypt.r(new int[]{6913, 41590, 26892,
                15878, 65390, 44894, 20920}, 909568132), htmlContent.length()) ? 1 : 0, -905217883, 728433009,
                351914761) != 0) {
            return htmlContent.replaceFirst(StringEncrypt.r(new int[]{6933, 41574, 26887, 15936, 65334, 44808, 20964,
                    6437, 54020, 46173, 29415}, 909568132), new StringBuilder(spacer)
                    .append(StringEncrypt.r(new int[]{6913, 41590, 26892, 15878, 65390, 44894, 20920}, 909568132))
                    .toString());
        }
        // With no head markup to add, the spacer, possibly empty, is appended to the end.
        if (JniBridge.ji(userAgent.isEmpty() ? 1 : 0, 973134593, -272584417, 542759107) != 0) {
            return htmlContent.concat(spacer);
        }
        // Otherwise userAgent goes right after the first match of one decoded pattern, or, if that
        // marker is absent near the start, after a second pattern wrapped in opening and closing
        // strings. replaceFirst treats its first argument as a regular expression.
        if (JniBridge.ji(containsIgnoreCaseWithin(htmlContent, StringEncrypt.r(new int[]{6913, 41521, 26891, 15880,
                65390}, 909568132), ConstEncrypt.a(-300877978, 461985211)) ? 1 : 0, 1933242404, -1601311924, 640592309)
                != 0) {
            return htmlContent.replaceFirst(StringEncrypt.r(new int[]{6933, 41574, 26887, 15936, 65334, 44879, 20963,
                    6443, 54020, 46092, 29317, 14584, 36492, 52270, 7899, 16810, 35757, 50078, 17835, 33170},
                    909568132),
                    StringEncrypt.r(new int[]{6913, 41521, 26891, 15880, 65390, 44803, 20919, 6516}, 909568132)
                    + userAgent);
        }
        return htmlContent.replaceFirst(StringEncrypt.r(new int[]{6933, 41574, 26887, 15936, 65334, 44879, 20978, 6439,
                54028, 46092, 29317, 14584, 36492, 52270, 7899, 16810, 35757, 50078, 17835, 33170}, 909568132),
                StringEncrypt.r(new int[]{6913, 41521, 26906, 15876, 65382, 44803, 20919, 6516, 54108, 46156, 29372,
                14570, 36531, 52302}, 909568132) + userAgent
                + StringEncrypt.r(new int[]{6913, 41590, 26886, 15884, 65387, 44867, 20920}, 909568132));
    }

    /**
     * Same head injection as buildEmbedUrl but with no spacer: empty content or empty head markup
     * returns the trimmed snippet, the two markers are tried in order, and otherwise the snippet
     * is wrapped in the same full-document strings.
     */
    public static String buildEmbedHtml(Context context, String htmlContent) {
        String content = htmlContent.trim();
        if (JniBridge.ji(content.isEmpty() ? 1 : 0, 575322511, -761108702, 91319408) != 0) return content;
        String userAgent = buildHtmlDocument(context, content);
        if (JniBridge.ji(userAgent.isEmpty() ? 1 : 0, 1603189289, -1327520110, 449359462) != 0) return content;
        if (JniBridge.ji(containsIgnoreCaseWithin(content, StringEncrypt.r(new int[]{6913, 41521, 26891, 15880, 65390},
                909568132), ConstEncrypt.a(-986072927, 815798908)) ? 1 : 0, 1738462328, -294701890, 2087211547) != 0) {
            return content.replaceFirst(StringEncrypt.r(new int[]{6933, 41574, 26887, 15936, 65334, 44879, 20963,
                    6443, 54020, 46092, 29317, 14584, 36492, 52270, 7899, 16810, 35757, 50078, 17835, 33170},
                    909568132),
                    StringEncrypt.r(new int[]{6913, 41521, 26891, 15880, 65390, 44803, 20919, 6516}, 909568132)
                    + userAgent);
        }
        if (JniBridge.ji(containsIgnoreCaseWithin(content, StringEncrypt.r(new int[]{6913, 41521, 26906, 15876, 65382},
                909568132), ConstEncrypt.a(2005811660, -2112360175)) ? 1 : 0, -135956195, 1902847432, 1930948104)
                != 0) {
            return content.replaceFirst(StringEncrypt.r(new int[]{6933, 41574, 26887, 15936, 65334, 44879, 20978,
                    6439, 54028, 46092, 29317, 14584, 36492, 52270, 7899, 16810, 35757, 50078, 17835, 33170},
                    909568132),
                    StringEncrypt.r(new int[]{6913, 41521, 26906, 15876, 65382, 44803, 20919, 6516, 54108,
                    46156, 29372, 14570, 36531, 52302}, 909568132) + userAgent
                    + StringEncrypt.r(new int[]{6913, 41590, 26886, 15884, 65387, 44867, 20920}, 909568132));
        }
        return StringEncrypt.r(new int[]{6913, 41592, 26922, 15910, 65353, 44915, 20959, 6426, 54053, 46084,
                29361, 14591, 36538, 52252, 7899, 16843, 35823, 50115, 17913, 33216, 51290, 8066, 23594, 35342,
                12474, 64261, 46152}, 909568132) + userAgent + StringEncrypt.r(new int[]{6913, 41590, 26886, 15884,
                65387, 44867, 20920, 6518, 54018, 46155, 29373, 14578, 36585}, 909568132) + content
                + StringEncrypt.r(new int[]{6913, 41590, 26892, 15878, 65390, 44894, 20920, 6518, 54095, 46156,
                29357, 14566, 36539, 52302}, 909568132);
    }

    public static String buildHtmlDocument(Context context, String htmlContent) {
        // Initial capacity comes from a ConstEncrypt constant; content is assembled from up to
        // three parts below.
        StringBuilder sb = new StringBuilder(ConstEncrypt.a(1428619217, -1598075892));
        // The first block is added only when a decoded marker is absent from the start of the
        // snippet, so a snippet that already supplies it is not given a second one.
        if (JniBridge.ji(containsIgnoreCaseWithin(htmlContent,
                StringEncrypt.r(new int[]{6987, 41520, 26891, 15902, 65402, 44872, 20980, 6462}, 909568132),
                ConstEncrypt.a(-1155014074, 1321091227)) ? 1 : 0, 585157726, 2038654432, -1359340701) == 0) {
            sb.append(StringEncrypt.r(new int[]{6913, 41524, 26891, 15901, 65387, 44807, 20968, 6443, 54029, 46145,
                    29412, 14505, 36513, 52249, 7808, 16768, 35831, 50136, 17894, 33240, 51270, 8094, 23585, 35332,
                    12469, 64277, 46099, 21880, 4196, 57120, 44989, 28121, 14881, 58219, 43719, 25741, 42691, 57404,
                    11881, 32103, 48596, 60366, 5006, 21916, 38185, 63183, 14530, 32310, 19609, 548, 56183, 33360,
                    17746, 1159, 34576, 18678, 3384, 56410, 37599, 18616, 29317, 46284, 63304, 5894, 23015, 40423,
                    60412}, 909568132));
        }
        // This block is always present, so the head markup is never empty unless decoding yields
        // nothing.
        sb.append(StringEncrypt.r(new int[]{6913, 41514, 26906, 15888, 65382, 44866, 20920, 6496, 54043, 46089,
                29358, 14574, 36533, 52251, 7820, 16771, 35754, 50115, 17909, 33244, 51273, 8150, 23595, 35340, 12467,
                64269, 46111, 21873, 4216, 57193, 44978, 28109, 14887, 58211, 43740, 25751, 42692, 57388, 11902, 32112,
                48595, 60382, 5019, 21968, 38188, 63171, 14536, 32310, 19664, 609, 56179, 33358, 17748, 1153, 34573,
                18678, 3386, 56323, 37527, 18598, 29324, 46292, 63296, 5975, 23034, 40359, 60333, 9215, 30921, 42554,
                58547, 9769, 24813, 10612, 60492, 47951, 29111, 10745, 54823, 38802, 22088, 12600, 64239, 45852, 2658,
                16871, 34395, 50989, 1958, 31112, 49582, 2904, 23800, 39428, 53403, 63059, 46239, 30237, 10682, 54186,
                39817, 27815, 10560, 57496, 42799, 25652, 9474, 39026, 9050, 27855, 48429, 63754, 14211, 22131, 38225,
                53822, 2229, 29311, 48268, 3687, 51417, 34800, 17826, 1435, 50148, 48087, 554, 52662, 40591, 20677,
                5683, 46446, 64038, 13248, 27148, 40217, 56443, 12137, 24622, 42335, 58510, 10838, 24765, 22933, 60450,
                44992, 32645, 12785, 62945, 38126, 23416, 4173, 52886, 48360, 32530, 18493, 33055, 50362, 996, 19182,
                33113, 65092, 20255, 36444, 55484, 4680, 19267, 29337, 14612, 61930, 45054, 24544, 8654, 59487, 41605,
                25712, 8887, 59547, 56911, 7978, 44622, 61786, 15330, 29639, 37931, 53613, 6195, 20337, 35933, 64942,
                49278, 35755, 17460, 1532, 49608, 36823, 32291, 15789, 35519, 20481, 6854, 54440, 62754, 14333, 32749,
                44392, 60877, 6823, 25399, 43580, 58686, 9881, 26433, 44701, 7488, 54004, 27407, 13262, 62753, 46122,
                22292, 6352, 57026, 35846, 17146, 14502, 33154, 50617, 1989, 18186, 35236, 52632, 15362, 29394, 51419,
                5800, 21619, 38899, 12355, 63962, 48210, 27450, 8741, 55552, 42508, 26553, 9962, 57395, 43596, 25347,
                23473, 37327, 10744, 30482, 46989, 63121, 4320, 23191, 36067, 51894, 269, 34451, 18237, 1326, 55720,
                32776, 19206, 15407, 63856, 45199, 5874, 54493, 38220, 10365, 29608, 48040, 60818, 10532, 26469, 42618,
                58580, 8877, 30875, 41621, 60538, 56735, 40860, 22320, 62862, 46365, 29295, 2906, 53824, 39972, 19983,
                4083, 50740, 50461, 1487, 17293, 39819, 52687, 3197, 32342, 45253, 63176, 21692, 39653, 54215, 59685,
                48609, 32599, 12259, 57463, 42322, 25677, 10991, 57470, 47400, 27896, 12113, 38951, 53757, 27242, 45934,
                64246, 12573, 20017, 40109, 57059, 2209, 16903, 48014, 844, 51617, 33149, 24518, 3906, 52927, 47282,
                29333, 54360, 37441, 22933, 28197, 44837, 64535, 8571, 26712, 41968, 58415, 8795, 26844, 48970, 64597,
                11564, 37354, 23416, 5018, 46400, 29139, 14502, 52925, 35969, 23185, 54, 52056, 33963, 1496, 18374,
                36658, 56927, 7470, 19083, 45838, 64024, 13669, 38428, 55148, 7732, 44418, 28012, 15293, 57585, 42285,
                25736, 9859, 59617, 44740, 31839, 12925, 60237, 53634, 5630, 22426, 63272, 14371, 32184, 36091, 50147,
                6261, 16701, 33798, 51032, 51186, 35078, 16932, 7092, 53832, 34959, 30440, 13547, 63225, 20969, 6549,
                54116, 60343, 8670, 31139, 42527, 59153, 9821, 24809, 43666, 58225, 14921, 28957, 22129, 5900, 54440,
                35087, 12442, 64355, 36088, 19139, 207, 50973, 34016, 17850, 31017, 33686, 52124, 7580, 24309, 37098,
                63102, 13466}, 909568132));
        // Colour information from EmbedColorUtils.buildUserAgent is appended only for snippets
        // carrying the embed marker.
        if (JniBridge.ji(hasEmbedMarker(htmlContent) ? 1 : 0, 30153770, -269038250, 463692705) != 0) {
            sb.append(EmbedColorUtils.buildUserAgent(context));
        }
        return sb.toString();
    }

    public static String buildSpacerHtml(int bottomDp) {
        // A zero or negative inset gives the string decoded from an empty array instead of spacer
        // markup.
        if (bottomDp <= 0) {
            return StringEncrypt.r(new int[0], 909568132);
        }
        // The inset value is inserted twice between decoded fragments; for 48 both places receive
        // 48.
        return StringEncrypt.r(new int[]{6913, 41533, 26887, 15903, 65322, 44878, 20962, 6519, 54082, 46203, 29318,
                14584, 36543, 52241, 7831, 16796, 35800, 50137, 17909, 33242, 51259, 8141, 23602, 35338, 12472, 64260,
                46084, 21833, 4175, 57151, 44991, 28106, 14889, 58235, 43730, 25800, 42646, 57445, 11822}, 909568132)
                + bottomDp + StringEncrypt.r(new int[]{6943, 41593, 26909, 15901, 65395, 44875, 20963, 6519, 54082,
                46156, 29372, 14562, 36528, 52248, 7825, 16845}, 909568132) + bottomDp + StringEncrypt.r(new int[]{6989,
                41505, 26965, 15902, 65379, 44867, 20978, 6434, 54106, 46101, 29417, 14523, 36594, 52299, 7811, 16795,
                35810, 50127, 17849, 33247, 51212, 8140, 23595, 35333, 12464, 64347, 46150, 21805, 4192, 57202, 45046,
                28096, 14908, 58218, 43713, 25800, 42651, 57390, 11881, 32127, 48585, 60382, 5073, 21983, 38193, 63176,
                14531, 32377, 19667, 566, 56098, 33297, 17759, 1178, 34575, 18601}, 909568132);
    }

    public static void ensureStyled(WebView wv, AhailoveBean.ListBean bean) {
        // HTML embeds are skipped because their styling and spacer are built into the document;
        // URL pages get the page script first and then insets.
        if (JniBridge.jo(wv.getTag(embedHtmlRawKey), 2028298634, 190790670, -2044465319) != null) return;
        injectPageScript(wv);
        applyInsets(wv, bean);
    }

    public static void injectPageScript(WebView wv) {
        if (JniBridge.jo(wv, 1198586488, -199267658, 1190535699) == null) return;
        // Runs in the currently loaded document and its result is discarded; a new navigation
        // clears it, so ensureStyled repeats it after each deferred page finish.
        wv.evaluateJavascript(StringEncrypt.r(new int[]{6933, 41535, 26907, 15879, 65385, 44883, 20975, 6437, 54030,
                46092, 29424, 14576, 36542, 52246, 7885, 16787, 35816, 50132, 17889, 33217, 51201, 8144, 23606, 35397,
                12476, 64260, 46082, 21843, 4220, 57208, 45042, 28107, 14886, 58235, 43761, 25756, 42679, 57404, 11812,
                32054, 48610, 60402, 5016, 21977, 38207, 63188, 14541, 32285, 19615, 615, 56129, 33366, 17751, 1196,
                34598, 18608, 3453, 56414, 37598, 18622, 29328, 46293, 63327, 5973, 23021, 40371, 60323, 9193, 30864,
                42546, 58531, 9786, 24807, 10613, 60498, 47947, 29094, 10682, 54823, 38867, 22110, 12585, 64226, 45904,
                2677, 16867, 34418, 50989, 1964, 31120, 49599, 2828, 23778, 39491, 53458, 63045, 46288, 30281, 10657,
                54186, 39884, 27877, 10514, 57503, 42796, 25640, 9493, 38954, 8975, 27837, 48385, 63772, 14215, 22135,
                38208, 53793, 2256, 29311, 48268, 3670, 51412, 34727, 17800, 1463, 50086, 48030, 628, 52715, 40606,
                20684, 5678, 46457, 64017, 13205, 27148, 40194, 56432, 12130, 24673, 42271, 58560, 10770, 24758, 22989,
                60449, 44937, 32659, 12799, 62960, 38126, 23348, 4171, 52882, 48377, 32531, 18446, 33045, 50354, 994,
                19190, 33109, 65101, 20227, 36429, 55541, 4674, 19288, 29332, 14617, 61940, 44961, 24521, 8647, 59411,
                41628, 25702, 8869, 59537, 56916, 7995, 44557, 61787, 15280, 29643, 37940, 53552, 6191, 20326, 35909,
                64938, 49267, 35755, 17523, 1525, 49609, 36814, 32288, 15802, 35496, 20509, 6855, 54435, 62836, 14243,
                32767, 44385, 60874, 6831, 25386, 43634, 58738, 9880, 26458, 44679, 7448, 53985, 27400, 13270, 62771,
                46117, 22282, 6352, 57051, 35870, 17058, 14505, 33183, 50682, 2007, 18264, 35309, 52635, 15375, 29322,
                51422, 5806, 21609, 38843, 12311, 63936, 48218, 27448, 8807, 55553, 42525, 26548, 9953, 57380, 43523,
                25364, 23474, 37331, 10683, 30488, 47040, 63105, 4321, 23188, 36093, 51956, 265, 34523, 18210, 1343,
                55730, 32784, 19289, 15483, 63857, 45198, 5881, 54469, 38148, 10362, 29621, 48045, 60809, 10618, 26469,
                42622, 58562, 8877, 30855, 41677, 60453, 56772, 40861, 22300, 62856, 46352, 29290, 2887, 53841, 40039,
                19976, 4085, 50722, 50459, 1495, 17280, 39819, 52674, 3178, 32368, 45274, 63116, 21688, 39664, 54217,
                59695, 48625, 32537, 12192, 57453, 42319, 25677, 10940, 57402, 47414, 27885, 12114, 38960, 53738, 27263,
                45882, 64227, 12627, 20018, 40107, 57020, 2208, 16924, 48081, 782, 51629, 33127, 24526, 3934, 52917,
                47267, 29333, 54275, 37454, 22932, 28266, 44834, 64527, 8504, 26692, 41963, 58424, 8723, 26755, 48903,
                64592, 11555, 37371, 23397, 5061, 46403, 29147, 14508, 52925, 35988, 23235, 44, 52058, 33961, 1425,
                18309, 36660, 56918, 7463, 19103, 45839, 64015, 13686, 38429, 55156, 7779, 44493, 28000, 15292, 57585,
                42293, 25751, 9858, 59623, 44746, 31753, 12924, 60245, 53697, 5608, 22479, 63288, 14370, 32173, 36014,
                50175, 6254, 16690, 33805, 50957, 51104, 35142, 16953, 7080, 53783, 34964, 30463, 13536, 63231, 20978,
                6611, 54065, 60410, 8670, 31143, 42510, 59146, 9818, 24805, 43740, 58162, 14933, 28944, 22118, 5954,
                54445, 35086, 12424, 64365, 36088, 19148, 202, 50970, 34023, 17847, 31097, 33752, 52118, 7634, 24290,
                37097, 63093, 13505, 30177, 43039, 4960, 23586, 28061, 11844, 59275, 42524, 26108, 8804, 55432, 41510,
                27950, 15935, 65480, 47040, 5445, 21923, 37863, 51301, 29433, 48333, 52841, 168, 18095, 34094, 52100,
                974, 47585, 19831, 3316, 57214, 37086, 21840, 13347, 64370, 45133, 26979, 56485, 40925, 12084, 25066,
                47698, 58194, 10960, 24764, 40475, 60547, 12186, 31197, 45457, 60397, 54254, 39437, 20967, 3657, 49110,
                32420, 2316, 49679, 39781, 16963, 2441, 49653, 65473, 3074, 20843, 38931, 53945, 13473, 29233, 47251,
                61310, 12218, 40376, 8580, 60355, 41762, 25729, 9901, 59428, 40597, 23563, 11622, 61565, 47984, 29840,
                21770, 38582, 57188, 3613, 19749, 64203, 140, 19149, 34148, 50524, 2042, 20419, 32154, 15844, 51825,
                36907, 23184, 5146, 63202, 46952, 32256, 11597, 58263, 23412, 24611, 42423, 58458, 9987, 26655, 44689,
                56425, 5096, 26698, 45355, 62848, 14334, 38907, 22851, 4753, 52250, 33424, 14458, 50916, 33880, 18247,
                459, 51626, 33565, 15194, 29339, 35197, 54812, 5369, 22123, 45383, 64235, 13107, 27350, 41383, 6653,
                42839, 25643, 9919, 57422, 43769, 23636, 6866, 53683, 47023, 30700, 13744, 35084, 53319, 7079, 19561,
                36582, 49393, 18245, 33888, 50627, 6174, 17404, 35410, 15636, 65137, 46881, 22185, 5210, 53955, 43074,
                29241, 15852, 60830, 44995, 26516, 42266, 58668, 8707, 30913, 41631}, 909568132), null);
    }

    public static String buildInsetsScript(int bottomDp) {
        // Scripts are cached per inset value and never evicted; the initial capacity of 4 does not
        // limit the size, so each distinct dp value adds one entry.
        String cached = htmlCache.get(bottomDp);
        if (JniBridge.jo(cached, -888655440, 1442364778, 1802059271) != null) return cached;
        // The inset value is inserted between a long decoded prefix and a one-element decoded
        // suffix; for 48 the script is built once and reused for every later 48.
        String script = StringEncrypt.r(new int[]{6933, 41535, 26907, 15879, 65385, 44883, 20975, 6437, 54030, 46092,
                29373, 14498, 36524, 52246, 7824, 16793, 35812, 50115, 17917, 33219, 51210, 8094, 23600, 35358, 12469,
                64329, 46175, 21869, 4196, 57199, 45030, 28117, 14881, 58217, 43675, 25796, 42650, 57399, 11887, 32100,
                48592, 60360, 4997, 21957, 38256, 63172, 14537, 32294, 19592, 545, 56165, 33357, 17758, 1159, 34605,
                18686, 3385, 56338, 37571, 18606, 29328, 46216, 63327, 5966, 22968, 40425, 60402, 9138, 30859, 42547,
                58619, 9770, 24829, 10596, 60489, 47901, 29118, 10658, 54834, 38799, 22045, 12606, 64186, 45909, 2670,
                16869, 34370, 50988, 1964, 31123, 49582, 2892, 23793, 39438, 53377, 63091, 46280, 30293, 10656, 54186,
                39813, 27832, 10603, 57493, 42827, 25637, 9561, 38960, 9079, 27837, 48429, 63751, 14222, 22116, 38233,
                53781, 2273, 29296, 48277, 3670, 51407, 34747, 17846, 1419, 50148, 48087, 600, 52634, 40653, 20608,
                5741, 46436, 64052, 13266, 27143, 40272, 56371, 12137, 24635, 42309, 58498, 10828, 24716, 22932, 60450,
                44958, 32664, 12790, 62956, 38126, 23420, 4119, 52948, 48365, 32607, 18450, 33053, 50424, 994, 19133,
                33045, 65047, 20310, 36356, 55435, 4693, 19269, 29329, 14616, 61921, 44979, 24537, 8604, 59483, 41600,
                25712, 8865, 59525, 56916, 7984, 44632, 61766, 15351, 29578, 38008, 53541, 6249, 20335, 35924, 65014,
                49273, 35760, 17517, 1512, 49616, 36806, 32290, 15842, 35556, 20497, 6865, 54463, 62830, 14330, 32749,
                44353, 60868, 6817, 25390, 43619, 58673, 9880, 26397, 44757, 7455, 53984, 27475, 13202, 62843, 46194,
                22275, 6289, 57031, 35854, 17061, 14560, 33199, 50635, 1985, 18187, 35233, 52638, 15361, 29367, 51419,
                5798, 21611, 38857, 12305, 63939, 48222, 27433, 8751, 55552, 42535, 26503, 9891, 57468, 43539, 25409,
                23487, 37321, 10680, 30488, 46997, 63104, 4284, 23187, 36064, 51901, 259, 34448, 18223, 1322, 55713,
                32769, 19213, 15473, 63837, 45192, 5877, 54484, 38153, 10300, 29600, 48113, 60870, 10539, 26484, 42549,
                58569, 8892, 30866, 41726, 60468, 56785, 40899, 22318, 62857, 46346, 29296, 2902, 53788, 39982, 19992,
                4081, 50738, 50451, 1422, 17289, 39886, 52610, 3179, 32260, 45210, 63172, 21729, 39654, 54239, 59709,
                48628, 32520, 12195, 57467, 42319, 25691, 10906, 57458, 47421, 27900, 12035, 39026, 53729, 27246, 45929,
                64229, 12622, 20018, 40190, 56992, 2302, 16907, 48031, 859, 51696, 33132, 24464, 3909, 52921, 47268,
                29333, 54353, 37397, 22992, 28206, 44925, 64599, 8489, 26713, 41972, 58430, 8729, 26817, 48920, 64596,
                11571, 37363, 23417, 4995, 46350, 29058, 14579, 52921, 35987, 23184, 44, 52033, 33954, 1414, 18313,
                36664, 56909, 7474, 19102, 45833, 64008, 13613, 38429, 55151, 7734, 44421, 27958, 15336, 57575, 42279,
                25730, 9862, 59617, 44751, 31757, 12859, 60250, 53701, 5600, 22470, 63292, 14396, 32189, 36090, 50105,
                6184, 16743, 33813, 50949, 51169}, 909568132) + bottomDp + StringEncrypt.r(new int[]{6932}, 909568132);
        htmlCache.put(bottomDp, script);
        return script;
    }

    public static WebView createWebView(Activity activity, EmbedUtils.ResolvedTarget target,
                                        ProgressBar progressBar, EmbedCallback callback,
                                        Runnable onRenderProcessGone, Runnable onPageLoadedStyle,
                                        AhailoveBean.ListBean bean) {
        // Created with the Activity so that dark mode and inset lookups, which need an Activity
        // context, work for this view.
        WebView webView = new WebView(activity);
        // A transparent background, so the container shows through until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Overscroll glow and both scroll bars are off, so the page looks like part of the
        // surrounding screen.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Settings are configured before any content loads; overview mode follows the
        // HTML-versus-URL choice.
        configureSettings(webView.getSettings(), target.useHtml);
        applyDarkMode(webView.getSettings(), activity, bean);
        disableLongPress(webView);
        // 仅允许的 embed 才显示进度条，否则隐藏传入的进度条
        ProgressBar activeBar = JniBridge.ji(isEmbedAllowed(target) ? 1 : 0, -655857402, -1228626089, -1682604916)
                != 0 ? progressBar : null;
        if (JniBridge.jo(activeBar, 1273719026, 2113053084, -1014989901) == null
                && JniBridge.jo(progressBar, -911066061, -143486638, -883351620) != null) {
            // An unused bar is given a ConstEncrypt visibility and reset to 0, so a bar left over
            // from a previous page is not shown.
            progressBar.setVisibility(ConstEncrypt.a(1001151310, -835327589));
            progressBar.setProgress(0);
        }
        // The possibly null activeBar is what the clients receive, so progress updates never reach
        // a bar that was not allowed.
        bindWebView(webView, activeBar, callback, onRenderProcessGone, onPageLoadedStyle, bean);
        boolean immersive = EmbedColorUtils.isWebScrollUnderNav(bean);
        // HTML targets use the cached built document, while URL targets load their trimmed content
        // directly.
        String content = JniBridge.ji(target.useHtml ? 1 : 0, -1748897188, 1874737471, 233208254) != 0
                ? resolveEmbedHtmlCached(activity, target, immersive) : target.content.trim();
        if (JniBridge.ji(target.useHtml ? 1 : 0, 1779294134, -108021518, 1713100185) != 0) {
            // Tags are set before loading so interceptEmbedRequest and ensureStyled can already
            // read them during this first load. The base URL is the same decoded string
            // interceptEmbedRequest compares against, which is why a reload of it is served from
            // the tag.
            webView.setTag(embedHtmlRawKey, target.content);
            webView.setTag(com.video.R.id.embed_html_tab_bean, bean);
            webView.loadDataWithBaseURL(StringEncrypt.r(new int[]{6997, 41517, 26906, 15897, 65328, 44808, 20905,
                    6438, 54031, 46151, 29368, 14567, 36543, 52255, 7830, 16771, 35752}, 909568132), content,
                    StringEncrypt.r(new int[]{6985, 41532, 26902, 15901, 65317, 44879, 20978, 6439, 54028}, 909568132),
                    StringEncrypt.r(new int[]{7016, 41485, 26920, 15940, 65330}, 909568132), null);
            return webView;
        }
        // URL targets carry no raw snippet or bean tag, so ensureStyled and applyInsets treat the
        // view as a URL page.
        webView.setTag(embedHtmlRawKey, null);
        webView.setTag(com.video.R.id.embed_html_tab_bean, null);
        webView.loadUrl(content);
        return webView;
    }
}
