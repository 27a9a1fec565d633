/*
 * Shows one web page in a WebView, choosing its source and behaviour from Intent extras read in
 * initData. initView binds the views and status-bar styling that the later steps use. initData
 * then takes one of four paths by page type: showPage (remote page with a tracked URL and an
 * optional open-in-browser button), loadWebPage directly, a local asset that is read, wrapped with
 * theme colours and loaded with a base URL, or a default page. loadWebPage installs a
 * WebViewClient and a WebChromeClient that share mCurrentUrl, mIsIntentLink, mFullscreen and
 * mDarkMode with the activity, and these drive the progress bar, error view, skeleton overlay and
 * toolbar title. Several methods first run a native state check; when the state is nonzero they
 * call one of four static qx methods chosen by its value and return early.
 */
package com.video.activity;

import android.aj8;
import android.SystemBarsHelper;
import android.bj8;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.EmbedColorUtils;
import android.EmptyStateHelper;
import android.Logger2;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.activity.OnBackPressedCallback;

import com.video.R;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * WebView 通用页面 Activity
 */
public class Activity_WebView extends BaseActivity {

    /**
     * The one WebView used by every loading path in this activity; it is bound in initView, and
     * onDestroy and goBackOrFinish null-check it before use.
     */
    public WebView mWebView;
    public ImageView mBackButton;
    public TextView mTitleView;
    /**
     * Night-mode flag, read in initView and again in onResume. loadWebPage, configureLocalWebView,
     * buildStyleBlock and the page-finished handler read it, so a change takes effect at their
     * next call rather than on a page already shown.
     */
    public boolean mDarkMode;
    /**
     * Set by showPage before it touches any view; no other method here writes it.
     */
    public boolean hasShowPage;

    /**
     * Static forwarders like this one let the anonymous WebViewClient, WebChromeClient and back
     * callback reach instance methods; this one is called from onPageFinished in dark mode.
     */
    public static void callInjectScript(Activity_WebView activity, WebView view) {
        activity.injectScript(view);
    }

    /**
     * Called from onPageStarted, onPageFinished and onReceivedError to toggle the fullscreen flag
     * and, through it, the skeleton overlay.
     */
    public static void callSetFullscreen(Activity_WebView activity, boolean fullscreen) {
        activity.setFullscreen(fullscreen);
    }

    /**
     * Target of the system back callback registered in initData, so system back and the toolbar
     * button share one path.
     */
    public static void callGoBackOrFinish(Activity_WebView activity) {
        activity.goBackOrFinish();
    }

    /**
     * Its boolean becomes the shouldOverrideUrlLoading result, where true stops the WebView from
     * loading the link itself.
     */
    public static boolean callOpenExternalUri(Activity_WebView activity, Uri uri) {
        return activity.openExternalUri(uri);
    }

