/*
 * A dialog that shows a promotional poster in one of two modes: a sized image with optional
 * bulletin text, or an HTML payload in a full-screen WebView. The static entry points showPoster
 * and showWebPoster check the host Activity, build the dialog on the UI thread and record
 * shownType in shared preferences through markShown. onCreate picks the window setup and layout
 * from isWebPoster. show applies status bar styling and then, in web mode, stores the instance in
 * the static weak reference current, or in image mode runs a scale-and-fade entrance.
 * captureCurrent and scheduleSnapshotCheck use that reference to copy the window into a bitmap and
 * lay it briefly over the WebView, and dismiss releases the WebView, overlay and image before it
 * notifies MainActivity.
 */
package android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.video.R;
import com.video.activity.Activity_WebView;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.MainActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * All final fields are fixed in the constructor, while the view fields are filled by onCreate for
 * one mode only, so image-mode views stay null for web posters and web-mode views stay null for
 * image posters.
 */
public class PosterDialog extends Dialog {
    
    /**
     * Host passed by the caller; later code casts it to Activity or MainActivity only after a
     * JniBridge.i check, and also uses it to inflate layouts, build Glide requests and start
     * activities.
     */
    public final Context hostContext;
    /**
     * Null or empty selects the text-only layout, in which imageView gets a hidden visibility and
     * no image is loaded.
     */
    public final String imageUrl;
    public final String linkUrl;
    public final String bulletinText;
    /**
     * openLink acts on 1 by opening Activity_WebView with linkUrl and on 2 by calling
     * IntegralNavigator.openIntegralPage; other values, including the 0 used for web posters, do
     * nothing.
     */
    public final int actionType;
    
    /**
     * Chosen once at construction; it selects the dialog theme, the window setup, the layout and
     * whether show records the instance in current or runs the entrance animation.
     */
    public final boolean isWebPoster;
    /**
     * HTML content handed to HtmlCacheLoader.loadHtmlContent; showWebPoster returns without a
     * dialog when it is empty.
     */
    public final String payload;
    
    /**
     * Set by initImageLayout only; releaseWeb and bindClicks run their JniBridge.jo check on these
     * before using them, because they stay null in web mode.
     */
    public ImageView imageView;
    public TextView bulletinView;
    
    /**
     * releaseWeb sets this to null before tearing the old instance down, so a page callback or
     * snapshot call that arrives later fails its JniBridge.jo check on webView.
     */
    public WebView webView;
    public ImageView snapshotView;
    public View webOverlayView;
    /**
     * Set by showWebIfReady the first time the page finishes; it stops later onPageFinished calls
     * from loading the payload again and feeds the canCaptureSnapshot test.
     */
    public boolean webLoaded;

    /**
     * Bitmap owned by this dialog: storeSnapshot recycles the previous one before replacing it,
     * and clearSnapshot recycles it and sets the field back to null.
     */
    public Bitmap snapshot;
    /**
     * Main-looper handler that receives the PixelCopy result and runs the delayed
     * clearSnapshotTask and snapshot re-checks; releaseWeb removes clearSnapshotTask from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Hides the snapshot overlay and shows the live WebView again.
    public final Runnable clearSnapshotTask;

    /**
     * Static weak link to the web poster on screen, so the static snapshot methods can find it
     * without keeping a dismissed dialog in memory; show sets it and releaseWeb clears it after a
     * JniBridge.jac test against this instance.
     */
    public static WeakReference<PosterDialog> current;

    /**
     * The theme follows the JniBridge.ji result on isWebPoster: nonzero uses PosterWebDialog, zero
     * uses CustomDialog. clearSnapshotTask is made once per dialog so every removeCallbacks call
     * can match the same Runnable that postDelayed queued.
     */
    public PosterDialog(Context context, String imageUrl, int actionType, String linkUrl, String bulletinText, boolean isWebPoster, String payload) {
        super(context, JniBridge.ji(isWebPoster ? 1 : 0, 511041911, -2086606932, 1749857286) != 0 ? R.style.PosterWebDialog  : R.style.CustomDialog);
        this.clearSnapshotTask = () -> clearSnapshot();
        this.hostContext = context;
        this.imageUrl = imageUrl;
        this.actionType = actionType;
        this.linkUrl = linkUrl;
        this.bulletinText = bulletinText;
        this.isWebPoster = isWebPoster;
        this.payload = payload;
    }

    /**
     * Image-poster form: isWebPoster is false and payload is null, so onCreate takes the image
     * path.
     */
    public PosterDialog(Context context, String imageUrl, int actionType, String linkUrl, String bulletinText) {
        this(context, imageUrl, actionType, linkUrl, bulletinText, false, null);
    }

    /**
     * Object exposed to the page's JavaScript by initWebLayout; the page can call close() to end
     * the dialog even though the web dialog cannot be cancelled by back or outside touches.
     */
    public static final class JsCloseBridge {
        public final PosterDialog dialog;

        public JsCloseBridge(PosterDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Methods marked JavascriptInterface are called on a WebView background thread, not the UI
         * thread.
         */
        @JavascriptInterface
        public void close() {
            final Context context = PosterDialog.getHostContext(dialog);
            // When the host passes the Activity check, dismissal is moved to the UI thread;
            // otherwise dismiss is called directly on the thread that made the JavaScript call.
            if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, -766439005, -1026986112, -452866818) != 0) {
                ((Activity) context).runOnUiThread(this::dismissOnUi);
                return;
            }
            dialog.dismiss();
        }

