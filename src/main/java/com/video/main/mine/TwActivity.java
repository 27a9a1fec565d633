/*
 * Shows a web page in a WebView together with a title bar, a progress bar and an error panel.
 * initData relies on the views found in initView, so initView must have run first. The
 * WebViewClient resets the error panel when a page starts and shows it on a main-frame load error.
 * Tapped URLs are handed to an outside Intent. The WebChromeClient feeds load progress through the
 * static updateProgress into setProgressValue, which sets the bar's value and visibility.
 */
package com.video.main.mine;

import android.aj8;
import android.SystemBarsHelper;
import android.bj8;
import android.content.Intent;
import android.graphics.Bitmap;
import android.EmptyStateHelper;
import android.net.Uri;
import android.view.View;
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

import com.video.R;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

/**
 * 合作页：以 WebView 加载网页
 */
public class TwActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleView;

    public WebView webView;
    public ProgressBar progressBar;
    public View errorView;

    @Override
    public void initData() {
        // titleView is null until initView has run, so this line depends on that order.
        titleView.setText(StringEncrypt.r(new int[]{11414, 18844, 22392, 16001}, -1560027026));
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teamwork_layout;
    }

    @Override
    public void initView() {
        // Light status bars are asked for when the native check on ThemeManager.isNightModeOn returns 0.
        SystemBarsHelper.forActivity(this).resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, -1937302369, -1295505470, -875132544) == 0)
                .setSoftInputAdjust(true)
                .apply();
        backButton = findViewById(R.id.iv_back);
        // The method reference only finishes the activity and ignores the clicked view.
        backButton.setOnClickListener(this::finishOnClick);

        titleView = findViewById(R.id.tv_title);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.pb_auth2_web);
        errorView = findViewById(R.id.rl_error);
        // Fills the error panel once with an image and two strings. It stays in whatever state the
        // layout gives it until the WebViewClient changes it.
        EmptyStateHelper.bind(errorView,
                R.drawable.deer_face_dizzy,
                StringEncrypt.r(new int[]{58798, 21469, 23848, 55282, 49373, 17636}, -1560027026),
                StringEncrypt.r(new int[]{63020, 44159, 26733, 10206, 59184, 40399, 42669, 6684, 55253, 36290}, -1560027026),
                null, null);
    }

    private void finishOnClick(View view) {
        finish();
    }

    /**
     * Settings and both clients are installed before loadUrl, so the first page's start, error and
     * progress events already reach the handlers below.
     */
    public final void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript, file access and DOM storage are enabled. The wide viewport with overview
        // mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Zoom gestures and controls are off. The text size percentage is fixed to the
        // ConstEncrypt.a value instead of the WebView default.
        settings.setSupportZoom(false);
        settings.setTextZoom(ConstEncrypt.a(858243243, -960597486));
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);

        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only status 0 continues. Any other code calls its qx() and returns before super
                // and the error-panel reset run.
                switch (JniBridge.x(-892153709)) {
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
                super.onPageStarted(view, url, favicon);
                // Sets the error panel to the ConstEncrypt.a visibility each time a page starts.
                // This resets what onReceivedError may have shown for an earlier load.
                if (JniBridge.jo(errorView, -800842753, 1746093063, 1305406757) != null) {
                    errorView.setVisibility(ConstEncrypt.a(-1968668090, 2133930131));
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                switch (JniBridge.x2(-1646387313)) {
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
                super.onReceivedError(view, request, error);
                // Only main-frame failures change the screen. A failing image or script leaves the
                // page as it is. For a main-frame failure, the bar gets the ConstEncrypt.a
                // progress value and the error panel becomes visible.
                if (JniBridge.jo(request, -1607510070, -1263153671, -519886610) != null
                        && JniBridge.ji(request.isForMainFrame() ? 1 : 0, -1010053341, 2043935269, 1333888987) != 0) {
                    TwActivity.updateProgress(TwActivity.this, ConstEncrypt.a(559401926, -724665985));
                    if (JniBridge.jo(errorView, 646962479, -924977061, 466327465) != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // With no request or no URL, false lets the WebView load the request itself.
                Uri uri = JniBridge.jo(request, 696361352, 1896098723, -1390659338) != null ? request.getUrl() : null;
                if (JniBridge.jo(uri, -2133589119, 434977726, 1822460642) == null) return false;
                try {
                    // Any URL is sent out in an Intent built from the decoded action, category and
                    // package-name extra. Returning true keeps the WebView from loading it. If
                    // startActivity throws, false hands the load back to the WebView.
                    Intent intent = new Intent(StringEncrypt.r(new int[]{26029, 56518, 6139, 16618, 33172, 53695, 12051, 26517, 44536, 51899, 3164, 17951, 61512, 45813, 24634, 16231, 62741, 48434, 15116, 65330, 46843, 24929, 8933, 62675, 20079, 34247}, 1366353506), uri);
                    intent.addCategory(StringEncrypt.r(new int[]{26029, 56518, 6139, 16618, 33172, 53695, 12051, 26517, 44536, 51899, 3164, 17951, 61512, 45813, 24634, 16229, 62743, 48434, 15104, 65338, 46842, 24893, 8906, 62644, 20072, 34242, 51912, 11184, 28338, 41389, 53548, 4883, 17660}, 1366353506));
                    intent.putExtra(StringEncrypt.r(new int[]{26031, 56519, 6130, 16566, 33178, 53688, 12051, 26569, 44542, 51900, 3148, 18004, 61508, 45811, 24699, 16241, 62725, 48419, 15127, 65395, 46836, 24895, 8899, 62710, 20035, 34291, 51942, 11155, 28296, 41347, 53504, 4864, 17616, 40346}, 1366353506), getPackageName());
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress goes through the static updateProgress, which forwards it to the
                // private setProgressValue.
                TwActivity.updateProgress(TwActivity.this, newProgress);
            }
        });
        // The page load starts only after both clients are attached.
        webView.loadUrl(UrlCenter.feedbackUrl);
    }

    /**
     * Lets the anonymous clients reach the private setProgressValue of the given activity.
     */
    public static void updateProgress(TwActivity activity, int newProgress) {
        activity.setProgressValue(newProgress);
    }

    private void setProgressValue(int newProgress) {
        // Only status 0 updates the bar. Other codes return after their qx().
        switch (JniBridge.x1(-2032703113)) {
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
        // With no progress bar, the update is skipped.
        if (JniBridge.jo(progressBar, -408307510, -235535962, -473560143) == null) {
            return;
        }
        progressBar.setProgress(newProgress);
        // Visibility comes from the native comparison of newProgress with the ConstEncrypt.a
        // value. A true result gives VISIBLE. A false result gives INVISIBLE, which keeps the
        // bar's layout space, unlike GONE.
        progressBar.setVisibility(JniBridge.jlt(newProgress, ConstEncrypt.a(1779970570, -1618902861), 235470447, -2001181635, 1932077199) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onResume() {
        // super.onResume runs only when the status code is 0. Every other code returns after its
        // qx().
        switch (JniBridge.x(601179045)) {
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
        super.onResume();
    }

}