    /**
     * Fed by onProgressChanged with WebView's 0 to 100 values and by onReceivedError with a fixed
     * ConstEncrypt value.
     */
    public static void callUpdateProgress(Activity_WebView activity, int progress) {
        activity.updateProgress(progress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * initData and the WebView callbacks depend on the fields bound here, for example mTitleView,
     * mErrorView and mOpenInBrowserButton.
     */
    @Override
    public void initView() {
        // 判断暗色模式
        mDarkMode = ThemeManager.isNightModeOn(this);

        // The light-status-bar flag is set when the bridge result for the dark flag is zero.
        // onResume repeats this with the refreshed flag but does not touch soft-input adjusting.
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(mDarkMode ? 1 : 0, -138074033, 930784332, 891698910) == 0)
                .setSoftInputAdjust(true)
                .apply();
        mWebView = findViewById(R.id.webView);

        mBackButton = findViewById(R.id.iv_back);
        mBackButton.setOnClickListener(this::onBackButtonClicked);

        mTitleView = findViewById(R.id.tv_title);

        mOpenInBrowserButton = findViewById(R.id.iv_open_in_browser);
        // The starting visibility comes from a ConstEncrypt value. showPage later makes the button
        // VISIBLE and attaches its listener, but only when its setupLink argument is true.
        mOpenInBrowserButton.setVisibility(ConstEncrypt.a(1717922973, -1812144568));

        mErrorView = findViewById(R.id.rl_error);
        // The drawable and two strings are bound once here. The WebViewClient then drives the
        // view's visibility: it sets it at each page start and makes it VISIBLE on main-frame
        // errors.
        EmptyStateHelper.bind(mErrorView, R.drawable.deer_face_dizzy,
                StringEncrypt.r(new int[]{25976, 54027, 56830, 22308, 16395, 50226}, 1859861020),
                StringEncrypt.r(new int[]{30458, 11433, 59579, 42760, 26598, 7449, 9851, 39626, 22275, 3348},
                        1859861020), null, null);

        mSkeletonView = findViewById(R.id.web_load_skeleton);
        mProgressBar = findViewById(R.id.pb_auth2_web);
        // Runs after mSkeletonView is bound because applySkeletonColor returns early on null;
        // onResume calls it again after a possible theme change.
        applySkeletonColor();
    }

    /**
     * Reads the Intent extras, routes to one of four loading paths by page type, then registers
     * back handling.
     */
    @Override
    public void initData() {
        // 原生状态检查
        int state = JniBridge.x2(-342009706);
        // A nonzero native state calls one of four qx methods (for 1, 2, 3, or any other value)
        // and returns before any extra is read. No page loads and no back callback is registered
        // in that case.
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Four extras are read: a URL, a page type, a title and an open-in-browser flag that
        // defaults to true when absent.
        String url = getIntent().getStringExtra(StringEncrypt.r(new int[]{64894, 17462, 36651, 55339, 6486}, 1859861020));
        String pageType = getIntent().getStringExtra(StringEncrypt.r(new int[]{64889, 17424, 36654, 55356}, 1859861020));
        String title = getIntent().getStringExtra(StringEncrypt.r(new int[]{64889, 17408, 36650, 55349, 6495}, 1859861020));
        boolean showOpenInBrowser = getIntent().getBooleanExtra(StringEncrypt.r(new int[]{64894, 17409, 36657, 55342,
                6501, 18802, 47054, 65294, 13621, 21094, 38023, 57050, 26763, 10783, 63671, 42933, 28120, 9712, 41943,
                26617, 11814}, 1859861020), true);

        // Each branch guards its page-type comparison with a bridge call on
        // TextUtils.isEmpty(pageType), and equals is called on the fixed string, so a null
        // pageType cannot throw here and reaches the default branch.
        if (JniBridge.ji(TextUtils.isEmpty(pageType) ? 1 : 0, -1501940762, -1437837146, -105916003) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64879, 17435, 36657, 55342, 6473, 18802, 47044}, 1859861020)
                .equals(pageType) ? 1 : 0, 1351732106, -217501527, 1442925054) != 0) {
            // Remote page with URL tracking: the extra's flag decides whether the button is shown,
            // and the page's own title may replace the toolbar title.
            showPage(url, title, showOpenInBrowser, true);
        } else if (JniBridge.ji(TextUtils.isEmpty(pageType) ? 1 : 0, -1277455531, -1035376964, -2079635660) == 0
                && (JniBridge.ji(StringEncrypt.r(new int[]{64876, 17434, 36653, 55356, 6478, 18788}, 1859861020)
                .equals(pageType) ? 1 : 0, -1799376547, 274728374, 1900414518) != 0
                || JniBridge.ji(StringEncrypt.r(new int[]{64893, 17435, 36657, 55341, 6485, 18804, 47065, 65302, 13583,
                21095, 38017, 57050, 26773, 10789}, 1859861020).equals(pageType) ? 1 : 0, -2138583505, 125483984,
                1919207202) != 0
                || JniBridge.ji(StringEncrypt.r(new int[]{64873, 17408, 36653, 55354, 6486, 18806, 47071, 65303, 13621,
                21094}, 1859861020).equals(pageType) ? 1 : 0, -1969743982, 301253674, 1861575013) != 0
                || JniBridge.ji(StringEncrypt.r(new int[]{64893, 17416, 36647, 55302, 6491, 18800, 47044, 65311, 13621,
                21113, 38028, 57045, 26771}, 1859861020).equals(pageType) ? 1 : 0, 550926671, -1883186748,
                1519325782) != 0)) {
            // For page types in this branch, resolveUrl may swap the extra's URL for a UrlCenter
            // address; the first type it checks yields UrlCenter.pageUrl whatever the extra held.
            String resolvedUrl = resolveUrl(pageType, url);
            // The button stays hidden and page titles are not shown. showPage still passes true as
            // setupExternalLink, so link hand-off to openExternalUri and the download listener
            // stay active.
            showPage(resolvedUrl, title, false, false);
        } else if (JniBridge.ji(TextUtils.isEmpty(pageType) ? 1 : 0, 1189541155, 552590093, -1819239181) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64879, 17420, 36663, 55352, 6484}, 1859861020)
                .equals(pageType) ? 1 : 0, -1607448378, 1173124408, 272994083) != 0) {
            // The extra's title is shown as is. loadWebPage runs with both flags false, so there
            // is no URL tracking, no link interception and no download listener.
            mTitleView.setText(title);
            // A null or empty URL skips loading, which leaves the WebView blank but keeps the
            // title.
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -36774173, 1955795367, 2093251993) == 0) {
                loadWebPage(url, false, false);
            }
        } else if (JniBridge.ji(TextUtils.isEmpty(pageType) ? 1 : 0, -481159989, 1652941044, 1951287010) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64865, 17414, 36669, 55352, 6486, 18760, 47063, 65289, 13603,
                21105, 38045}, 1859861020).equals(pageType) ? 1 : 0, 1252410462, 1641442850, -555116383) != 0) {
            // 本地 HTML 页面
            mTitleView.setText(title);
            // In this branch the url extra is used as an asset file name, not a web address.
            configureLocalWebView(url, pageType);
            String htmlContent = readAssetFile(url);
            // wrapWithStyle adds colours for the current mDarkMode to the file's HTML before it is
            // loaded.
            String styledHtml = wrapWithStyle(htmlContent);
            // A base URL lets relative references inside the asset HTML resolve against it. The
            // null last argument records no history URL.
            mWebView.loadDataWithBaseURL(StringEncrypt.r(new int[]{64875, 17408, 36658, 55356, 6400, 18744, 47001,
                            65365, 13617, 21114, 38029, 57033, 26760, 10793, 63665, 42904, 28118, 9716, 41943, 26617,
                            11808, 63905}, 1859861020), styledHtml,
                    StringEncrypt.r(new int[]{64889, 17420, 36646, 55341, 6421, 18815, 47042, 65303, 13628}, 1859861020),
                    StringEncrypt.r(new int[]{64856, 17469, 36632, 55412, 6402}, 1859861020), null);
        } else {
            // 默认页面
            mTitleView.setText(StringEncrypt.r(new int[]{43557, 15062, 60403, 48487}, 1859861020));
            // Default path: a fixed title is set, then the URL is loaded without tracking or
            // interception when it is present.
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -1152699527, -112988959, -1215206075) == 0) {
                loadWebPage(url, false, false);
            }
        }

        // The callback is bound to this activity's lifecycle and enabled on creation, so system
        // back presses reaching it go through goBackOrFinish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Activity_WebView.callGoBackOrFinish(Activity_WebView.this);
            }
        });
    }

    /**
     * Maps two page types to UrlCenter addresses and returns defaultUrl for any other value.
     */
    public final String resolveUrl(String pageType, String defaultUrl) {
        if (JniBridge.ji(StringEncrypt.r(new int[]{64876, 17434, 36653, 55356, 6478, 18788}, 1859861020)
                .equals(pageType) ? 1 : 0, 460738088, -191739852, 444445889) != 0) {
            return UrlCenter.pageUrl;
        } else if (JniBridge.ji(StringEncrypt.r(new int[]{64873, 17408, 36653, 55354, 6486, 18806, 47071, 65303, 13621,
                21094}, 1859861020).equals(pageType) ? 1 : 0, 835960753, 816550368, -186540916) != 0) {
            return UrlCenter.homeUrl;
        }
        // Also reached for a null pageType, because each comparison calls equals on the fixed
        // string, not on pageType.
        return defaultUrl;
    }

    /**
     * Configures the WebView and its clients, then starts the load. setupExternalLink turns on URL
     * tracking, link hand-off and the download listener. showCurrentUrl only has an effect
     * together with it, letting page titles replace the toolbar title.
     */
    public final void loadWebPage(String url, boolean setupExternalLink, boolean showCurrentUrl) {
        // Computed once from the starting URL. It then gates the fullscreen toggles in the client
        // and the skeleton in updateSkeletonVisibility for this load and for later navigation in
        // the same WebView.
        mIsIntentLink = isIntentUrl(url);
        if (JniBridge.ji(mIsIntentLink ? 1 : 0, 475147724, 1248979678, -1548061233) != 0) {
            // Fullscreen is raised before the first request, so the skeleton can show while the
            // first page is still blank.
            setFullscreen(true);
        }

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on for scripted pages. Overview mode with a wide viewport
        // lays the page out at its viewport width and scales it to fit, and with all three zoom
        // settings off the user cannot pinch-zoom.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        // The text zoom percentage comes from a ConstEncrypt value rather than the WebView
        // default.
        settings.setTextZoom(ConstEncrypt.a(-698234620, 603487165));
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // setSafeBrowsingEnabled exists only from API level 26, so the call depends on a bridge
        // comparison of SDK_INT with a ConstEncrypt value.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-931723969, 1039054840), 1192895702, -2116672165,
                861254480)) {
            settings.setSafeBrowsingEnabled(true);
        }

        if (JniBridge.ji(mDarkMode ? 1 : 0, -827632830, -1065450624, -78880225) != 0) {
            // In dark mode the WebView is painted #121212 before any content draws;
            // buildStyleBlock uses the same colour for local pages.
            mWebView.setBackgroundColor(Color.parseColor("#121212"));
        }

        // Each loadWebPage call installs a fresh client that captures this call's
        // setupExternalLink, replacing any earlier client.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // At each page start the error view's visibility is set from a ConstEncrypt value,
                // so an error shown for an earlier load does not carry over.
                mErrorView.setVisibility(ConstEncrypt.a(-238843074, 73021931));

                if (JniBridge.ji(setupExternalLink ? 1 : 0, -2103895768, 812275957, 1198191360) != 0) {
                    // mCurrentUrl is written at start and again at finish, so after redirects it
                    // holds the address the page finished on, which open-in-browser then uses.
                    mCurrentUrl = url;
                }
                // On an intent-link load, a page start whose own URL also passes isIntentUrl
                // re-enters fullscreen; other starts leave the flag as it was.
                if (JniBridge.ji(mIsIntentLink ? 1 : 0, 967048961, 1484371377, -1807484819) != 0
                        && JniBridge.ji(Activity_WebView.checkIntentUrl(url) ? 1 : 0, -1008626708, -270159266,
                        -643984529) != 0) {
                    Activity_WebView.callSetFullscreen(Activity_WebView.this, true);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (JniBridge.ji(setupExternalLink ? 1 : 0, -168258096, -1771215346, -1777581821) != 0) {
                    mCurrentUrl = url;
                }

                // 深色模式下注入脚本
                if (JniBridge.ji(mDarkMode ? 1 : 0, 1445306718, -1639566686, 1039802657) != 0) {
                    // onPageFinished fires for each page, so the dark-mode script runs again after
                    // every navigation inside the WebView.
                    Activity_WebView.callInjectScript(Activity_WebView.this, view);
                }

                // 恢复页面显示
                if (JniBridge.ji(mIsIntentLink ? 1 : 0, -2048375869, -850389028, -1121851710) != 0) {
                    // On an intent-link load, the finish leaves fullscreen, and
                    // updateSkeletonVisibility recomputes the overlay.
                    Activity_WebView.callSetFullscreen(Activity_WebView.this, false);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored. Only a
                // main-document failure leaves fullscreen, pushes a fixed progress value and shows
                // the error view.
                if (JniBridge.ji(request.isForMainFrame() ? 1 : 0, 45661840, 59014826, -190483737) != 0) {
                    Logger2.d(StringEncrypt.r(new int[]{11275, 38140, 25540, 57559, 21392}, -1617221811));
                    Activity_WebView.callSetFullscreen(Activity_WebView.this, false);
                    Activity_WebView.callUpdateProgress(Activity_WebView.this, ConstEncrypt.a(1187253352, -1285701935));
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Deferring to super keeps WebView's default handling, which cancels the load on a
                // certificate error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse response) {
                // Shows the platform warning page and allows the user to report the hit, instead
                // of handling the threat here.
                response.showInterstitial(true);
            }

            // This String overload is the one WebView calls on API levels below 24.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 原生状态检查
                int state = JniBridge.x2(1812269047);
                // When the native state is nonzero, this returns false after the qx call, so the
                // WebView loads the URL itself.
                if (state != 0) {
                    if (state == 1) {
                        bj8.qx();
                    } else if (state == 2) {
                        zq7.qx();
                    } else if (state == 3) {
                        aj8.qx();
                    } else {
                        yq7.qx();
                    }
                    return false;
                }
                // For an empty URL, returning false leaves it to WebView's normal handling.
                if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 746534782, 635008424, -62918645) != 0) {
                    return false;
                }

                if (JniBridge.ji(setupExternalLink ? 1 : 0, 630790365, -350157183, 992062593) != 0) {
                    // With tracking on, the link is offered to openExternalUri. A true result
                    // cancels the in-WebView load; false, for example for a scheme that
                    // isExternalScheme rejects, lets the WebView load it.
                    Uri uri = Uri.parse(url);
                    return JniBridge.ji(Activity_WebView.callOpenExternalUri(Activity_WebView.this, uri) ? 1 : 0,
                            -1590644647, 450326159, 1316908043) != 0;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri;
                // Both the request and its URI are null-checked; a null URI returns false, so the
                // WebView proceeds normally.
                if (JniBridge.jo(request, -2074309513, 1274661044, 977073694) != null) {
                    uri = request.getUrl();
                } else {
                    uri = null;
                }
                if (JniBridge.jo(uri, 1851281975, 436947692, -2117424634) == null) {
                    return false;
                }

                // Same hand-off as the String overload, but with no native state check before it.
                if (JniBridge.ji(setupExternalLink ? 1 : 0, -942587167, 926668854, 91432970) != 0) {
                    return JniBridge.ji(Activity_WebView.callOpenExternalUri(Activity_WebView.this, uri) ? 1 : 0,
                            -1035329547, -1933416276, -1156463228) != 0;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Computed once per loadWebPage call and captured by the chrome client below; page titles
        // reach the toolbar only when both flags pass.
        boolean shouldShowTitle = JniBridge.ji(setupExternalLink ? 1 : 0, -332080142, -41273715, -467181662) != 0
                && JniBridge.ji(showCurrentUrl ? 1 : 0, -1535956400, 912283953, 1737146812) != 0;

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress change goes straight to updateProgress, which also decides whether
                // the bar is visible.
                Activity_WebView.callUpdateProgress(Activity_WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty page title keeps the current toolbar text, which came from the extra or
                // from showPage's fallback.
                if (JniBridge.ji(shouldShowTitle ? 1 : 0, 1671311190, 1841744409, -71215214) != 0
                        && JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -1264923744, -405995816, -1496348763) == 0) {
                    mTitleView.setText(title);
                }
            }
        });

        if (JniBridge.ji(setupExternalLink ? 1 : 0, -973351341, 1530927441, 1797422559) != 0) {
            // Downloads are passed to openDownloadUrl, which hands the URL to another app through
            // an Intent instead of downloading inside this activity.
            mWebView.setDownloadListener(this::openDownloadUrl);
        }

        // Returning false leaves generic motion events, such as mouse or trackpad input, to
        // WebView's own handling.
        mWebView.setOnGenericMotionListener((v, event) -> false);

        // Registers a context-menu listener that adds no menu items of its own.
        mWebView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
        });

        // The load starts last, so every setting and client above is in place for the first
        // request.
        mWebView.loadUrl(url);
    }

    /**
     * Hands a link to another app through an Intent built from fixed action and category strings.
     * It returns false when the native check or isExternalScheme rejects the link, so the WebView
     * keeps it, and returns true otherwise, even when startActivity throws, because the catch
     * block leaves the result unchanged.
     */
    public final boolean openExternalUri(Uri uri) {
        // 原生状态检查
        int state = JniBridge.x2(452909238);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return false;
        }
        // isExternalScheme runs its own native check, and a rejection there also lands here as
        // false.
        if (JniBridge.ji(isExternalScheme(uri) ? 1 : 0, 1687287087, -1676316803, 220014735) == 0) {
            return false;
        }

        try {
            Intent intent = new Intent(StringEncrypt.r(new int[]{64876, 17415, 36666, 55339, 6485, 18814, 47058, 65364,
                    13625, 21114, 38045, 57054, 26761, 10804, 63739, 42918, 28116, 9715, 41933, 26611, 11834, 63904,
                    47652, 27666, 54958, 7430}, 1859861020), uri);
            intent.addCategory(StringEncrypt.r(new int[]{64876, 17415, 36666, 55339, 6485, 18814, 47058, 65364, 13625,
                    21114, 38045, 57054, 26761, 10804, 63739, 42916, 28118, 9715, 41921, 26619, 11835, 63996, 47627,
                    27765, 54953, 7427, 21001, 45937, 63091, 14700, 18925, 35794, 56381}, 1859861020));
            // If no app can handle the Intent, the exception is caught and the activity stays on
            // the current page.
            startActivity(intent);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Download-listener callback. An empty URL returns at once; otherwise it starts an Intent with
     * the same action and category as openExternalUri plus ConstEncrypt flags, and any failure to
     * start is caught.
     */
    public final void openDownloadUrl(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -358506416, -335229136, -214114883) != 0) {
            return;
        }

        try {
            Intent intent = new Intent(StringEncrypt.r(new int[]{64876, 17415, 36666, 55339, 6485, 18814, 47058, 65364,
                    13625, 21114, 38045, 57054, 26761, 10804, 63739, 42918, 28116, 9715, 41933, 26611, 11834, 63904,
                    47652, 27666, 54958, 7430}, 1859861020), Uri.parse(url));
            intent.addCategory(StringEncrypt.r(new int[]{64876, 17415, 36666, 55339, 6485, 18814, 47058, 65364, 13625,
                    21114, 38045, 57054, 26761, 10804, 63739, 42916, 28118, 9715, 41921, 26619, 11835, 63996, 47627,
                    27765, 54953, 7427, 21001, 45937, 63091, 14700, 18925, 35794, 56381}, 1859861020));
            intent.addFlags(ConstEncrypt.a(2090874926, -1724282125));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Runs a fixed script in the current page when the native state is zero.
     */
    public final void injectScript(WebView view) {
        // 原生状态检查
        int state = JniBridge.x(770955631);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        String script = StringEncrypt.r(new int[]{64871, 17416, 36648, 55352, 6473, 18804, 47044, 65299, 13600,
                21088, 38099, 56979, 26753, 10805, 63675, 42916, 28099, 9710, 41931, 26610, 11900, 63911, 47698, 27680,
                54987, 7463, 21031, 45908, 62976, 14686, 18907, 35815, 56340, 1370, 19619, 33512, 16622, 1548, 51283,
                39746, 23544, 3568, 62910, 46063, 29466, 4280, 57077, 38912, 43684, 58457, 15706, 25707, 41806, 58031,
                24876, 44746, 60161, 14889, 29928, 44739, 38131, 21219, 4457, 61810, 49034, 31632, 3541, 50562, 40635,
                16465, 733, 49178, 34497, 53066, 2674, 23864, 38810, 53130, 12301, 29096, 45183, 55075, 7395, 21836,
                60541, 42902, 24634, 8529, 57822, 40879, 10117, 60726, 47839, 31867, 14014, 4134, 21238, 36961, 53150,
                13716, 32188, 35470, 53110, 1705, 16732, 33301, 50028, 32324, 50551, 35518, 23297, 7981, 53733, 45062,
                29473, 13387, 61069, 37904, 23265, 59400, 11966, 25024, 41927, 58299, 9694, 24057, 58456, 11143, 30944,
                46777, 61509, 21368, 7250, 54671, 35938, 31491, 14869, 51463, 34309, 17263, 759, 52329, 34525, 49067,
                2630, 18879, 39342, 55240, 5062, 29400, 48403, 63023, 10464, 23168, 39230, 44565, 26381, 8867, 58755,
                44177, 26412, 6247, 43388, 26674, 16072, 62581, 44392, 38059, 57139, 6107, 18894, 47587, 51185, 3692,
                17578, 33344, 50308, 3748, 14392, 63759, 18467, 5999, 56772, 38396, 29197, 14131, 65048, 43341, 27245,
                7071, 9733, 28060, 41546, 58324, 10209, 27126, 38997, 56221, 27866, 46655, 64698, 12994, 4886},
                1859861020);
        // evaluateJavascript must run on the UI thread, which onPageFinished provides. The null
        // callback means the script's result is discarded.
        view.evaluateJavascript(script, null);
    }

    /**
     * Trims and lowercases with Locale.ROOT before the two prefix tests, so leading spaces and
     * letter case do not matter; " Ab" is tested as "ab". A null or empty URL returns false before
     * trim is reached.
     */
    public static boolean isIntentUrl(String url) {
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 356153393, 1427684223, -1246006893) != 0) {
            return false;
        }
        String trimmedUrl = url.trim().toLowerCase(Locale.ROOT);
        return JniBridge.ji(trimmedUrl.startsWith(StringEncrypt.r(new int[]{64869, 17437, 36650, 55337, 6400, 18744,
                47001}, 1859861020)) ? 1 : 0, 161230031, -1527436133, 1492169353) != 0
                || JniBridge.ji(trimmedUrl.startsWith(StringEncrypt.r(new int[]{64869, 17437, 36650, 55337, 6473, 18733,
                47001, 65365}, 1859861020)) ? 1 : 0, -1345433525, 359100544, 1328583190) != 0;
    }

    /**
     * Scheme filter for openExternalUri. After the native check, a null or empty scheme returns
     * false; otherwise the lowercased scheme yields true only when each of the six bridge results
     * for equality with a fixed scheme string is zero.
     */
    public static boolean isExternalScheme(Uri uri) {
        // 原生状态检查
        int state = JniBridge.x2(1271588236);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return false;
        }
        String scheme = uri.getScheme();
        if (JniBridge.ji(TextUtils.isEmpty(scheme) ? 1 : 0, 591628101, 1039339991, -349625265) != 0) {
            return false;
        }

        // Locale.ROOT keeps case mapping independent of the device language; Turkish rules, for
        // example, would map "I" to a dotless i.
        scheme = scheme.toLowerCase(Locale.ROOT);
        return JniBridge.ji(StringEncrypt.r(new int[]{64869, 17437, 36650, 55337}, 1859861020).equals(scheme) ? 1 : 0,
                1709266446, 1020597710, -1397886691) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64869, 17437, 36650, 55337, 6473}, 1859861020)
                .equals(scheme) ? 1 : 0, -792165637, -528113, -626605783) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64876, 17419, 36657, 55340, 6478}, 1859861020)
                .equals(scheme) ? 1 : 0, -302897491, 1285192518, 1425141558) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64873, 17416, 36650, 55352}, 1859861020)
                .equals(scheme) ? 1 : 0, -1159572738, 713891705, 1710686042) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64875, 17408, 36658, 55356}, 1859861020)
                .equals(scheme) ? 1 : 0, 1259169181, 44601638, -1136900506) == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{64871, 17416, 36648, 55352, 6473, 18804, 47044, 65299, 13600,
                21088}, 1859861020).equals(scheme) ? 1 : 0, -1118885264, -818734760, -2015002123) == 0;
    }

    /**
     * Runs super.onDestroy first, then destroys the WebView when it is bound, releasing its
     * resources along with the activity.
     */
    @Override
    public void onDestroy() {
        // 原生状态检查
        int state = JniBridge.x2(1925118629);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        super.onDestroy();
        if (JniBridge.jo(mWebView, -684982323, 119399286, 632270438) != null) {
            mWebView.destroy();
        }
    }

    /**
     * Night mode is re-read on each resume because the theme can change while the activity is
     * paused. The skeleton colour and status-bar icons are refreshed; the loaded page only picks
     * up the new mode at its next finish or load.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重新检测深色模式
        mDarkMode = ThemeManager.isNightModeOn(this);
        applySkeletonColor();
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(mDarkMode ? 1 : 0, -1937425228, -1916706072, -186782591) == 0)
                .apply();
    }

    // ======================================================================================
    // 进度条
    // ======================================================================================
    public ProgressBar mProgressBar;
    /**
     * Error overlay bound in initView; the WebViewClient sets its visibility at page start and
     * makes it VISIBLE on main-frame errors.
     */
    public View mErrorView;

    /**
     * The null guard covers calls before mProgressBar is bound. The progress is set first, then
     * visibility comes from a bridge comparison of progress with a ConstEncrypt value: VISIBLE on
     * true, INVISIBLE otherwise, so the bar keeps its layout space when hidden.
     */
    public final void updateProgress(int progress) {
        if (JniBridge.jo(mProgressBar, 1498476605, -1595368366, 203546290) == null) {
            return;
        }
        mProgressBar.setProgress(progress);
        mProgressBar.setVisibility(JniBridge.jlt(progress, ConstEncrypt.a(244211172, -82317475), 511516816,
                -705713347, 1040922992) ? View.VISIBLE : View.INVISIBLE);
    }

    // ======================================================================================
    // 全屏模式
    // ======================================================================================
    public boolean mFullscreen;
    /**
     * Whether the current load began from a URL that isIntentUrl accepts; set once per loadWebPage
     * call.
     */
    public boolean mIsIntentLink;
    /**
     * Overlay that updateSkeletonVisibility shows during intent-link fullscreen and that
     * applySkeletonColor tints.
     */
    public View mSkeletonView;

    /**
     * Storing the flag and recomputing visibility in one place keeps the skeleton in step with
     * each fullscreen change.
     */
    public final void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
        updateSkeletonVisibility();
    }

    /**
     * The skeleton is made VISIBLE and brought forward when the bridge results for mFullscreen and
     * mIsIntentLink are both nonzero; otherwise it takes a ConstEncrypt visibility. On an
     * intent-link load, a page start can show it, and the matching finish switches it back.
     */
    public final void updateSkeletonVisibility() {
        // 原生状态检查
        int state = JniBridge.x(1360042519);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Returns quietly if the view is not bound, because setFullscreen can run from loadWebPage
        // and the client callbacks.
        if (JniBridge.jo(mSkeletonView, -362510973, 1960082195, 1797868621) == null) {
            return;
        }
        boolean show = JniBridge.ji(mFullscreen ? 1 : 0, 1323319130, 2060959274, -1045548115) != 0
                && JniBridge.ji(mIsIntentLink ? 1 : 0, 1720743992, -334953546, 2130757971) != 0;
        mSkeletonView.setVisibility(JniBridge.ji(show ? 1 : 0, 962027769, 358697049, -642803075) == 0
                ? ConstEncrypt.a(-595633310, 702998967) : View.VISIBLE);
        if (JniBridge.ji(show ? 1 : 0, -27132684, -1310344452, -1172441899) != 0) {
            // bringToFront moves the overlay to the end of its parent's child order, so it draws
            // above its siblings, including a WebView in the same parent.
            mSkeletonView.bringToFront();
        }
    }

    /**
     * The null guard lets initView and onResume call this safely; the embed surface colour makes
     * the overlay follow the current theme.
     */
    public final void applySkeletonColor() {
        if (JniBridge.jo(mSkeletonView, -1841375817, -696531534, -1310940456) == null) {
            return;
        }
        mSkeletonView.setBackgroundColor(EmbedColorUtils.getSurfaceColor(this));
    }

    /**
     * Static wrapper around isIntentUrl, used by onPageStarted.
     */
    public static boolean checkIntentUrl(String url) {
        return isIntentUrl(url);
    }

    /**
     * Walks the WebView history before leaving: after loading A then B, the first back returns to
     * A and the next one finishes the activity.
     */
    public final void goBackOrFinish() {
        if (JniBridge.jo(mWebView, -2123206986, 843193572, 1185529999) != null
                && JniBridge.ji(mWebView.canGoBack() ? 1 : 0, 1844984663, 1902484505, -385608301) != 0) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Toolbar back button handler, bound in initView.
     */
    private void onBackButtonClicked(View v) {
        goBackOrFinish();
    }

    // ======================================================================================
    // 外部浏览器打开
    // ======================================================================================
    public ImageView mOpenInBrowserButton;
    /**
     * URL that the open-in-browser button sends out. showPage writes it, and for tracked loads
     * each page start and finish writes it again.
     */
    public String mCurrentUrl;

    /**
     * Attached by showPage only when its setupLink argument is true.
     */
    public final void onOpenInBrowserClicked(View v) {
        openCurrentUrlExternally();
    }

    /**
     * Sends mCurrentUrl to another app with the same action and category as openExternalUri plus
     * ConstEncrypt flags. An empty URL does nothing, and a failure to start is caught, leaving the
     * user on the page.
     */
    public final void openCurrentUrlExternally() {
        if (JniBridge.ji(TextUtils.isEmpty(mCurrentUrl) ? 1 : 0, 1102229696, 2065454367, -818456830) != 0) {
            return;
        }
        try {
            Intent intent = new Intent(StringEncrypt.r(new int[]{64876, 17415, 36666, 55339, 6485, 18814, 47058, 65364,
                    13625, 21114, 38045, 57054, 26761, 10804, 63739, 42918, 28116, 9715, 41933, 26611, 11834, 63904,
                    47652, 27666, 54958, 7430}, 1859861020), Uri.parse(mCurrentUrl));
            intent.addCategory(StringEncrypt.r(new int[]{64876, 17415, 36666, 55339, 6485, 18814, 47058, 65364, 13625,
                    21114, 38045, 57054, 26761, 10804, 63739, 42916, 28118, 9715, 41921, 26619, 11835, 63996, 47627,
                    27765, 54953, 7427, 21001, 45937, 63091, 14700, 18925, 35794, 56381}, 1859861020));
            intent.addFlags(ConstEncrypt.a(1885505462, -1778698901));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 统一页面展示
     *
     * @param url         页面 URL
     * @param title       页面标题（可空，使用默认）
     * @param setupLink   是否显示"在浏览器打开"按钮
     * @param showUrl     是否在标题栏显示当前网页标题
     */
    public final void showPage(String url, String title, boolean setupLink, boolean showUrl) {
        // Both fields are set before any view work, so the button has a URL to open even before
        // the first page event.
        hasShowPage = true;
        mCurrentUrl = url;

        // A null or empty title falls back to a fixed short string.
        mTitleView.setText(JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 1064488460, 1671611640, -1454786519) != 0
                ? StringEncrypt.r(new int[]{27123, 10188}, 1859861020) : title);
        // Without setupLink, the button keeps the visibility initView gave it and gets no
        // listener.
        if (JniBridge.ji(setupLink ? 1 : 0, -2062679240, 1347005923, 551427078) != 0) {
            mOpenInBrowserButton.setVisibility(View.VISIBLE);
            mOpenInBrowserButton.setOnClickListener(this::onOpenInBrowserClicked);
        }

        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1517939412, 196415623, -1537914738) == 0) {
            // setupExternalLink is true for every showPage call, so tracking and link hand-off are
            // always on here; showUrl only decides whether page titles replace the toolbar title.
            loadWebPage(url, true, showUrl);
        }
    }

    // ======================================================================================
    // 本地 HTML 相关
    // ======================================================================================

    /**
     * 读取 assets 目录下的文件内容
     */
    public final String readAssetFile(String filename) {
        // Reads an asset line by line with the platform default charset, which is UTF-8 on
        // Android, and appends '\n' after each line, so "a\r\nb" becomes "a\nb\n". On IOException,
        // including a missing file, it logs the error and returns what it had read so far, which
        // is an empty string if open failed.
        StringBuilder sb = new StringBuilder();
        try (InputStream is = getAssets().open(filename);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while (JniBridge.jo(line = reader.readLine(), 2036210901, -1770578712, 447787744) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 配置本地 HTML WebView
     */
    public final void configureLocalWebView(String filename, String pageType) {
        // Enables JavaScript and file access for the local page and paints the dark background
        // when needed. Any exception is logged, and the page still loads with whatever settings
        // were applied before it.
        try {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);

            if (JniBridge.ji(mDarkMode ? 1 : 0, 583230791, -1118091751, 1778487683) != 0) {
                mWebView.setBackgroundColor(Color.parseColor("#121212"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按深浅色模式生成样式片段
     */
    public final StringBuilder buildStyleBlock() {
        // Dark mode gives background #121212, text #E0E0E0 and accent #90CAF9; light mode gives
        // #FFFFFF, #333333 and #2196F3.
        String backgroundColor = JniBridge.ji(mDarkMode ? 1 : 0, -100136557, -1814349583, -1672838209) != 0
                ? "#121212" : "#FFFFFF";
        String textColor = JniBridge.ji(mDarkMode ? 1 : 0, -1729383949, 893563934, 1479587632) != 0
                ? "#E0E0E0" : "#333333";
        String accentColor = JniBridge.ji(mDarkMode ? 1 : 0, 256187018, 454630387, -507137116) != 0
                ? "#90CAF9" : "#2196F3";
        // Fixed fragments are joined around the three colours in the order background, text,
        // accent. The builder is returned as is and becomes text through the string concatenations
        // in wrapWithStyle.
        return new StringBuilder()
                .append(StringEncrypt.r(new int[]{64817, 17434, 36650, 55328, 6486, 18802, 46984}, 1859861020))
                .append(StringEncrypt.r(new int[]{64879, 17414, 36666, 55328, 6426, 18796, 46998, 65304, 13617, 21111,
                        38018, 57052, 26773, 10799, 63648, 42921, 28115, 9642, 41927, 26611, 11832, 63969, 47616, 27745,
                        54987}, 1859861020))
                .append(backgroundColor)
                .append(StringEncrypt.r(new int[]{64822, 17481, 36669, 55350, 6486, 18808, 47044, 65344, 13680},
                        1859861020))
                .append(textColor)
                .append(StringEncrypt.r(new int[]{64822, 17481, 36643}, 1859861020))
                .append(StringEncrypt.r(new int[]{64876, 17481, 36645, 55417, 6489, 18808, 47066, 65301, 13602, 21038,
                        38089}, 1859861020))
                .append(accentColor)
                .append(StringEncrypt.r(new int[]{64822, 17481, 36643}, 1859861020))
                .append(StringEncrypt.r(new int[]{64817, 17478, 36653, 55341, 6467, 18811, 47059, 65348}, 1859861020));
    }

    /**
     * 包装 HTML 内容，按深浅色模式加入样式
     */
    public final String wrapWithStyle(String html) {
        // 原生状态检查
        int state = JniBridge.x(-542936770);
        // Uses the same native-state dispatch as initData before any HTML is touched.
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        // The style is rebuilt on each call, so it reflects mDarkMode at load time.
        StringBuilder style = buildStyleBlock();
        // There are three cases by marker. If the first marker is present, the style is inserted
        // right after it, and because String.replace changes every occurrence, each repeated
        // marker gets its own copy.
        if (JniBridge.ji(html.contains(StringEncrypt.r(new int[]{64817, 17409, 36667, 55352, 6494, 18729}, 1859861020))
                ? 1 : 0, 1761489843, 324886409, -1908744473) != 0) {
            return html.replace(StringEncrypt.r(new int[]{64817, 17409, 36667, 55352, 6494, 18729}, 1859861020),
                    StringEncrypt.r(new int[]{64817, 17409, 36667, 55352, 6494, 18729}, 1859861020) + style);
        }
        // Otherwise, a second marker is replaced by a longer fixed fragment, the style and a
        // closing fragment, in that order.
        if (JniBridge.ji(html.contains(StringEncrypt.r(new int[]{64817, 17409, 36650, 55348, 6486, 18729}, 1859861020))
                ? 1 : 0, -2138245335, 1459532053, 602666209) != 0) {
            return html.replace(StringEncrypt.r(new int[]{64817, 17409, 36650, 55348, 6486, 18729}, 1859861020),
                    StringEncrypt.r(new int[]{64817, 17409, 36650, 55348, 6486, 18729, 46986, 65298, 13621, 21109,
                            38029, 56965}, 1859861020) + style
                            + StringEncrypt.r(new int[]{64817, 17478, 36662, 55356, 6491, 18803, 46984}, 1859861020));
        }
        // With neither marker present, the whole input is wrapped between a fixed prefix with the
        // style and a fixed suffix.
        return StringEncrypt.r(new int[]{64817, 17409, 36650, 55348, 6486, 18729, 46986, 65298, 13621, 21109, 38029,
                56965}, 1859861020)
                + style
                + StringEncrypt.r(new int[]{64817, 17478, 36662, 55356, 6491, 18803, 46984, 65350, 13618, 21115, 38029,
                57026, 26841}, 1859861020)
                + html
                + StringEncrypt.r(new int[]{64817, 17478, 36668, 55350, 6494, 18798, 46984, 65350, 13695, 21116, 38045,
                57046, 26763, 10878}, 1859861020);
    }
}