        /**
         * Runs on the UI thread and passes isShowing through JniBridge.ji first, so a repeated
         * close from the page after dismissal does not dismiss again.
         */
        public final void dismissOnUi() {
            if (JniBridge.ji(dialog.isShowing() ? 1 : 0, -2039046708, 854813530, 1092371531) != 0) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Static accessor that the nested bridge and the WebViewClient use to reach hostContext.
     */
    public static Context getHostContext(PosterDialog dialog) {
        return dialog.hostContext;
    }

    /**
     * Entry point for image posters: it returns without a dialog, shows a text-only dialog right
     * away, or preloads the image and shows the dialog from the Glide callback, based on imageUrl
     * and bulletinText.
     */
    public static void showPoster(Context context, String imageUrl, int actionType, String linkUrl, String bulletinText, int shownType) {
        switch (JniBridge.x2(-601810280)) {
            case 0: {
                // Nothing to show when there is no image and bulletinText fails
                // TextUtilsHelper.hasText, so no dialog is built and markShown is not called.
                if (JniBridge.ji(TextUtils.isEmpty(imageUrl) ? 1 : 0, -188007285, -805242562, -783124632) != 0 && JniBridge.ji(TextUtilsHelper.hasText(bulletinText) ? 1 : 0, -1450678700, 1167880147, 428718938) == 0) {
                    return;
                }
                // Text-only case: with no image to wait for, it skips Glide and builds the dialog
                // straight away.
                if (JniBridge.ji(TextUtils.isEmpty(imageUrl) ? 1 : 0, 1442677703, -29357598, 1579432184) != 0) {
                    showDialogNow(context, null, actionType, linkUrl, bulletinText, shownType);
                    return;
                }

                // ImageSizes.computeSize returns a two-element array, read as width at index 0 and
                // height at index 1, that bounds the decoded size of the preload.
                int[] size = ImageSizes.computeSize(
                        context,
                        ConstEncrypt.pickFloat(-1764464599, 1546018795),
                        ConstEncrypt.pickFloat(1553621710, -1772467831)
                );

                // The request uses the application context, so it is not tied to the Activity's
                // lifecycle.
                Glide.with(context.getApplicationContext())
                        .load(imageUrl)
                        .override(size[0], size[1])
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target1, boolean isFirstResource) {
                                try {
                                    Glide.with(context.getApplicationContext()).clear(target1);
                                } catch (Exception ignored) {
                                }
                                showPosterDialog(context, null, actionType, linkUrl, bulletinText, shownType);
                                // Returning false leaves Glide's normal failure handling in place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target1, DataSource dataSource, boolean isFirstResource) {
                                // The preload only warms Glide's caches; the image shown on screen
                                // is loaded again by loadPosterImage once the dialog is created.
                                showPosterDialog(context, imageUrl, actionType, linkUrl, bulletinText, shownType);
                                return false;
                            }
                        })
                        .preload();

                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }
    /**
     * Forwarding target for the Glide callbacks in showPoster; it adds nothing to showDialogNow.
     */
    public static void showPosterDialog(Context context, String imageUrl, int actionType, String linkUrl, String bulletinText, int shownType) {
        showDialogNow(context, imageUrl, actionType, linkUrl, bulletinText, shownType);
    }
    
