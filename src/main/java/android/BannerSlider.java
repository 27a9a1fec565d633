/*
 * Shows a rotating banner image in an ImageView. The constructor wires a click handler and starts
 * an asynchronous fetch through ApiClient. On success, the callback parses a JSON array into
 * Banner items and stores them in items. It then switches to the UI thread to make the view
 * visible, preload every image and show item 0. Images load through Glide with options built per
 * request and resized to the measured view size. Auto-play runs a one-shot Timer whose task posts
 * a tick to the main looper; each tick advances index modulo the item count, loads that image,
 * cancels the timer and reschedules while autoPlaying holds.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.video.activity.Activity_WebView;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerSlider {

    public final ImageView imageView;
    public final Activity activity;
    public final RequestOptions requestOptions;
    /**
     * Set in the constructor only when the activity is present and not finishing; preloadImages
     * and loadImage create it lazily otherwise, and release() nulls it.
     */
    public RequestManager requestManager;
    /**
     * Replaced as a whole on each successful fetch and read by the click, tick and load paths;
     * null until the first fetch succeeds and again after release().
     */
    public List<Banner> items;
    /**
     * Advanced only by the timer tick and wrapped with modulo; onItemClick checks it against
     * items.size() before use.
     */
    public int index = 0;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Stops startAutoPlay from starting a second timer chain; the timer task also checks it before
     * posting each tick, so clearing it stops rotation after the current tick.
     */
    public boolean autoPlaying = false;

    /**
     * requestOptions may be null, in which case buildRequestOptions falls back to default
     * rounded-corner options; the fetch starts before the constructor returns.
     */
    public BannerSlider(ImageView imageView, Activity activity, RequestOptions requestOptions) {
        this.imageView = imageView;
        this.activity = activity;
        this.requestOptions = requestOptions;
        if (activity != null && !activity.isFinishing()) {
            this.requestManager = Glide.with((Context) activity);
        }
        setupClickListener();
        loadBanners();
    }

    /**
     * Each call creates a new ApiClient and issues a new fetch; a later success replaces items
     * entirely.
     */
    public final void loadBanners() {
        ApiClient apiClient = new ApiClient();
        apiClient.fetchGroupAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String resp, String msg) {
                try {
                    // A malformed response or missing array key throws into the catch below,
                    // leaving items unchanged and logging the exception message.
                    JSONObject json = new JSONObject(resp);
                    JSONArray arr = json
                            .getJSONArray(StringEncrypt.r(new int[] { 19520, 62753, 15875, 26897 }, -574181345));
                    // A fresh list is filled first so items is swapped only after every entry
                    // parsed; one entry missing a required string field aborts the whole batch.
                    List<Banner> list = new ArrayList<>();
                    for (int i = 0; !JniBridge.jge(i, arr.length(), -1580291906, 1173935514,
                            296734713); i++) {
                        JSONObject img = arr.getJSONObject(i);
                        // The first two fields use getString and are required; the third uses
                        // optInt with default 0, and type 0 falls to the default branch of
                        // onItemClick, so such banners ignore taps.
                        list.add(new Banner(
                                img.getString(StringEncrypt.r(new int[] { 19533, 62765, 15894, 26903, 43126,
                                        63595, 1773, 20031 }, -574181345)),
                                img.getString(StringEncrypt.r(new int[] { 19534, 62773, 15898, 26880, 43084,
                                        63563, 1773, 20031 }, -574181345)),
                                img.optInt(StringEncrypt.r(new int[] { 19534, 62773, 15898, 26880 },
                                        -574181345), 0)));
                    }
                    items = list;
                    // If the activity is null nothing is shown, although items has already been
                    // set.
                    if (getActivity(BannerSlider.this) != null) {
                        Activity a = getActivity(BannerSlider.this);
                        // View and Glide calls have to run on the main thread, hence the hop
                        // before onBannersLoaded.
                        a.runOnUiThread(() -> onBannersLoaded(list));
                    }
                } catch (Exception e) {
                    Logger2.log(StringEncrypt.r(new int[] { 53139, 42646, 26761, 6967, 52579, 39760,
                            24494, 50038, 33859, 58141 }, -574181345) + e.getMessage());
                }
            }

            @Override
            public void fail(int code, String msg) {
                // native integrity check; any non-zero result triggers a failure response
                int check = JniBridge.x1(-85082313);
                if (check != 0) {
                    if (check == 1) {
                        FirstCheckFailure.trigger();
                    } else if (check == 2) {
                        SecondCheckFailure.trigger();
                    } else if (check == 3) {
                        ThirdCheckFailure.trigger();
                    } else {
                        OtherCheckFailure.trigger();
                    }
                    return;
                }
                Logger2.log(StringEncrypt.r(new int[] { 53139, 42646, 28443, 15674, 65261, 35449,
                        24494, 50038, 33859, 58141 }, -574181345) + msg);
            }

            // The view is shown only when the ji result for the emptiness flag is zero, but
            // preloading and loading index 0 run either way; preloadImages returns early on an
            // empty list.
            public final void onBannersLoaded(List<Banner> list) {
                if (JniBridge.ji(list.isEmpty() ? 1 : 0, -1474928660, -1713678022, -1001081845) == 0) {
                    showView(BannerSlider.this);
                }
                preloadAllImages(BannerSlider.this);
                loadImageAt(BannerSlider.this, 0);
            }
        });
    }

    /**
     * Warms Glide's cache for every banner using the same request shape as loadImage, so size and
     * transforms match and later loads can be served from cache; any error is swallowed.
     */
    public final void preloadImages() {
        if (items == null || items.isEmpty()) {
            return;
        }

        // Glide.with throws for a destroyed activity, so this check must come before it.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        try {
            if (this.requestManager == null) {
                this.requestManager = Glide.with((Context) activity);
            }
            for (Banner item : items) {
                buildRequest(item.imageUrl).preload();
            }
        } catch (Exception e) {
        }
    }

    public final void setupClickListener() {
        // Every tap is routed to onItemClick, which acts on the banner at the current index.
        imageView.setOnClickListener(this::onClick);
    }

    public final void makeVisible() {
        // native integrity check; any non-zero result triggers a failure response
        int check = JniBridge.x(-1852087397);
        if (check != 0) {
            if (check == 1) {
                FirstCheckFailure.trigger();
            } else if (check == 2) {
                SecondCheckFailure.trigger();
            } else if (check == 3) {
                ThirdCheckFailure.trigger();
            } else {
                OtherCheckFailure.trigger();
            }
            return;
        }
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(ImageView.VISIBLE);
    }

    public final void onClick(View v) {
        onItemClick();
    }

    /**
     * Type 1 opens the web view with the banner link, types 2 and 3 open the integral page, and
     * any other type is ignored.
     */
    public final void onItemClick() {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Guards against an index left over from a longer list after items was replaced.
        if (index >= items.size()) {
            return;
        }
        Banner currentBanner = items.get(index);
        switch (currentBanner.type) {
            case 1: // Navigate to WebView
                try {
                    String linkToOpen = items.get(index).link;
                    // A null or empty link opens nothing.
                    if (!TextUtils.isEmpty(linkToOpen)) {
                        Intent intent = new Intent(activity, Activity_WebView.class);
                        // Three extras are set: the second carries the banner link, and the other
                        // two carry fixed values.
                        intent.putExtra(StringEncrypt.r(new int[] { 36145, 13400, 65382, 43124 }, 260682513),
                                StringEncrypt.r(new int[] { 36135, 13395, 65401, 43110, 26881, 14650, 51084 },
                                        260682513));
                        intent.putExtra(StringEncrypt.r(new int[] { 36150, 13438, 65379, 43107, 26910 }, 260682513),
                                linkToOpen);
                        intent.putExtra(StringEncrypt.r(new int[] { 36145, 13384, 65378, 43133, 26903 }, 260682513),
                                StringEncrypt.r(new int[] {}, 260682513));
                        activity.startActivity(intent);
                    }
                } catch (Exception ex) {
                }
                // Launch errors, such as an activity that can't be resolved, are swallowed above,
                // so a tap never crashes the screen.
                break;
            case 2: // Navigate to IntegralPage
            case 3: // Also navigate to IntegralPage
                IntegralNavigator.openIntegralPage(activity);
                break;
            default:
                // Do nothing
                break;
        }
    }

    /**
     * Shows item idx in the view; it skips when items is null, when jlt rejects the index or ji
     * flags the activity state, and it swallows Glide errors.
     */
    public final void loadImage(int idx) {
        // native integrity check; any non-zero result triggers a failure response
        int check = JniBridge.x1(-625018781);
        if (check != 0) {
            if (check == 1) {
                FirstCheckFailure.trigger();
            } else if (check == 2) {
                SecondCheckFailure.trigger();
            } else if (check == 3) {
                ThirdCheckFailure.trigger();
            } else {
                OtherCheckFailure.trigger();
            }
            return;
        }
        if (items == null || !JniBridge.jlt(idx, items.size(), 828775268, -1164396158,
                2120683579))
            return;
        if (this.activity == null ||
                JniBridge.ji(this.activity.isDestroyed() ? 1 : 0, -681790856, -624857511, -133927172) != 0
                ||
                JniBridge.ji(this.activity.isFinishing() ? 1 : 0, 311680422, -1203498958, 1598979913) != 0) {
            return;
        }

        try {
            // Lazily recreates the manager, for example when the constructor ran with a finishing
            // activity.
            if (this.requestManager == null) {
                this.requestManager = Glide.with((Context) activity);
            }
            // into() replaces any earlier request on this view, so successive ticks don't stack
            // loads.
            buildRequest(items.get(idx).imageUrl).into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Requires requestManager to be non-null, which both callers ensure first; it loads as
     * Drawable with all disk caching and memory cache on, and adds options only when
     * buildRequestOptions returns non-null.
     */
    public final RequestBuilder buildRequest(String imageUrl) {
        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        RequestOptions options = buildRequestOptions();
        if (options != null) {
            return requestBuilder.apply(options);
        } else {
            return requestBuilder;
        }
    }

    /**
     * Uses caller-supplied options if given; otherwise fit-center plus corners rounded only at the
     * top-left and top-right when an activity exists, or empty options without one. It then
     * overrides the decode size with the view's measured size.
     */
    public final RequestOptions buildRequestOptions() {
        // native integrity check; any non-zero result triggers a failure response
        int check = JniBridge.x2(-1830454320);
        if (check != 0) {
            if (check == 1) {
                FirstCheckFailure.trigger();
            } else if (check == 2) {
                SecondCheckFailure.trigger();
            } else if (check == 3) {
                ThirdCheckFailure.trigger();
            } else {
                OtherCheckFailure.trigger();
            }
            return null;
        }
        RequestOptions baseOptions = (requestOptions != null ? requestOptions : null);
        if (baseOptions == null && activity != null) {
            float radius = ThemeManager.resolveDimension(activity, com.video.R.dimen.corner_radius_default);
            baseOptions = new RequestOptions()
                    .transform(new MultiTransformation<>(
                            new FitCenter(),
                            new GranularRoundedCorners(radius, radius, 0f, 0f)))
                    .dontAnimate();
        }
        RequestOptions options = (baseOptions != null) ? baseOptions : new RequestOptions();
        // Index 0 feeds override's width and index 1 its height.
        int[] size = ImageSizes.measure(imageView);
        return options.override(size[0], size[1]);
    }

    public void startAutoPlay() {
        // native integrity check; any non-zero result triggers a failure response
        int check = JniBridge.x2(1446045753);
        if (check != 0) {
            if (check == 1) {
                FirstCheckFailure.trigger();
            } else if (check == 2) {
                SecondCheckFailure.trigger();
            } else if (check == 3) {
                ThirdCheckFailure.trigger();
            } else {
                OtherCheckFailure.trigger();
            }
            return;
        }
        // auto-play only makes sense with more than one banner
        if (!autoPlaying && items != null && items.size() > 1) {
            autoPlaying = true;
            // Drops any leftover timer before a fresh one is scheduled.
            cancelTimers();
            scheduleSlides();
        }
    }

    public void stopAutoPlay() {
        // Clearing the flag first means a task that already fired posts no tick, and a tick
        // already posted loads one image but does not reschedule.
        autoPlaying = false;
        cancelTimers();
    }

    public void onResume() {
        // Repeated resumes rely on startAutoPlay's guard, so they don't start duplicate timers.
        startAutoPlay();
    }

    /**
     * Schedules a single run rather than a fixed-rate timer; each tick reschedules itself, so each
     * delay counts from the previous tick on the main thread.
     */
    public final void scheduleSlides() {
        if (items == null || items.isEmpty()) {
            this.autoPlaying = false;
            return;
        }
        // A new Timer thread per slide; tick cancels the previous one before the next is created,
        // so threads don't pile up.
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            public final void tick() {
                if (getItems(BannerSlider.this) != null &&
                        JniBridge.ji(getItems(BannerSlider.this).isEmpty() ? 1 : 0, 2100858564, 594717245,
                                -1412196828) == 0) {
                    // Example: with 3 items and index 2, index becomes 3, then 3 % 3 = 0, wrapping
                    // back to the first banner.
                    setIndex(BannerSlider.this, getIndex(BannerSlider.this) + 1);
                    setIndex(BannerSlider.this, getIndex(BannerSlider.this)
                            % getItems(BannerSlider.this).size());
                    loadImageAt(BannerSlider.this, getIndex(BannerSlider.this));
                    // Cancels the timer that just fired before runSchedule creates the next one.
                    stopTimer(BannerSlider.this);
                    if (JniBridge.ji(isAutoPlaying(BannerSlider.this) ? 1 : 0, -242048109, -2102417809,
                            -2036025567) != 0) {
                        runSchedule(BannerSlider.this);
                    }
                    return;
                }
                // Items are gone or empty, for instance after release(), so rotation stops until
                // startAutoPlay is called again.
                setAutoPlaying(BannerSlider.this, false);
                stopTimer(BannerSlider.this);
            }

            @Override
            public void run() {
                if (JniBridge.ji(isAutoPlaying(BannerSlider.this) ? 1 : 0, -677759923, -1407344329,
                        -1910626393) != 0) {
                    // run() executes on the timer thread, so the tick is posted to the main looper
                    // because it touches the view and Glide.
                    new Handler(Looper.getMainLooper()).post(this::tick);
                }
            }
        };
        // One-shot delay in milliseconds, as Timer.schedule(task, long) takes.
        this.timer.schedule(this.timerTask,
                ConstEncrypt.b(-8284519870723903440L, -1542361003360021091L));
    }

    /**
     * The null checks make repeated calls a no-op; nulling the fields lets scheduleSlides build
     * fresh ones, since a cancelled Timer can't schedule again.
     */
    public final void cancelTimers() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }

    public void release() {
        // The flag is cleared before cancelling, and items is nulled, so any tick already posted
        // stops without rescheduling; clearing the view's Glide request frees its resource.
        autoPlaying = false;
        cancelTimers();
        items = null;
        if (requestManager != null && imageView != null) {
            try {
                requestManager.clear(imageView);
            } catch (Exception ignored) {
            }
        }
        requestManager = null;
    }

    /**
     * One slide: image URL, a link used only for type 1, and a type that selects the click action
     * in onItemClick.
     */
    public static class Banner {
        public String imageUrl;
        public String link;
        public int type;

        public Banner(String imageUrl, String link, int type) {
            this.imageUrl = imageUrl;
            this.link = link;
            this.type = type;
        }
    }

    /**
     * These static accessors let the anonymous callback and timer task reach instance state and
     * methods through the outer instance.
     */
    public static Activity getActivity(BannerSlider self) {
        return self.activity;
    }

    public static List getItems(BannerSlider self) {
        return self.items;
    }

    public static void stopTimer(BannerSlider self) {
        self.cancelTimers();
    }

    public static boolean isAutoPlaying(BannerSlider self) {
        return self.autoPlaying;
    }

    public static void setAutoPlaying(BannerSlider self, boolean value) {
        self.autoPlaying = value;
    }

    public static void runSchedule(BannerSlider self) {
        self.scheduleSlides();
    }

    public static void loadImageAt(BannerSlider self, int idx) {
        self.loadImage(idx);
    }

    public static void preloadAllImages(BannerSlider self) {
        self.preloadImages();
    }

    public static void showView(BannerSlider self) {
        self.makeVisible();
    }

    public static int getIndex(BannerSlider self) {
        return self.index;
    }

    public static void setIndex(BannerSlider self, int value) {
        self.index = value;
    }

    public static void setItems(BannerSlider self, List value) {
        self.items = value;
    }
}