    /**
     * Checks that the host is an Activity that is neither finishing nor destroyed, then builds and
     * shows the dialog inside runOnUiThread, because the Glide callbacks that reach this method
     * are not tied to a thread here.
     */
    public static void showDialogNow(Context context, String imageUrl, int actionType, String linkUrl, String bulletinText, int shownType) {
        if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, -1420745815, -170068707, -1424726935) == 0) {
            return;
        }
        Activity activity = (Activity) context;
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 409452591, 1550668648, -1315757670) != 0 || JniBridge.ji(activity.isDestroyed() ? 1 : 0, 1233052864, -2019114498, 994154467) != 0) {
            return;
        }
        activity.runOnUiThread(() -> {
            switch (JniBridge.x1(-1113605968)) {
                case 0: {
                    try {
                        // MainActivity is told with onHomeFragmentShown before the dialog appears;
                        // dismiss makes the matching onHomeFragmentHidden call later.
                        if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, -1332904381, -2036627249, -1014021039) != 0) {
                            MainActivity mainActivity = (MainActivity) activity;
                            mainActivity.onHomeFragmentShown();
                        }
                        PosterDialog dialog = new PosterDialog(context, imageUrl, actionType, linkUrl, bulletinText);
                        dialog.show();
                        // markShown is reached only when construction and show returned without
                        // throwing, so a failed show leaves the stored value unchanged.
                        markShown(context, shownType);
                        return;
                    } catch (Exception ignored) {
                        StringEncrypt.fetchText(new int[]{22622, 57605, 10798, 32046, 48220, 60518, 4849, 23056, 36914, 63355, 12677, 31711}, -506780780);
                        StringEncrypt.fetchText(new int[]{22600, 57611, 10804, 32054, 48220, 60528, 4757, 23053, 36924, 63287, 12697, 31696, 52619, 36660, 24054, 672, 51421, 32997, 1739, 49904, 35632}, -506780780);
                        return;
                    }
                }
                case 1: {
                    StateOneHandler.handle();
                    return;
                }
                case 2: {
                    StateTwoHandler.handle();
                    return;
                }
                case 3: {
                    StateThreeHandler.handle();
                    return;
                }
                default: {
                    DefaultStateHandler.handle();
                    return;
                }
            }
        });
    }

    /**
     * Static hook that lets the anonymous WebViewClient call showWebIfReady on its enclosing
     * dialog.
     */
    public static void showWebWhenReady(PosterDialog dialog) {
        dialog.showWebIfReady();
    }
    
    /**
     * Entry point for HTML posters, with the same guards as showDialogNow: a non-empty payload and
     * a live Activity host.
     */
    public static void showWebPoster(Context context, String payload, int shownType) {
        if (JniBridge.ji(TextUtils.isEmpty(payload) ? 1 : 0, 842502068, -1778452914, 1381026599) != 0) {
            return;
        }
        
        if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 1153035159, -1060014574, 1911631704) == 0) {
            return;
        }
        
        Activity activity = (Activity) context;
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 1591284893, 281079591, -1149220505) != 0 || JniBridge.ji(activity.isDestroyed() ? 1 : 0, -1503408747, -1101248151, -307874271) != 0) {
            return;
        }
        
        activity.runOnUiThread(() -> {
            try {
                if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, -1119223031, 1566535206, 361553906) != 0) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.onHomeFragmentShown();
                }
                // A web poster gets a null imageUrl and actionType 0, so openLink would do nothing
                // for it; closing depends on JsCloseBridge.close.
                PosterDialog dialog = new PosterDialog(context, null, 0, StringEncrypt.fetchText(new int[0], -506780780), StringEncrypt.fetchText(new int[0], -506780780), true, payload);
                dialog.show();
                // As with image posters, shownType is stored only after show returned without an
                // exception.
                markShown(context, shownType);
            } catch (Exception ignored) {
                StringEncrypt.fetchText(new int[]{22622, 57605, 10798, 32046, 48220, 60518, 4849, 23056, 36914, 63355, 12677, 31711}, -506780780);
                StringEncrypt.fetchText(new int[]{22600, 57611, 10804, 32054, 48220, 60528, 4757, 23053, 36924, 63287, 12697, 31696, 52619, 36660, 24054, 691, 51409, 32998, 1671, 49903, 35640, 23806, 7941, 51517, 29594}, -506780780);
            }
        });
    }
    
    /**
     * Stores shownType as an int in the preferences named by AppSettings.spName; apply changes the
     * in-memory value at once and writes to disk in the background.
     */
    public static void markShown(Context context, int shownType) {
        switch (JniBridge.x(-716090889)) {
            case 0: {
                SharedPreferences.Editor prefs = PrefsHelper.editPrefs(context.getApplicationContext(), AppSettings.spName);
                prefs.putInt(StringEncrypt.fetchText(new int[]{22648, 57615, 10799, 32041, 48208, 60539, 4827}, -506780780), shownType);
                prefs.apply();
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * Window setup runs before content inflation in both branches, so window flags and size are in
     * place before setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (JniBridge.ji(isWebPoster ? 1 : 0, 1078123512, -1267679977, 28038194) != 0) {
            setupWebWindow();
            initWebLayout();
        } else {
            setupDialogWindow();
            initImageLayout();
        }
    }
    
    /**
     * Window setup for image posters: it ties the dialog to the host Activity and tries
     * DialogViews.addBlurBackground; when that throws, or the host is not an Activity, the window
     * gets the dim-behind style from applyDimWindow.
     */
    public final void setupDialogWindow() {
        Window window = getWindow();
        if (JniBridge.jo(window, 2064059887, 1070990597, -1320633801) == null) {
            return;
        }
        
        // First background resource; it is replaced only when the overlay view was added without
        // an exception.
        window.setBackgroundDrawableResource(ConstEncrypt.pickInt(-841554584, 961107896));
        
        if (JniBridge.ji(JniBridge.i(this.hostContext, Activity.class) ? 1 : 0, -1115643961, -1140371819, -199335025) != 0) {
            Activity activity = (Activity) this.hostContext;
            setOwnerActivity(activity);
            
            try {
                // The returned view is kept in webOverlayView so releaseWeb can remove it from the
                // dialog on dismissal.
                this.webOverlayView = DialogViews.addBlurBackground(this);
                window.setBackgroundDrawableResource(ConstEncrypt.pickInt(-2127103881, 1974028967));
            } catch (Exception e) {
                applyDimWindow(window);
            }
        } else {
            applyDimWindow(window);
        }
    }
    
    /**
     * Window setup for web posters: the window fills the screen in both directions, gets a
     * background resource and an extra flag, and has dimming turned off.
     */
    public final void setupWebWindow() {
        Window window = getWindow();
        if (JniBridge.jo(window, -1612500433, 1544095628, 913540990) == null) {
            return;
        }

        if (JniBridge.ji(JniBridge.i(this.hostContext, Activity.class) ? 1 : 0, -2059912129, -1209427840, -951576990) != 0) {
            setOwnerActivity((Activity) this.hostContext);
        }

        window.setBackgroundDrawableResource(ConstEncrypt.pickInt(-432856195, 313299373));
        // The dim flag is cleared so nothing dims behind the page.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(ConstEncrypt.pickInt(1710868583, -1872725574));

        // The attributes are set again with dimAmount 0 and MATCH_PARENT on both sides, so the
        // copy in the window attributes agrees with the setLayout call above.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0F;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
    
    /**
     * Without FLAG_DIM_BEHIND, dimAmount has no effect.
     */
    public final void applyDimWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = ConstEncrypt.pickFloat(1826566917, -1505328680);
        window.setAttributes(params);
        // The flag is added after dimAmount has been written into the attributes.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    
    /**
     * Web layout: a transparent WebView over a snapshot ImageView, with the page loaded at once
     * but the WebView hidden until the first onPageFinished.
     */
    public final void initWebLayout() {
        View layout = LayoutInflater.from(hostContext).inflate(R.layout.dialog_poster_web_layout, null);
        setContentView(layout);
        // Neither the back key nor an outside touch closes the web poster; it closes through
        // JsCloseBridge.close or a direct dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        webView = layout.findViewById(R.id.web_poster);
        snapshotView = layout.findViewById(R.id.web_poster_snapshot);
        webView.setBackgroundColor(Color.TRANSPARENT);
        layout.findViewById(R.id.web_poster_root).setBackgroundColor(Color.TRANSPARENT);
        
        // INVISIBLE, not GONE, keeps the WebView in layout while the page loads, so it already has
        // its size when showWebIfReady makes it visible.
        webView.setVisibility(View.INVISIBLE);
        // The bridge name comes from fetchText, and releaseWeb removes the interface under the
        // same fetched name.
        webView.addJavascriptInterface(new JsCloseBridge(this), 
            StringEncrypt.fetchText(new int[]{22592, 57611, 10793, 32051, 48207, 60529, 4837, 23062, 36896, 63331, 12687, 31690}, -506780780));

        webView.setWebViewClient(
            new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // First trace: the load in this method finishes, showWebIfReady sets
                    // webLoaded, shows the view and loads the payload a second time; when that
                    // load finishes, webLoaded is already set and nothing more happens.
                    PosterDialog.showWebWhenReady(PosterDialog.this);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -1218843185, 759428984, 1870899306) != 0) {
                        return false;
                    }
                    return WebViewHelper.shouldOverride(PosterDialog.getHostContext(PosterDialog.this), Uri.parse(url));
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Uri uri = (JniBridge.jo(request, 627098102, 2039297360, -1451997573) != null) ? request.getUrl() : null;
                    return WebViewHelper.shouldOverride(PosterDialog.getHostContext(PosterDialog.this), uri);
                }
            }
        );
        // Initial load; the WebView stays invisible until onPageFinished runs.
        HtmlCacheLoader.loadHtmlContent(hostContext, webView, payload);
    }
    
    /**
     * Teardown for both modes, called first from dismiss. The pending clearSnapshotTask is removed
     * before clearSnapshot so it cannot fire on a released dialog, and the WebView field is
     * cleared before its calls so callbacks during teardown find null.
     */
    public final void releaseWeb() {
        handler.removeCallbacks(clearSnapshotTask);
        clearSnapshot();
        
        if (JniBridge.jo(current, 1378983903, 24269346, -1495630048) != null) {
            if (JniBridge.jac(current.get(), this, -2121652688, 1444749188, 571378537)) {
                current = null;
            }
        }
        
        if (JniBridge.jo(webView, 1432592675, 2082151654, -589230312) != null) {
            WebView wv = webView;
            webView = null;
            // The interface is removed, a fetched URL is loaded, then loading stops, history is
            // cleared and WebViewHelper.resetWebView runs; if any of these throws, the WebView is
            // destroyed instead.
            try {
                wv.removeJavascriptInterface(StringEncrypt.fetchText(new int[]{22592, 57611, 10793, 32051, 48207, 60529, 4837, 23062, 36896, 63331, 12687, 31690}, -506780780));
                wv.loadUrl(StringEncrypt.fetchText(new int[]{22639, 57608, 10802, 32047, 48205, 60462, 4823, 23061, 36914, 63353, 12673}, -506780780));
                wv.stopLoading();
                wv.clearHistory();
                WebViewHelper.resetWebView(wv);
            } catch (Exception e) {
                try { 
                    wv.destroy(); 
                } catch (Exception ignored) {}
            }
        }
        
        // The finally block clears webOverlayView even when removal throws, so a later releaseWeb
        // does not try the same view again.
        if (JniBridge.jo(webOverlayView, 1386536600, 1025086563, -1708853210) != null) {
            try {
                DialogViews.removeViewFromDialog(this, webOverlayView);
            } catch (Exception ignored) {
            } finally {
                webOverlayView = null;
            }
        }
        
        // Glide's clear cancels any pending request for imageView and releases its resource before
        // the drawable is dropped; in web mode imageView is null and this block is skipped.
        if (JniBridge.jo(imageView, -1828551399, 1854993681, 134988501) != null) {
            try {
                Glide.with(hostContext.getApplicationContext()).clear(imageView);
                imageView.setImageDrawable(null);
            } catch (Exception ignored) {}
        }
    }
    

    
    /**
     * Image layout: back closes the dialog but an outside touch does not; it fills the time label,
     * the image and the bulletin, then wires the click handlers.
     */
    public final void initImageLayout() {
        switch (JniBridge.x1(-2121311335)) {
            case 0: {
                View layout = LayoutInflater.from(hostContext).inflate(R.layout.dialog_poster_layout, null);
                setContentView(layout);
                setCanceledOnTouchOutside(false);
                setCancelable(true);

                imageView = layout.findViewById(R.id.image_view);
                bulletinView = layout.findViewById(R.id.tv_bulletin_text);
                ImageView closeBtn = layout.findViewById(R.id.iv_close);
                TextView timeText = layout.findViewById(R.id.tv_title);
                if (JniBridge.jo(timeText, -511204607, 977690462, 777539202) != null) {
                    // The title shows the current time, formatted in the default locale with the
                    // pattern from fetchText.
                    String currentTime = new SimpleDateFormat(StringEncrypt.fetchText(new int[]{22647, 57619, 10788, 32035, 48148, 60505, 4856, 23124, 36919, 63347}, -506780780), Locale.getDefault()).format(new Date());
                    timeText.setText(currentTime);
                }

                // A non-empty imageUrl shows imageView and starts loadPosterImage; otherwise the
                // view gets a visibility value from ConstEncrypt.pickInt.
                if (JniBridge.ji(TextUtils.isEmpty(imageUrl) ? 1 : 0, 1415689968, -1316597660, 276714569) == 0) {
                    imageView.setVisibility(View.VISIBLE);
                    loadPosterImage();
                } else {
                    imageView.setVisibility(ConstEncrypt.pickInt(1934950690, -2033404937));
                }

                // The bulletin appears only when the view exists and the text passes
                // TextUtilsHelper.hasText; the SPANNABLE buffer keeps the spans from toSpannable
                // editable on the view.
                if (JniBridge.jo(bulletinView, 791228646, -396530522, 854453917) != null && JniBridge.ji(TextUtilsHelper.hasText(bulletinText) ? 1 : 0, -88180932, 877836876, 997556141) != 0) {
                    bulletinView.setText(TextUtilsHelper.toSpannable(bulletinText), TextView.BufferType.SPANNABLE);
                    bulletinView.setVisibility(View.VISIBLE);

                    // With no image above it, the bulletin's top margin is set to 0 so the text
                    // starts at the top of the content.
                    if (JniBridge.ji(TextUtils.isEmpty(imageUrl) ? 1 : 0, -1273672803, -569893587, -1618680723) != 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bulletinView.getLayoutParams();
                        if (JniBridge.jo(params, 1893275408, 600237287, -1501150934) != null) {
                            params.topMargin = 0;
                            bulletinView.setLayoutParams(params);
                        }
                    }
                }
                // Listeners are bound after both views are resolved, because bindClicks checks
                // imageView and bulletinView for null.
                bindClicks(closeBtn);
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * Loads the poster into imageView at a size bounded by ImageSizes.computeSize, caching both
     * source and decoded data; the metrics are read once here and passed to scaleImage from the
     * callback.
     */
    public final void loadPosterImage() {
        final DisplayMetrics metrics = hostContext.getResources().getDisplayMetrics();
        int[] size = ImageSizes.computeSize(
            hostContext,
            ConstEncrypt.pickFloat(-612808200, 294354490),
            ConstEncrypt.pickFloat(1200725196, -1924024437)
        );

        Glide.with(hostContext.getApplicationContext())
                .load(imageUrl)
                .override(size[0], size[1])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        switch (JniBridge.x(-49560184)) {
                            case 0: {
                                return false;
                            }
                            case 1: {
                                StateOneHandler.handle();
                                return false;
                            }
                            case 2: {
                                StateTwoHandler.handle();
                                return false;
                            }
                            case 3: {
                                StateThreeHandler.handle();
                                return false;
                            }
                            default: {
                                DefaultStateHandler.handle();
                                return false;
                            }
                        }
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        switch (JniBridge.x(1862480290)) {
                            case 0: {
                                scaleImage(resource, metrics);
                                return false;
                            }
                            case 1: {
                                StateOneHandler.handle();
                                return false;
                            }
                            case 2: {
                                StateTwoHandler.handle();
                                return false;
                            }
                            case 3: {
                                StateThreeHandler.handle();
                                return false;
                            }
                            default: {
                                DefaultStateHandler.handle();
                                return false;
                            }
                        }
                    }
                })
                .into(imageView);
    }
    
    /**
     * Fits the image inside a box that is a fixed fraction of the screen while keeping its aspect
     * ratio, using the smaller of the two ratios. For example, with a 900x1600 box and a 1000x1000
     * image, ratio = min(0.9, 1.6) = 0.9, so the view becomes 900x900.
     */
    public final void scaleImage(Drawable drawable, DisplayMetrics metrics) {
        int originalWidth = drawable.getIntrinsicWidth();
        int originalHeight = drawable.getIntrinsicHeight();

        int safeWidth = (int) (metrics.widthPixels * ConstEncrypt.pickDouble(4216504176833372826L, 7131009459384036662L));
        int safeHeight = (int) (metrics.heightPixels * ConstEncrypt.pickDouble(-5778676421652844751L, -596128135517409569L));

        float ratio = Math.min((float) safeWidth / originalWidth, (float) safeHeight / originalHeight);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Casting to int drops the fraction, so the view can be one pixel smaller than the exact
        // scaled size.
        params.width = (int) (originalWidth * ratio);
        params.height = (int) (originalHeight * ratio);
        imageView.setLayoutParams(params);

        // Posting to the root view defers the window resize until after the queued layout change
        // from setLayoutParams.
        imageView.getRootView().post(() -> setDialogSize());
    }

    /**
     * Sets the window's width, height and gravity from picked constants; it does nothing when the
     * window check fails.
     */
    public final void setDialogSize() {
        Window window = getWindow();
        if (JniBridge.jo(window, 2098186988, 466413103, -1822777826) != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ConstEncrypt.pickInt(988919303, 815266596);
            params.height = ConstEncrypt.pickInt(1653247639, 1760347060);
            params.gravity = ConstEncrypt.pickInt(-1789315181, 1623229791);
            window.setAttributes(params);
        }
    }

    /**
     * Image and bulletin clicks both open the link and then dismiss, and the close button only
     * dismisses; the first two are skipped when their views are null.
     */
    public final void bindClicks(ImageView closeBtn) {
        switch (JniBridge.x2(1203543706)) {
            case 0: {
                if (JniBridge.jo(imageView, -2102898751, -1034901774, -1251910674) != null) {
                    imageView.setOnClickListener(v -> {
                        onImageClick(v);
                    });
                }
                if (JniBridge.jo(bulletinView, -1424007022, -1089481631, -511113682) != null) {
                    bulletinView.setOnClickListener(v -> {
                        onActionClick(v);
                    });
                }
                closeBtn.setOnClickListener(v -> {
                    onDismissClick(v);
                });
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * openLink runs before dismiss so the intent is started while the dialog and its context are
     * still in use; dismiss then releases the views.
     */
    public final void onImageClick(View v) {
        openLink();
        dismiss();
    }

    /**
     * Same action as an image click, reached through the bridge switch.
     */
    public final void onActionClick(View v) {
        switch (JniBridge.x2(2036559279)) {
            case 0: {
                openLink();
                dismiss();
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * Close-button path: it dismisses without opening any link.
     */
    public final void onDismissClick(View v) {
        switch (JniBridge.x1(199575391)) {
            case 0: {
                dismiss();
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * Case 0 dispatches on actionType. For 1 with a non-empty linkUrl it starts Activity_WebView
     * with three string extras, one being linkUrl, and any exception from that start shows a short
     * toast; for 2 it opens the integral page.
     */
    public final void openLink() {
        switch (JniBridge.x(-1035137163)) {
            case 0: {
                switch (actionType) {
                    default:
                        break;
                    case 1:
                        try {
                            if (JniBridge.ji(TextUtils.isEmpty(linkUrl) ? 1 : 0, 335114677, -1550080798, 1174103946) == 0) {
                                Intent intent = new Intent(hostContext, Activity_WebView.class);
                                intent.putExtra(StringEncrypt.fetchText(new int[]{22650, 57619, 10797, 32063}, -506780780), StringEncrypt.fetchText(new int[]{22636, 57624, 10802, 32045, 48202, 60529, 4807}, -506780780));
                                intent.putExtra(StringEncrypt.fetchText(new int[]{22653, 57653, 10792, 32040, 48213}, -506780780), linkUrl);
                                intent.putExtra(StringEncrypt.fetchText(new int[]{22650, 57603, 10793, 32054, 48220}, -506780780), StringEncrypt.fetchText(new int[0], -506780780));
                                hostContext.startActivity(intent);
                            }
                        } catch (Exception e) {
                            StringEncrypt.fetchText(new int[]{22622, 57605, 10798, 32046, 48220, 60518, 4849, 23056, 36914, 63355, 12677, 31711}, -506780780);
                            StringEncrypt.fetchText(new int[]{22600, 57611, 10804, 32054, 48220, 60528, 4757, 23053, 36924, 63287, 12677, 31688, 52609, 36653, 24054, 657, 51430, 32968, 1693, 49855}, -506780780);
                            ToastUtils.showShortToast(hostContext, StringEncrypt.fetchText(new int[]{3902, 46634, 47888, 564, 10528, 26619, 4756, 23129}, -506780780));
                        }
                        break;
                    case 2:
                        IntegralNavigator.openIntegralPage(hostContext);
                        break;
                }
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * Status bar styling is applied before super.show, right after it, and again in a post to the
     * decor view, so the last pass runs after the window is attached.
     */
    @Override
    public void show() {
        setTransparentStatusBar();
        super.show();
        setTransparentStatusBar();

        Window window = getWindow();
        if (JniBridge.jo(window, 299260777, 661241860, -1020909136) != null) {
            window.getDecorView().post(() -> setTransparentStatusBar());
        }

        if (JniBridge.ji(isWebPoster ? 1 : 0, -803973662, -963528157, -484680420) != 0) {
            // Only web posters are registered, so captureCurrent and scheduleSnapshotCheck never
            // reach an image poster.
            current = new WeakReference<>(this);
        } else {
            if (JniBridge.jo(getWindow(), 1252065618, 2000533427, -939195332) != null) {
                View decorView = getWindow().getDecorView();
                // The image dialog starts at zero scale and alpha and grows to full size and
                // opacity over a picked duration, slowing toward the end.
                decorView.setScaleX(0.0F);
                decorView.setScaleY(0.0F);
                decorView.setAlpha(0.0F);

                decorView.animate()
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .alpha(1.0F)
                        .setDuration(ConstEncrypt.pickLong(7759898254352735371L, 878102549482696364L))
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        }
    }

    /**
     * Case 0 releases resources before super.dismiss. For a MainActivity host, refreshBarForTab
     * runs at once and onHomeFragmentHidden runs after a delay, only if the activity is not
     * finishing or destroyed by then.
     */
    @Override
    public void dismiss() {
        switch (JniBridge.x(896440587)) {
            case 0: {
                releaseWeb();
                super.dismiss();

                if (JniBridge.ji(JniBridge.i(hostContext, MainActivity.class) ? 1 : 0, 302653488, 783308045, -920401952) != 0) {
                    MainActivity mainActivity = (MainActivity) hostContext;
                    mainActivity.refreshBarForTab();
                    mainActivity.getWindow().getDecorView().postDelayed(() -> {
                        if (JniBridge.ji(mainActivity.isFinishing() ? 1 : 0, -168584879, -13011159, -11314011) == 0 && JniBridge.ji(mainActivity.isDestroyed() ? 1 : 0, 2070801197, -1250028523, 998919653) == 0) {
                            mainActivity.onHomeFragmentHidden();
                        }
                    }, ConstEncrypt.pickLong(-3118978969365382080L, -5537106593137143887L));
                }
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * Applies the same status bar settings to the host Activity, when it is one, and to this
     * dialog's window, when it exists.
     */
    public final void setTransparentStatusBar() {
        if (JniBridge.ji(JniBridge.i(hostContext, Activity.class) ? 1 : 0, 545390523, -1351604740, 2053662874) != 0) {
            Activity activity = (Activity) hostContext;
            SystemBarsHelper.forActivity(activity)
                    .resetStatusBarColor()
                    .setLightStatusBars(false)
                    .apply();
        }

        if (JniBridge.jo(getWindow(), -350378671, -1618178866, -2130142398) != null) {
            SystemBarsHelper.forDialog(this)
                    .resetStatusBarColor()
                    .setLightStatusBars(false)
                    .apply();
        }
    }
    
    /**
     * An OR over five JniBridge tests on isWebPoster, isShowing, webLoaded, webView and
     * snapshotView; captureSnapshot returns early when this is true, and showSnapshot goes ahead
     * only when it is false.
     */
    public final boolean canCaptureSnapshot() {
        return JniBridge.ji(isWebPoster ? 1 : 0, -1174135820, -1522749675, -358545860) == 0
                || JniBridge.ji(isShowing() ? 1 : 0, -593207588, 593869039, 173561070) == 0
                || JniBridge.ji(webLoaded ? 1 : 0, -1609070325, -340972050, -1104996808) == 0
                || JniBridge.jo(webView, 855311124, 1601531440, -1743265799) == null
                || JniBridge.jo(snapshotView, -1843086086, 358578785, 1927443526) == null;
    }
    
    /**
     * Run from onPageFinished: on the first finish of a web poster whose WebView exists, it sets
     * webLoaded, makes the WebView visible and loads the payload again.
     */
    public final void showWebIfReady() {
        switch (JniBridge.x(-600446107)) {
            case 0: {
                if (JniBridge.ji(isWebPoster ? 1 : 0, 1009219286, 2070480005, -1294483314) != 0 && JniBridge.jo(webView, 455610446, -789316858, 1044535701) != null && JniBridge.ji(webLoaded ? 1 : 0, -33128569, 2028638217, 1937071443) == 0) {
                    webLoaded = true;
                    webView.setVisibility(View.VISIBLE);
                    HtmlCacheLoader.loadHtmlContent(hostContext, webView, payload);
                }
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }
    
    /**
     * When capture is allowed and a snapshot exists, the snapshot is laid over the WebView and the
     * clear task is queued again, so the overlay stays for the picked delay after the most recent
     * call.
     */
    public final void showSnapshot() {
        switch (JniBridge.x1(-2135897911)) {
            case 0: {
                if (JniBridge.ji(canCaptureSnapshot() ? 1 : 0, -1102883368, -1659498296, -691210291) == 0 && JniBridge.jo(snapshot, 1129750664, 12217754, -1233813553) != null) {
                    // View.VISIBLE is 0, so a snapshot view that is hidden gives a nonzero
                    // visibility here; the bitmap is set and the WebView made transparent only in
                    // that case.
                    if (JniBridge.ji(snapshotView.getVisibility(), -2923730, -291628968, -455816789) != 0) {
                        webView.setAlpha(0.0F);
                        snapshotView.setImageBitmap(snapshot);
                        snapshotView.setVisibility(View.VISIBLE);
                    }
                    handler.removeCallbacks(clearSnapshotTask);
                    handler.postDelayed(clearSnapshotTask, ConstEncrypt.pickLong(1599614005030214232L, 8191466847557216712L));
                }
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }
    
    /**
     * Copies the dialog window into a new ARGB bitmap on the handler's thread; the result arrives
     * later in onSnapshotCaptured and is kept or dropped by storeSnapshot.
     */
    public final void captureSnapshot() {
        // PixelCopy.request with a Window argument needs API level 26, so older devices leave here
        // with no snapshot.
        if (JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.pickInt(-81189371, 246453442), -428735214, 1659882703, 1896119040)) {
            return;
        }
        if (JniBridge.ji(canCaptureSnapshot() ? 1 : 0, -1193312535, -1490194339, -362038167) != 0) {
            return;
        }

        final Window window = getWindow();
        View decor = (JniBridge.jo(window, 38388363, 1621231356, -1754106198) != null) ? window.getDecorView() : null;
        if (JniBridge.jo(decor, -360644253, -1008704736, -587673442) == null) {
            return;
        }

        final int width = decor.getWidth();
        final int height = decor.getHeight();
        // Before layout the decor view has zero size, and Bitmap.createBitmap throws for a zero
        // dimension, so nothing is copied.
        if (width <= 0 || height <= 0) {
            return;
        }

        try {
            // The new bitmap goes to the callback, and from then on storeSnapshot decides whether
            // to keep or recycle it.
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            PixelCopy.request(window, new Rect(0, 0, width, height), bitmap, status -> {
                onSnapshotCaptured(bitmap, status);
            }, handler);
        } catch (Throwable ignored) {}
    }

    /**
     * The result is posted to the handler again, so storeSnapshot runs as a separate main-thread
     * message after the PixelCopy callback has returned.
     */
    public final void onSnapshotCaptured(Bitmap bitmap, int status) {
        handler.post(() -> {
            storeSnapshot(status, bitmap);
        });
    }

    /**
     * A bitmap rejected by the status or the isValidSnapshot test is recycled at once; an accepted
     * one replaces the stored snapshot after the old bitmap is recycled, so one snapshot is held
     * at a time.
     */
    public final void storeSnapshot(int status, Bitmap bitmap) {
        if (JniBridge.ji(status, -257651656, 1626620543, 1707703450) != 0 || JniBridge.ji(isValidSnapshot(bitmap) ? 1 : 0, 429706841, -1639798221, 1917310647) != 0) {
            bitmap.recycle();
            return;
        }
        if (JniBridge.jo(snapshot, -288191176, -2078664418, -1622071557) != null) {
            snapshot.recycle();
        }
        snapshot = bitmap;
    }

    // Samples the alpha at the center and at a quarter point; an empty bitmap yields true.
    public static boolean isValidSnapshot(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        if (width > 0 && height > 0) {
            // The center test can return false before the quarter point is read; the quarter point
            // then decides the result alone.
            int centerAlpha = Color.alpha(bitmap.getPixel(JniBridge.j(width, 2), height / 2));
            if (JniBridge.jgt(centerAlpha, ConstEncrypt.pickInt(-539046104, 709328357), 2068771407, 1655156229, -328143209)) {
                return false;
            }
            int side = Color.alpha(bitmap.getPixel(width / 4, height / 4));
            return !JniBridge.jgt(side, ConstEncrypt.pickInt(1467693962, -1562212025), 1620307266, 725939074, -1102140387);
        }
        return true;
    }
    
    /**
     * Undoes showSnapshot: restores the WebView's opacity, hides the snapshot view and removes its
     * drawable before recycling the bitmap, so the ImageView never draws a recycled bitmap.
     */
    public final void clearSnapshot() {
        handler.removeCallbacks(clearSnapshotTask);
        
        if (JniBridge.jo(webView, -800494992, -1209704774, -1841986025) != null) {
            webView.setAlpha(1.0F);
        }
        
        if (JniBridge.jo(snapshotView, -1308954704, 1935537064, 926854853) != null) {
            snapshotView.setVisibility(ConstEncrypt.pickInt(-1614162651, 1783654384));
            snapshotView.setImageDrawable(null);
        }
        
        if (JniBridge.jo(snapshot, -580556333, -454829199, -870383489) != null) {
            snapshot.recycle();
            snapshot = null;
        }
    }
    
    /**
     * Static hook to snapshot the web poster on screen; a cleared or collected weak reference
     * gives null and nothing happens.
     */
    public static void captureCurrent() {
        switch (JniBridge.x2(1641415894)) {
            case 0: {
                PosterDialog poster = (JniBridge.jo(current, 120102365, 1516153746, -1460697966) != null) ? current.get() : null;
                if (JniBridge.jo(poster, 1427154890, -710001058, 1965501257) != null) {
                    poster.captureSnapshot();
                }
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }

    /**
     * Shows the stored snapshot over the current web poster now and once more after a picked
     * delay; each call pushes back the clear task, so the overlay stays until that delay passes
     * after the second call.
     */
    public static void scheduleSnapshotCheck() {
        switch (JniBridge.x(-427345977)) {
            case 0: {
                PosterDialog poster = (JniBridge.jo(current, 511817443, -1116446621, 1449944157) != null) ? current.get() : null;
                if (JniBridge.jo(poster, -326157493, -1220948669, -1372633899) == null) {
                    return;
                }

                poster.showSnapshot();
                poster.handler.postDelayed(() -> {
                    poster.showSnapshot();
                }, ConstEncrypt.pickLong(-8068488489262318195L, -605189121506717856L));
                return;
            }
            case 1: {
                StateOneHandler.handle();
                return;
            }
            case 2: {
                StateTwoHandler.handle();
                return;
            }
            case 3: {
                StateThreeHandler.handle();
                return;
            }
            default: {
                DefaultStateHandler.handle();
                return;
            }
        }
    }
}
