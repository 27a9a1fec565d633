/*
 * Sets up the application process and holds the shared static state that the request callbacks
 * update. attachBaseContext loads the shell, registers JniBridge and fixes the WebView data suffix
 * before onCreate. In the main process, onCreate verifies the signature, loads stored settings and
 * ad state, counts Activity starts, loads the config, and then schedules delayed, idle-time and
 * remote work. The launch key flow runs through startRemoteFetch, LaunchKeyCallback and
 * launchWithKey, which releases the task stored by runWhenLaunched. Those steps share launched,
 * loading and pendingTask under the YcApp.class lock. The configRequested, adRequesting and
 * urlRequested flags each block duplicate requests until their callbacks clear them.
 */
package com.video.app;

import android.aj8;
import android.app.Activity;
import android.app.Application;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.ServerListResponse;
import android.PrefsHelper;
import android.ir;
import android.AdHelper;
import android.AdStateManager;
import android.AppUtils;
import android.AsyncTaskRunner;
import android.BlurBackgroundCache;
import android.DeviceInfo;
import android.HtmlCacheLoader;
import android.JsHttpBridge;
import android.LaunchGate;
import android.RuleUpdater;
import android.ScriptHelper;
import android.AppApi;
import android.AppSettings;
import android.AdIds;
import android.Logger2;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.ProxyInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.VideoCollectionDao;
import android.VideoHistoryDao;
import android.UserSession;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.media3.common.util.Log;

import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.video.R;
import com.video.activity.Activity_Theme_Mode;
import com.video.ad.AdResponse;
import com.video.ad.CustomAdConfig;
import com.video.ad.PageBannerScheduleConfig;
import com.video.app.crash.CrashActivity;
import com.video.app.crash.CrashHandler;
import com.video.app.internal.ShellLoader;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.db.AppDatabase;
import com.video.main.Activity_Splash;
import com.video.main.PrivacyActivity;
import com.video.utils.DeviceHelper;
import com.whl.quickjs.android.QuickJSLoader;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Application entry point.
 *
 * Many methods first ask JniBridge for a state; any state other than 0 hands
 * control to a handler class and leaves the method.
 */
public class YcApp extends Application {

    // ==================== Singleton & Static References ====================

    public static YcApp instance;
    /**
     * Set in onCreate or in registerInstance. Static helpers such as getContext, readChannel and
     * initUmeng read it, so before onCreate they see null.
     */
    public static Context appContext;

    // ==================== SDK Integration ====================

    /** Cached UMeng application key. */
    public String appKey;

    /**
     * Stays null until a fetchAdConfig response passes its checks. Because fetchAdConfig skips
     * while this is non-null, one stored config ends further requests, and a failure stores null
     * so the next call retries.
     */
    public static AdResponse.AdSettings adConfig;

    public static void setAdConfig(AdResponse.AdSettings config) {
        adConfig = config;
    }

    public static AdResponse.AdSettings getAdConfig() {
        return adConfig;
    }

    /** Whether the next foreground start is sent back to the splash screen. */
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean flag) {
        enabled = flag;
    }

    /**
     * Raw List holding the server list from fetchServerList. getServerList and getServers both
     * return this same reference.
     */
    public static List jsonCK;

    public static List getServerList() {
        return jsonCK;
    }

    public static void setServerList(List servers) {
        jsonCK = servers;
    }

    /**
     * Returns the foreground Activity when ThemeManager reports one, and otherwise the application
     * context. restoreSettings and launchWithKey read preferences and cached sources through this,
     * so they may use an Activity as their Context.
     */
    public static Context getContext(){
        Activity currentActivity = ThemeManager.getCurrentActivity();
        if (JniBridge.jo(currentActivity, -1651290723, -621833909, -1293586933) != null){
            return currentActivity;
        } else {
            return appContext;
        }
    }

    // ==================== Threading & Lifecycle Management ====================

    public static final AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * The counter is raised in onActivityStarted and lowered in onActivityStopped. It holds the
     * number of starts minus the stops that got past that method's state switch.
     */
    public static AtomicInteger getActiveCount() {
        return activeCount;
    }

    public static int getActiveCountValue() {
        return activeCount.get();
    }

    /** Launch key — volatile for multi-thread visibility, no lock needed for reads. */
    public static volatile String launchKey;

    /** Set once the launch key has arrived; later startRemoteFetch calls do nothing. */
    public static volatile boolean launched;

    /** Prevents duplicate network requests. */
    public static volatile boolean loading;

    /**
     * Callback stored while waiting for the launch key.
     * Guarded by YcApp.class lock in launchWithKey() / runWhenLaunched().
     */
    public static Runnable pendingTask;

    /** Cached version code to avoid repeated resource lookups */
    public int versionCodeCache = -1;

    /** Ensures initOnDelay does its work only once. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns null in three cases: when the state check is nonzero, before any key has arrived,
     * and after a failed request applied null.
     */
    public static String getLaunchKey() {
        switch (JniBridge.x2(87123484)) {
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
        return launchKey;
    }

    /**
     * Entry point for LaunchKeyCallback on both success (the key) and failure (null).
     */
    public static void applyLaunchKey(String key) {
        launchWithKey(key);
    }

    /** Stores the launch key and runs the pending task on the main thread. */
    public static void launchWithKey(String key) {
        // All five fields change together under the same lock that runWhenLaunched uses. A task
        // therefore is either taken here or posted directly there, and is never missed in between.
        Runnable task;
        synchronized (YcApp.class) {
            launchKey = key;
            launched = true;
            loading = false;
            task = pendingTask;
            pendingTask = null;
        }
        // The post happens outside the lock, so the cache load and the task run on the main thread
        // without holding YcApp.class.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The key may be null here when the request failed.
            HtmlCacheLoader.loadCachedSource(getContext(), key);
            if (JniBridge.jo(task, 807099861, -916760875, 215595485) != null) {
                task.run();
            }
        });
    }

    /** Runs the task on the main thread once the launch key has arrived. */
    public static void runWhenLaunched(Runnable task) {
        // A null task is ignored, and pendingTask is left unchanged.
        if (JniBridge.jo(task, 632440433, -1012879464, 327899956) != null) {
            Runnable ready;
            synchronized (YcApp.class) {
                // launched is read twice inside one lock, so both branches see the same value. If
                // launched is set, the task is posted now. If not, it is stored.
                if (JniBridge.ji(launched ? 1 : 0, 1073204983, -509349746, 734891172) != 0) {
                    ready = task;
                } else {
                    ready = null;
                }
                if (JniBridge.ji(launched ? 1 : 0, -2075613378, 30156128, 1880961155) == 0) {
                    // Only one task is kept. Two calls before the key arrives leave only the
                    // second task, and launchWithKey runs just that one.
                    pendingTask = task;
                }
            }
            if (JniBridge.jo(ready, -476634073, -1655515352, -1956888110) != null) {
                // The task is posted even when the caller is already on the main thread, so it
                // runs after the current message rather than inline.
                new Handler(Looper.getMainLooper()).post(ready);
            }
        }
    }

    /**
     * The check and the setting of loading happen in one lock. SecurityCheckCallback.onSuccess and
     * the cached branch of checkAppIntegrity can both call this, and between them at most one
     * request starts until launchWithKey clears loading.
     */
    public static void startRemoteFetch() {
        synchronized (YcApp.class) {
            if (JniBridge.ji(launched ? 1 : 0, -1656800533, 184496936, 1650047774) != 0
                    || JniBridge.ji(loading ? 1 : 0, -270627301, -1020162931, -646533045) != 0) {
                return;
            }
            loading = true;
        }
        // The request is sent from the background runner; its outcome arrives at
        // LaunchKeyCallback.
        AsyncTaskRunner.executeBackground(() -> new AppApi().fetchLaunchKey(new LaunchKeyCallback()));
    }

    // ==================== Instance Methods (Lifecycle) ====================

    /**
     * Main application initialization.
     * Error and sub processes only register the instance.
     */
    @Override
    public void onCreate() {
        switch (JniBridge.x(-774308788)) {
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
        super.onCreate();

        // The error process and sub-processes only set the static references and skip every other
        // start-up step below.
        if (JniBridge.ji(SecurityErrorActivity.runsInErrorProcess() ? 1 : 0, -134849997, -1845214621,
                -1871992179) != 0) {
            registerInstance();
            return;
        }
        if (JniBridge.ji(JniBridge.isSubProcess() ? 1 : 0, -346880299, -1329414239, -1375204439) != 0) {
            registerInstance();
            return;
        }

        // Runs before appContext and instance are set, and uses only the Context passed in. A
        // failed check reports to the error host but does not return from onCreate.
        verifySignature(this);

        appContext = this;
        instance = this;

        ThemeManager.init(this);
        DeviceHelper.initReporting(this);
        // Fills AppSettings from preferences before the ad, lifecycle and config steps below run.
        loadStoredSettings();

        ir.mp(this);
        AdIds.load(this);
        com.video.ad.AdPreferences.loadSettings(this);
        PageBannerScheduleConfig.init(this);
        CustomAdConfig.init(this);

        AdStateManager.restore(this);
        // Registered before checkAppIntegrity, which may hold the main thread while it waits for
        // the config.
        registerActivityCallbacks();
        // Without a cached config this can block the main thread for up to the latch timeout.
        checkAppIntegrity();

        // Skip the remaining start-up work once updated.
        if (JniBridge.ji(UrlCenter.isUpdated() ? 1 : 0, -1283444155, -77059814, -1116624510) != 0) return;

        ThemeManager.reapplyNightMode(this);
        QuickJSLoader.init();
        ScriptHelper.initialize(this);
        ScriptHelper.prepare();
        JsHttpBridge.prewarmScript(this);
        // initOnDelay runs once on the main thread after the delay given by ConstEncrypt.b.
        new Handler(Looper.getMainLooper()).postDelayed(YcApp::initOnDelay,
                ConstEncrypt.b(132577878112191409L, 7370164035702652620L));

        // Applies only when the build is not flagged debuggable; it sets the media3 Log level from
        // a ConstEncrypt.a value.
        if (JniBridge.ji(getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE, -767025926, -931656129,
                -274096104) == 0) {
            Log.setLogLevel(ConstEncrypt.a(554661352, -1419167542));
        }

        LaunchGate.init(this);
        RuleUpdater.update(this);

        // Runs off the main thread, so the lookups in logDeviceInfo do not delay start-up.
        AsyncTaskRunner.executeBackground(this::logDeviceInfo);
        // initSdks runs when the main thread's queue first goes idle, after onCreate has returned.
        Looper.myQueue().addIdleHandler(this::runIdleInit);

        // Start the remote requests after a delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            switch (JniBridge.x2(-1102810494)) {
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
            // Each request is guarded by its own flag and stored value, so a second run of this
            // block sends nothing new while a request is in flight or after results are stored.
            requestConfigUrls();
            fetchAdConfig();
        }, ConstEncrypt.b(-4031163947017171446L, -5795716574615191745L));
    }

    /**
     * Counts started Activities; the first start restores settings and may send
     * the user back to the splash screen.
     */
    public final void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Per-callback count of started Activities. The first-start branch below depends on
            // its value before the increment.
            public int startedCount = 0;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {
                // First-start branch. It reloads the settings that restoreSettings covers, may
                // redirect to the splash screen, and then disarms the redirect.
                if (JniBridge.ji(startedCount, 985073552, 242236830, -1050769197) == 0) {
                    restoreSettings();

                    // The redirect needs the enabled check to give nonzero and each of the four
                    // class tests (Activity_Splash, PrivacyActivity, Activity_Theme_Mode,
                    // CrashActivity) to give 0.
                    if (JniBridge.ji(YcApp.isEnabled() ? 1 : 0, -522719178, 1860483630, 2074802373) != 0
                            && JniBridge.ji(JniBridge.i(activity, Activity_Splash.class) ? 1 : 0, -1505321260,
                            1320121992, 493902465) == 0
                            && JniBridge.ji(JniBridge.i(activity, PrivacyActivity.class) ? 1 : 0, -546870828,
                            117787364, 771461613) == 0
                            && JniBridge.ji(JniBridge.i(activity, Activity_Theme_Mode.class) ? 1 : 0, 2144361779,
                            453275127, -1857191399) == 0
                            && JniBridge.ji(JniBridge.i(activity, CrashActivity.class) ? 1 : 0, 996875761,
                            1207126134, -1996363942) == 0) {
                        // The post moves startActivity and finish out of the lifecycle callback,
                        // so they run after onActivityStarted returns.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            switch (JniBridge.x(-1155833576)) {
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
                                Intent intent = new Intent(activity, Activity_Splash.class);
                                // The Intent flags come from a ConstEncrypt.a value.
                                intent.addFlags(ConstEncrypt.a(-556227997, 994152638));
                                activity.startActivity(intent);
                                // Finishing the started Activity leaves the splash screen in its
                                // place.
                                activity.finish();
                            } catch (Exception e) {
                                Logger2.d(StringEncrypt.r(new int[]{36032, 12618, 64610, 44514, 42588, 14133, 7552,
                                        55379, 4707}, 1743582724) + e.getMessage());
                            }
                        });
                    }

                    // Runs on every first-start branch, even when no redirect was made. Only a
                    // foreground start after something sets enabled back to true can redirect
                    // again.
                    YcApp.setEnabled(false);
                }
                // The local counter is updated through JniBridge.f, and the shared AtomicInteger
                // below is incremented separately.
                startedCount = JniBridge.f(startedCount, 1);
                YcApp.getActiveCount().incrementAndGet();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only the state switch runs here; every case breaks and nothing follows it.
                switch (JniBridge.x2(-285029915)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        break;
                    case 2:
                        zq7.qx();
                        break;
                    case 3:
                        aj8.qx();
                        break;
                    default:
                        yq7.qx();
                        break;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {
                switch (JniBridge.x2(-1241229868)) {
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
                // The early returns above skip both this update and the shared decrement.
                startedCount = JniBridge.g(startedCount, 1);
                YcApp.getActiveCount().decrementAndGet();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * Loads the config in the background; waits for it unless a cached result
     * lets the launch key request start at once.
     */
    public final void checkAppIntegrity() {
        // An empty config reports to the error host and returns before any loader thread starts or
        // any launch key request is sent.
        if (JniBridge.ji(TextUtils.isEmpty(ConfigLoader.readConfig(this)) ? 1 : 0, -1570579790, 395969672,
                1080126695) != 0) {
            Logger2.d(StringEncrypt.r(new int[]{22115, 58930, 13519, 29895, 33691, 54577, 59509, 20122, 32928, 51351},
                    -853208445));
            SecurityErrorActivity.failFromMainProcess(this,
                    StringEncrypt.r(new int[]{13295, 35462, 16805, 5817, 55255, 34801, 31079, 12679, 64439, 40189,
                    23049, 4202, 42511, 58543, 13874, 26917, 41820, 60269}, -853208445));
            return;
        }
        // Computed once so the log and the branch below see the same answer.
        int cached = ConfigLoader.hasCachedConfig(this) ? 1 : 0;
        if (JniBridge.ji(cached, 475300052, 919627285, -551726052) != 0) {
            Logger2.d(StringEncrypt.r(new int[]{27278, 65487, 4058, 32246, 33691, 54577, 59509, 20122, 1234, 51348, 2455,
                    16898, 50137}, -853208445));
        }
        // One count. loadConfig counts it down in finally, so the wait ends even when
        // ConfigLoader.load throws.
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(() -> loadConfig(latch),
                StringEncrypt.r(new int[]{13287, 35464, 16829, 5814, 55261, 34807, 30997, 12701, 64432, 40179, 23059},
                -853208445)).start();
        // With a cached config the launch key request starts at once and the main thread does not
        // wait for the loader. Without one it waits on the latch below.
        if (JniBridge.ji(cached, -1652730544, -1095210070, -698577881) != 0) {
            startRemoteFetch();
            return;
        }
        try {
            // Waits at most the number of seconds given by ConstEncrypt.b. On a timeout the
            // message is logged and onCreate continues while the loader thread keeps running.
            if (JniBridge.ji(latch.await(ConstEncrypt.b(6243337934217505352L, 3547672128660232349L), TimeUnit.SECONDS)
                    ? 1 : 0, 1291956107, -1936816082, 873895288) == 0) {
                Logger2.d(StringEncrypt.r(new int[]{25692, 57066, 53405, 27065, 44285, 55324, 62653, 21506}, -853208445));
            }
        } catch (InterruptedException e) {
            Logger2.d(StringEncrypt.r(new int[]{18634, 54626, 5647, 17114, 18169, 63735, 61843, 32729, 40563, 40096,
                    23111}, -853208445) + e.getMessage());
            // Restores the interrupt status that await cleared when it threw.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs on the loader thread. ConfigLoader reports through a new SecurityCheckCallback bound to
     * this YcApp.
     */
    public final void loadConfig(CountDownLatch latch) {
        try {
            ConfigLoader.load(getApplicationContext(), new SecurityCheckCallback(this));
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{25692, 57066, 53405, 27065, 34217, 56914, 10798, 28406, 42470, 40096,
                    23111}, -853208445) + e.getMessage());
        } finally {
            // Releases checkAppIntegrity's wait whether load returned or threw.
            latch.countDown();
        }
    }

    /**
     * Initialize crash reporting system.
     */
    public final void initCrashReporter() {
        // A failed install is logged, and the rest of initSdks still runs.
        try {
            CrashHandler.Companion.getInstance().install(this);
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{13248, 35477, 16817, 5796, 55260, 34769, 31065, 12698, 64442, 40182, 23042,
                    4167, 62580, 48389, 25933, 12408, 11804, 60211, 27914}, -853208445) + e.getMessage());
        }
    }

    // ==================== Ad Configuration ====================

    /** Whether an ad config request is in flight */
    public static boolean adRequesting = false;

    /**
     * Requests the advertising configuration unless one is loaded or in flight.
     */
    public static void fetchAdConfig() {
        // Skips while a request is in flight or once an ad config is stored. adRequesting is set
        // before the request starts and cleared in onSuccess after parsing and in fail.
        if (JniBridge.ji(adRequesting ? 1 : 0, -1080149162, 1751574968, 576806963) != 0
                || JniBridge.jo(getAdConfig(), 718489214, 1490781857, -2020511230) != null) {
            return;
        }
        // Set on the calling thread before the request object is created, so a second call made
        // during the request returns at the guard above.
        adRequesting = true;

        new AppApi().fetchAdConfig(
                new AppApi.Callback() {
                    @Override
                    public void onSuccess(String data, String extra) {
                        switch (JniBridge.x1(1048935608)) {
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
                            Gson gson = new Gson();
                            AdResponse adResponse = gson.fromJson(data, AdResponse.class);
                            // The config is stored only when the JniBridge checks on the parsed
                            // response and its code pass. Any other result stores null, so the
                            // next fetchAdConfig call can request again.
                            if (JniBridge.jo(adResponse, -610914413, -1563208626, -1931687680) != null
                                    && JniBridge.ji(adResponse.getCode(), 780564153, -1236662813, 1834336647) == 0) {
                                setAdConfig(adResponse.getData());
                            } else {
                                setAdConfig(null);
                            }
                        } catch (Exception e) {
                            // Malformed JSON throws from Gson and ends here, also storing null.
                            Logger2.d(StringEncrypt.r(new int[]{10947, 39314, 28392, 51568, 49707, 20443, 26422, 64494,
                                    48347, 56197}, 1615698092) + e.getMessage());
                            setAdConfig(null);
                        }
                        // Reached after both the parsed path and the caught path. The early
                        // returns in the switch above skip it and leave adRequesting set.
                        setAdRequesting(false);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Clears the config and the in-flight flag, so the next fetchAdConfig call
                        // sends a new request.
                        setAdConfig(null);
                        setAdRequesting(false);
                    }
                }
        );
    }

    public static void setAdRequesting(boolean flag) {
        adRequesting = flag;
    }

    // ==================== Database ====================

    public VideoHistoryDao getOtherDao() {
        // Returns the history DAO, or null when getOrCreateDatabase could not create the database.
        AppDatabase db = getOrCreateDatabase();
        return JniBridge.jo(db, -1171268007, -37086916, -1300466248) != null ? db.historyDao() : null;
    }

    /**
     * Same null rule as getOtherDao, for the collection DAO.
     */
    public VideoCollectionDao getDefaultDao() {
        AppDatabase db = getOrCreateDatabase();
        return JniBridge.jo(db, 374060820, 1628705346, -2100947061) != null ? db.collectionDao() : null;
    }

    /**
     * Returns null both on a nonzero state and when database creation failed.
     */
    public AppDatabase getDatabase() {
        switch (JniBridge.x1(-950129932)) {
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
        return getOrCreateDatabase();
    }

    /**
     * Returns true when the JniBridge check on UserSession.isVipUser gives 0.
     */
    public boolean isSafe() {
        return JniBridge.ji(UserSession.isVipUser() ? 1 : 0, -1463691362, -1804425240, -919944533) == 0;
    }

    private static native boolean canProceed();

    /**
     * Calls the native canProceed directly; verifySignature turns a thrown error here into a
     * reported failure.
     */
    public static boolean isBlocked() {
        return JniBridge.ji(canProceed() ? 1 : 0, 365676663, 287507430, -244221620) == 0;
    }

    /**
     * Passes appContext, so before onCreate readChannel gets null and returns its fallback text.
     */
    public static String getChannel() {
        return readChannel(appContext);
    }

    // ==================== Config URLs ====================

    public static String[] configUrls;

    /**
     * Set by requestConfigUrls before its thread starts. It is cleared by ConfigUrlsCallback or by
     * a throw inside that thread.
     */
    public static boolean configRequested = false;

    public static void setConfigUrls(String[] urls) {
        configUrls = urls;
    }

    public static String[] getConfigUrls() {
        return configUrls;
    }

    public static void setConfigRequested(boolean requested) {
        configRequested = requested;
    }

    /**
     * Sends only when no request is flagged and no URLs are stored. The flag is read and written
     * without a lock, and onCreate calls this from the main thread.
     */
    public static void requestConfigUrls() {
        switch (JniBridge.x(-875986249)) {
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
        if (JniBridge.ji(configRequested ? 1 : 0, 1482018534, 1810880966, -970742275) == 0
                && JniBridge.jo(configUrls, 1963804731, 1929835182, -208533432) == null) {
            // Set before the thread starts, so a repeat call made while the request is pending
            // returns without sending.
            configRequested = true;
            new Thread(() -> {
                try {
                    AppApi client = new AppApi();
                    client.fetchConfigUrls(new ConfigUrlsCallback());
                } catch (Exception e) {
                    Logger2.d(StringEncrypt.r(new int[]{22220, 60408, 51741, 17527, 22729, 63782, 819, 28406, 42470,
                            40096, 23111}, -853208445) + e.getMessage());
                    // Clearing the flag here allows a retry when creating the client or starting
                    // the request throws.
                    configRequested = false;
                }
            }).start();
        }
    }

    // ==================== Server List ====================

    public static boolean urlRequested = false;

    public static void setUrlRequested(boolean flag){
        urlRequested = flag;
    }

    /** Fetches the server list; always releases the request flag and signals fz2 when done. */
    public static void fetchServerList() {
        if (JniBridge.ji(urlRequested ? 1 : 0, 1182592287, -1680847620, 674566974) != 0) {
            return;
        }
        // Set before the request is made; both callback paths below clear it.
        urlRequested = true;

        AppApi client = new AppApi();
        client.fetchServerList(
                new AppApi.Callback() {
                    @Override
                    public void onSuccess(String data, String extra) {
                        try {
                            Gson gson = new Gson();
                            ServerListResponse response = gson.fromJson(data, ServerListResponse.class);

                            if (JniBridge.jo(response, 691002340, -629076197, 104293922) != null
                                    && JniBridge.jo(response.getData(), 1731638970, -451694741, 2008853260) != null
                                    && JniBridge.ji(response.getData().isEmpty() ? 1 : 0, -995848297, -1509611535,
                                    -1757930821) == 0) {
                                // Stores a new ArrayList copy, so later changes to the parsed
                                // response's list do not reach the stored server list.
                                setServerList(new ArrayList<>(response.getData()));
                                Logger2.d(StringEncrypt.r(new int[]{47715, 6134, 56749, 36020, 46653, 11316, 3912,
                                        37749, 24771, 39579, 61979, 59672}, 336898421) + getServers().size()
                                        + StringEncrypt.r(new int[]{51886, 5259}, 336898421));
                            }
                        } catch (Exception e) {
                            Logger2.d(StringEncrypt.r(new int[]{47715, 6134, 56749, 36020, 42842, 6404, 55556, 17884, 745,
                                    26039}, 336898421) + e.getMessage());
                        } finally {
                            // Runs on the stored path, the empty path and the thrown path, so
                            // LaunchGate hears once per onSuccess whatever the body held.
                            setUrlRequested(false);
                            LaunchGate.onMainReady();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Logger2.d(StringEncrypt.r(new int[]{47715, 6134, 56749, 36020, 31769, 61929, 55556, 17884, 745,
                                26039}, 336898421) + msg);
                        setUrlRequested(false);
                        LaunchGate.onMainReady();
                    }
                }
        );
    }

    /**
     * Returns the same reference as getServerList.
     */
    public static List getServers() {
        return jsonCK;
    }

    // ==================== Network Monitoring ====================

    public ConnectivityManager.NetworkCallback vpnCallback;

    /**
     * Returns true at the first signal found, in this order: any network with VPN transport, then
     * a default proxy with a non-empty host, then either of two system properties being non-empty.
     * A null context, a missing ConnectivityManager with both properties empty, or any exception
     * gives false.
     */
    public static boolean isVpnOrProxyActive(Context context) {
        if (JniBridge.jo(context, -1259011122, -1206845339, -109203082) == null) {
            return false;
        }

        try {
            // The service name is the StringEncrypt.r text; registerNetworkMonitor uses the same
            // text.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringEncrypt.r(new int[]{13280,
                    35464, 16830, 5817, 55249, 34810, 31052, 12701, 64424, 40179, 23059, 4172}, -853208445));
            if (JniBridge.jo(cm, 359993136, -389342240, 136816141) != null) {
                // Each network is checked in turn. The first one whose capabilities include
                // TRANSPORT_VPN returns true before the proxy is looked at.
                Network[] networks = cm.getAllNetworks();
                int count = networks.length;
                for (int i = 0; !JniBridge.jge(i, count, 1581352310, 337020397, -1076972986); i++) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(networks[i]);
                    if (JniBridge.jo(caps, 2004815213, 1850639880, -324519496) != null) {
                        if (JniBridge.ji(caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0, -782893062,
                                1067445525, 458465330) != 0) {
                            return true;
                        }
                    }
                }

                // A proxy counts only when its host is non-null and non-empty.
                ProxyInfo proxyInfo = cm.getDefaultProxy();
                if (JniBridge.jo(proxyInfo, -2110869884, -182924726, -2102405613) != null
                        && JniBridge.jo(proxyInfo.getHost(), -1420530511, 912475559, 1756273611) != null
                        && JniBridge.ji(proxyInfo.getHost().isEmpty() ? 1 : 0, 1583613917, -1500196822, 225010986)
                        == 0) {
                    return true;
                }
            }

            // Checked even when no ConnectivityManager was available, since these reads sit
            // outside that branch.
            String systemProperty = System.getProperty(StringEncrypt.r(new int[]{13291, 35475, 16804, 5799, 55194,
                    34793, 31050, 12699, 64422, 40163, 23087, 4186, 42522, 58554}, -853208445));
            if (JniBridge.jo(systemProperty, 1862717674, -1883741162, 354879009) != null
                    && JniBridge.ji(systemProperty.isEmpty() ? 1 : 0, -871978262, -1436695175, -1815945906) == 0) {
                return true;
            }

            String otherSystemProperty = System.getProperty(StringEncrypt.r(new int[]{13291, 35475, 16804, 5799,
                    55239, 34743, 31048, 12678, 64433, 40162, 23070, 4221, 42502, 58557, 13871}, -853208445));
            if (JniBridge.jo(otherSystemProperty, -520118440, -756757363, -947724024) != null
                    && JniBridge.ji(otherSystemProperty.isEmpty() ? 1 : 0, 1499726679, -1236627244, 448209246) == 0) {
                return true;
            }

            return false;

        } catch (Exception e) {
            return false;
        }
    }

    public ConnectivityManager.NetworkCallback defaultNetworkCallback;

    public static native void checkVpnAndKillIfNeeded(Context context);

    /**
     * Register network state change monitor.
     * Triggers the VPN/proxy check when a VPN network appears or the default
     * network reports an HTTP proxy.
     */
    public final void registerNetworkMonitor(Context context) {
        // Each callback is created and registered only while its field is null, so repeated calls
        // on the same YcApp do not register a second copy.
        if (JniBridge.jo(context, -244632085, -1238648827, -1294385357) == null) {
            return;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringEncrypt.r(new int[]{13280,
                35464, 16830, 5817, 55249, 34810, 31052, 12701, 64424, 40179, 23059, 4172}, -853208445));
        if (JniBridge.jo(cm, 1193434020, -215692581, 1100948386) == null) {
            return;
        }

        // Register VPN-specific callback
        if (JniBridge.jo(vpnCallback, -1900386483, 1647385421, 420663005) == null) {
            // Runs the native check each time a network matching vpnRequest becomes available.
            vpnCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    YcApp.checkVpnAndKillIfNeeded(context);
                }
            };

            // Matches VPN-transport networks, with one default capability, given by a
            // ConstEncrypt.a value, removed from the request.
            NetworkRequest vpnRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                    .removeCapability(ConstEncrypt.a(-792687812, 626604526))
                    .build();
            cm.registerNetworkCallback(vpnRequest, vpnCallback);
        }

        // Register default network change callback to catch proxy changes
        if (JniBridge.jo(defaultNetworkCallback, -1237371823, -1383474438, -298886026) == null) {
            defaultNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    switch (JniBridge.x1(-1123983867)) {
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
                    // The native check runs only when the default network's link properties report
                    // an HTTP proxy.
                    if (JniBridge.jo(linkProperties.getHttpProxy(), -1291581694, 72234031, 1121157616) != null) {
                        YcApp.checkVpnAndKillIfNeeded(context);
                    }
                }
            };
            cm.registerDefaultNetworkCallback(defaultNetworkCallback);
        }
    }

    // ==================== WebView ====================

    /** Returns the current process name, or null if it cannot be read. */
    public static String readProcessName() {
        // When the SDK check passes, Application.getProcessName is tried first. An empty result or
        // a throw falls through to reading the file below.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(1838166883, -1744207454), -611830619, -405911870,
                -908083014)) {
            try {
                String processName = Application.getProcessName();
                if (JniBridge.ji(TextUtils.isEmpty(processName) ? 1 : 0, 1308275136, -1573848988, 441711481) == 0) {
                    return processName;
                }
            } catch (Throwable ignored) {
            }
        }
        try (FileInputStream stream = new FileInputStream(StringEncrypt.r(new int[]{13228, 35479, 16802, 5816,
                55255, 34742, 31051, 12689, 64434, 40188, 23112, 4182, 42500, 58538, 13879, 26912, 41815, 60268},
                -853208445))) {
            // One read into a buffer whose size comes from ConstEncrypt.a; a longer name would be
            // cut at the buffer size.
            byte[] buffer = new byte[ConstEncrypt.a(-417185746, 314307571)];
            int read = stream.read(buffer);
            int length;
            // The name ends at the first zero byte.
            for (length = 0; !JniBridge.jge(length, read, 1214627436, -331720034, 1371952687)
                    && JniBridge.ji(buffer[length], 1201279831, -965349417, 1953910365) != 0; length++) {
            }
            // A read that yields no bytes before the first zero, or an empty file, leaves length
            // at 0 and returns null.
            if (length > 0) {
                return new String(buffer, 0, length, StandardCharsets.UTF_8);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Gives each process its own WebView data directory suffix.
     */
    public static void initWebViewSuffix() {
        // WebView.setDataDirectorySuffix has to run before any WebView is created in the process,
        // which is why attachBaseContext calls this early.
        if (JniBridge.jge(Build.VERSION.SDK_INT, ConstEncrypt.a(-384730024, 478727833), 99609214, 941191271,
                -932239164)) {
            try {
                String processName = readProcessName();
                // With no process name, the StringEncrypt.r prefix plus the process id is used.
                // Either result then has the replaceAll pattern applied.
                String suffix = (JniBridge.ji(TextUtils.isEmpty(processName) ? 1 : 0, 763395346, 1184969010,
                        -1632043267) != 0
                        ? StringEncrypt.r(new int[]{13299, 35470, 16820, 5768}, -853208445) + android.os.Process.myPid()
                        : processName)
                        .replaceAll(StringEncrypt.r(new int[]{13272, 35513, 16817, 5882, 55246, 34776, 30997, 12718,
                                64494, 40119, 23134, 4202, 42548}, -853208445),
                                StringEncrypt.r(new int[]{13276}, -853208445));
                // If the replacement leaves nothing, the prefix-plus-pid form is used instead.
                WebView.setDataDirectorySuffix(JniBridge.ji(TextUtils.isEmpty(suffix) ? 1 : 0, -1418565300,
                        -1050682434, -1615593425) != 0
                        ? StringEncrypt.r(new int[]{13299, 35470, 16820, 5768}, -853208445) + android.os.Process.myPid()
                        : suffix);
            } catch (Throwable e) {
                // After any throw in the main attempt the prefix-plus-pid suffix is tried once
                // more, and a second throw is swallowed.
                try {
                    WebView.setDataDirectorySuffix(StringEncrypt.r(new int[]{13299, 35470, 16820, 5768}, -853208445)
                            + android.os.Process.myPid());
                } catch (Throwable ignore) {
                    // Decrypted but unused.
                    StringEncrypt.r(new int[]{13274, 35460, 16785, 5799, 55236}, -853208445);
                    StringEncrypt.r(new int[]{13268, 35458, 16818, 5761, 55261, 34812, 31055, 12762, 64429, 40191,
                            23059, 4209, 42504, 58554, 13882, 26893, 41808, 60283, 27983, 43377, 57518, 14191, 29838,
                            41644, 6198, 54186, 40110, 32206, 14535, 63451}, -853208445);
                }
            }
        }
    }

    /**
     * Get current foreground activity.
     */
    public static Activity getCurrentActivity() {
        return ThemeManager.getCurrentActivity();
    }

    /**
     * Null in a process where neither onCreate nor registerInstance has run.
     */
    public static YcApp getInstance() {
        return instance;
    }

    // ==================== Delayed & Idle Initialization ====================

    public static void initOnDelay() {
        switch (JniBridge.x1(348305334)) {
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
        // compareAndSet lets only the first caller through, even if initOnDelay is posted or
        // called more than once.
        if (JniBridge.ji(initialized.compareAndSet(false, true) ? 1 : 0, -555895663, -670280186, -213364662) != 0) {
            // Read once into a local, so the null check and the call use the same value.
            Context context = appContext;
            if (JniBridge.jo(context, -615517874, -217212860, -572793897) != null) {
                DeviceInfo.initUserAgent(context);
            }
        }
    }

    /** Runs once when the main thread first goes idle. */
    public final boolean runIdleInit() {
        initSdks();
        // Returning false removes this idle handler from the queue after its first run.
        return false;
    }

    /**
     * Loads the shell first; if that fails, reports the reason to the error host
     * and skips native setup.
     */
    @Override
    public void attachBaseContext(Context base) {
        // The error process gets only the base context: no shell load, no JniBridge registration,
        // no WebView suffix.
        if (SecurityErrorActivity.runsInErrorProcess()) {
            super.attachBaseContext(base);
            return;
        }
        // A failed shell load reports its reason, or the literal shell_pack when none is given,
        // and then attaches the base context without native setup.
        if (!ShellLoader.load(base)) {
            String reason = ShellLoader.getFailReason();
            SecurityErrorActivity.failFromMainProcess(base, reason != null ? reason : "shell_pack");
            super.attachBaseContext(base);
            return;
        }
        // Runs before initWebViewSuffix, the first step here that calls JniBridge methods.
        JniBridge.ensureRegistered();
        initWebViewSuffix();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            GuardAppComponentFactory.ensureDeclaredInManifest(base);
        }
        // Attaching the base context comes last on this path, after the native and WebView steps.
        super.attachBaseContext(base);
    }

    /**
     * Restore app settings from SharedPreferences.
     */
    public void restoreSettings() {
        // Called from the first-start branch of the lifecycle callbacks. It rereads only the
        // endpoint, the encryption flag and the frame value that loadStoredSettings also reads at
        // start-up.
        switch (JniBridge.x1(-2079613750)) {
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
        // Uses getContext, so the preferences may be opened through the foreground Activity rather
        // than the application.
        SharedPreferences sp = PrefsHelper.getPrefs(YcApp.getContext(), AppSettings.spName);

        AppSettings.endpointUrl = sp.getString(
                StringEncrypt.r(new int[]{13269, 35502, 16768, 5768, 55281, 34775, 31100, 12715, 64394, 40147, 23082,
                        4208}, -853208445),
                StringEncrypt.r(new int[0], -853208445));
        AppSettings.encryptEnabled = sp.getBoolean(
                StringEncrypt.r(new int[]{13301, 35470, 16800, 5768, 55236, 34812, 31050, 12697, 64447, 40180, 23042,
                        4187, 42525}, -853208445),
                false);
        // The session token is refreshed from the endpoint value just read.
        UserSession.saveToken(AppSettings.endpointUrl, YcApp.getContext());

        int savedValue = sp.getInt(
                StringEncrypt.r(new int[]{13302, 35476, 16821, 5797, 55275, 34800, 31062, 12672, 64443, 40189, 23061,
                        4180, 42505}, -853208445),
                0);
        if (JniBridge.jo(AppSettings.logLevel, -11896862, -75068985, -246067976) != null) {
            // The stored value is applied only when AppSettings.logLevel exists; otherwise it is
            // read and dropped.
            AppSettings.logLevel.setAvatarFrame(savedValue);
        }

        Logger2.d(StringEncrypt.r(new int[]{21473, 54250, 3786, 17039, 42242, 59288, 30978, 12756, 64439, 40169, 23089,
                        4188, 42521, 58611}, -853208445)
                        + UserSession.isVipUser()
                        + StringEncrypt.r(new int[]{13231, 35527, 16800, 5810, 55238, 34804, 31065, 12698, 64443,
                        40180, 23059, 4104}, -853208445)
                        + AppSettings.encryptEnabled
                        + StringEncrypt.r(new int[]{13231, 35527, 16774, 5790, 55268, 34758, 31101, 12730, 64410,
                        40133, 23091, 4220, 42532, 58507, 13926}, -853208445)
                        + AppSettings.endpointUrl);
    }

    // ==================== SDK Initialization ====================

    /**
     * Initialize third-party SDKs; release builds also start VPN/proxy monitoring.
     */
    public final void initSdks() {
        // The crash handler is installed before the UMeng calls and the network checks below.
        initCrashReporter();

        // preInit runs on every idle start with the meta-data channel from getChannel. Full init
        // in initUmeng depends on a stored flag.
        UMConfigure.preInit(appContext,
                getAppKey(),
                getChannel());

        initUmeng();

        // Release builds only: the native check runs once now, and registerNetworkMonitor adds
        // callbacks to repeat it on network changes.
        if (JniBridge.ji(getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE, -1584433623, -120940394,
                -1394844574) == 0) {
            checkVpnAndKillIfNeeded(this);
            registerNetworkMonitor(this);
        }
    }

    /** Initializes UMeng when the stored flag allows it. */
    public void initUmeng() {
        switch (JniBridge.x(-100313092)) {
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
        // requireNonNull turns a missing appContext into a NullPointerException here instead of a
        // failure inside PrefsHelper.
        Context context = JniBridge.jo(appContext, -308475753, 1357194833, 1222745115) != null
                ? appContext.getApplicationContext() : null;
        Objects.requireNonNull(context);
        SharedPreferences prefs = PrefsHelper.getPrefs(context, AppSettings.spName);
        // A stored false, or a missing key, returns before UMConfigure.init and the ads SDK.
        if (JniBridge.ji(prefs.getBoolean(StringEncrypt.r(new int[]{13293, 35464, 16783, 5809, 55261, 34795, 31051,
                12680, 64385, 40181, 23063, 4176, 42503, 58620, 13934, 27001, 41729, 60217, 27935}, -853208445), false)
                ? 1 : 0, 131442393, -1091991549, 1285921799) == 0) {
            return;
        }

        // Full init takes its channel from AppSettings.channelName, not from the meta-data channel
        // that preInit used.
        UMConfigure.init(this,
                getAppKey(),
                AppSettings.channelName,
                UMConfigure.DEVICE_TYPE_PHONE,
                StringEncrypt.r(new int[0], -853208445));

        // AdHelper.initAdsSdk runs only when the ir.du check gives nonzero.
        if (JniBridge.ji(ir.du() ? 1 : 0, -1215171513, -212164461, -1319967223) != 0) {
            AdHelper.initAdsSdk(appContext);
        }
    }

    /**
     * Sets the two static references without any other start-up work; onCreate uses this for the
     * error process and sub-processes.
     */
    public final void registerInstance() { appContext = this; instance = this; }

    /**
     * Reads {@code R.integer.versionCode} from resources and caches the result
     * to avoid redundant lookups on repeated calls.
     */
    public int getVersionCode() {
        // Uses -1 as the unread marker. A resource value of -1 would be read again on every call.
        if (JniBridge.jeq(versionCodeCache, -1, 1208490328, -2079019246, 965018775)) {
            versionCodeCache = appContext.getResources().getInteger(R.integer.versionCode);
        }
        return versionCodeCache;
    }

    /**
     * Returns the UMeng application key, cached after the first non-empty lookup.
     */
    public String getAppKey() {
        // Any non-empty cached key returns at once. Otherwise UrlCenter.umengAppKey is tried first
        // and IdCenter.getUmengAppKey second, and errors from either are ignored.
        if (JniBridge.ji(TextUtils.isEmpty(appKey) ? 1 : 0, -940903024, 1650793727, 1343642546) == 0) {
            return appKey;
        }
        try {
            String fallback = UrlCenter.umengAppKey;
            if (JniBridge.ji(TextUtils.isEmpty(fallback) ? 1 : 0, 624018286, 232961921, -582302158) == 0) {
                appKey = fallback;
            } else {
                String cached = IdCenter.getUmengAppKey();
                if (JniBridge.ji(TextUtils.isEmpty(cached) ? 1 : 0, 1628651934, -1701718315, 236660118) == 0) {
                    appKey = cached;
                }
            }
        } catch (Throwable ignored) {
        }
        // A null key gives the StringEncrypt.r fallback, but an empty key that neither source
        // replaced is returned as it is.
        return JniBridge.jo(appKey, -1366248455, -1290214161, -401480245) != null ? appKey
                : StringEncrypt.r(new int[0], -853208445);
    }

    /** Log device information for debugging. */
    public final void logDeviceInfo() {
        switch (JniBridge.x2(1775261222)) {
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
        // Builds one log line from the device id, package, app name, channel, version code and
        // name, and the Build model, manufacturer, product and brand, each after its own
        // StringEncrypt.r label.
        Logger2.d(StringEncrypt.r(new int[]{13193, 35508, 16792, 5782, 55173, 34724, 31000, 12756, 64510, 40122, 23111,
                        4117, 42569, 58606, 13947, 26985, 41753}, -853208445)
                        + DeviceHelper.getUniqueDeviceId(this) +
                        StringEncrypt.r(new int[]{13193, 35511, 16785, 5780, 55295, 34776, 31103, 12721, 64400, 40155,
                        23082, 4208, 42580, 58606, 13947, 26985, 41753}, -853208445)
                        + AppUtils.getPackageName(appContext) +
                        StringEncrypt.r(new int[]{13193, 35494, 16768, 5767, 55290, 34776, 31093, 12721, 64483, 40122,
                        23111, 4117, 42569, 58606, 13947, 26985, 41753}, -853208445)
                        + appContext.getResources().getString(R.string.app_name) +
                        StringEncrypt.r(new int[]{13193, 35492, 16792, 5782, 55290, 34775, 31101, 12728, 64483, 40122,
                        23111, 4117, 42569, 58606, 13947, 26985, 41753}, -853208445)
                        + getChannel() +
                        StringEncrypt.r(new int[]{13193, 35505, 16788, 5778, 55271, 34768, 31095, 12730, 64385, 40153,
                        23080, 4209, 42540, 58611, 13947, 26985, 41753}, -853208445)
                        + AppUtils.getVersionCode(appContext) +
                        StringEncrypt.r(new int[]{13193, 35505, 16788, 5778, 55271, 34768, 31095, 12730, 64385, 40148,
                        23078, 4216, 42540, 58611, 13947, 26985, 41753}, -853208445)
                        + AppUtils.getVersionName(appContext) +
                        StringEncrypt.r(new int[]{13193, 35498, 16799, 5779, 55281, 34773, 31079, 12730, 64415, 40151,
                        23074, 4104, 42569, 58606, 13947, 26985, 41753}, -853208445)
                        + Build.MODEL +
                        StringEncrypt.r(new int[]{13193, 35498, 16785, 5785, 55265, 34783, 31097, 12727, 64394, 40143,
                        23093, 4208, 42555, 58611, 13947, 26985, 41753}, -853208445)
                        + Build.MANUFACTURER +
                        StringEncrypt.r(new int[]{13193, 35493, 16805, 5822, 55256, 34813, 30998, 12708, 64396, 40149,
                        23075, 4192, 42538, 58522, 13926, 26985, 41753}, -853208445)
                        + Build.PRODUCT +
                        StringEncrypt.r(new int[]{13193, 35493, 16805, 5822, 55256, 34813, 30998, 12726, 64396, 40155,
                        23081, 4209, 42580, 58606, 13947, 26985, 41753}, -853208445)
                        + Build.BRAND +
                        StringEncrypt.r(new int[]{13193}, -853208445));
    }

    // ==================== Instance Methods (Data Ops) ====================

    /**
     * Load persisted settings from SharedPreferences.
     */
    public final void loadStoredSettings() {
        // Opened through this YcApp, because onCreate calls this before any Activity exists.
        SharedPreferences sp = PrefsHelper.getPrefs(this, AppSettings.spName);

        AppSettings.loggedIn = sp.getBoolean(StringEncrypt.r(new int[]{13302, 35476, 16821, 5797, 55275, 34805, 31063, 12691, 64439,
                40180}, -853208445), false);

        AppSettings.nickname = sp.getString(StringEncrypt.r(new int[]{13302, 35476, 16821, 5797, 55258, 34808, 31061, 12689},
                -853208445), StringEncrypt.r(new int[0], -853208445));
        AppSettings.userId = sp.getString(StringEncrypt.r(new int[]{13296, 35471, 16831, 5792, 55275, 34800, 31068}, -853208445),
                StringEncrypt.r(new int[0], -853208445));
        AppSettings.avatar = sp.getString(StringEncrypt.r(new int[]{13285, 35470, 16823, 5794, 55238, 34812, 31053, 12678, 64434},
                -853208445), StringEncrypt.r(new int[0], -853208445));
        // The stored id defaults to -1 when the key is missing.
        AppSettings.storedId = sp.getInt(StringEncrypt.r(new int[]{13270, 35508, 16789, 5765, 55275, 34773, 31095, 12723, 64407,
                40148, 23096, 4193, 42544, 58526, 13854}, -853208445), -1);

        AppSettings.token = sp.getString(StringEncrypt.r(new int[]{13302, 35474, 16825, 5811}, -853208445),
                StringEncrypt.r(new int[0], -853208445));
        AppSettings.deviceToken = sp.getString(StringEncrypt.r(new int[]{13296, 35470, 16823, 5817, 55253, 34797, 31053, 12678, 64443},
                -853208445), StringEncrypt.r(new int[0], -853208445));

        // contains separates a missing key from a stored 0, which a plain getInt default could not
        // do.
        if (JniBridge.ji(sp.contains(StringEncrypt.r(new int[]{13270, 35508, 16789, 5765, 55275, 34762, 31084, 12725,
                64394, 40159}, -853208445)) ? 1 : 0, 293393793, 1742358406, -2093014822) != 0) {
            AppSettings.pendingErrorCode = sp.getInt(StringEncrypt.r(new int[]{13270, 35508, 16789, 5765, 55275, 34762, 31084, 12725, 64394,
                    40159}, -853208445), 0);
        } else {
            AppSettings.pendingErrorCode = null; // null means the key is not stored
        }

        // The endpoint, encryption flag and frame value are read the same way restoreSettings
        // reads them later.
        AppSettings.endpointUrl = sp.getString(StringEncrypt.r(new int[]{13269, 35502, 16768, 5768, 55281, 34775, 31100, 12715, 64394,
                40147, 23082, 4208}, -853208445), StringEncrypt.r(new int[0], -853208445));
        AppSettings.encryptEnabled = sp.getBoolean(StringEncrypt.r(new int[]{13301, 35470, 16800, 5768, 55236, 34812, 31050, 12697, 64447,
                40180, 23042, 4187, 42525}, -853208445), false);

        int savedValue = sp.getInt(StringEncrypt.r(new int[]{13302, 35476, 16821, 5797, 55275, 34800, 31062, 12672,
                64443, 40189, 23061, 4180, 42505}, -853208445), 0);
        if (JniBridge.jo(AppSettings.logLevel, 1575626207, 820057495, -1735228779) != null) {
            AppSettings.logLevel.setAvatarFrame(savedValue);
        }

        // The token is refreshed from the endpoint value read just above.
        UserSession.saveToken(AppSettings.endpointUrl, this);

        // BlurBackgroundCache.preloadBackground runs only when the flag read above is true.
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 688046075, -1253196391, 1775677631) != 0) {
            BlurBackgroundCache.preloadBackground(this);
        }

        Logger2.d(StringEncrypt.r(new int[]{21473, 54250, 3786, 17039, 42242, 59288, 30978, 12756, 64439, 40169, 23089,
                        4188, 42521, 58611}, -853208445)
                        + UserSession.isVipUser()
                        + StringEncrypt.r(new int[]{13231, 35527, 16800, 5810, 55238, 34804, 31065, 12698, 64443,
                        40180, 23059, 4104}, -853208445)
                        + AppSettings.encryptEnabled
                        + StringEncrypt.r(new int[]{13231, 35527, 16774, 5790, 55268, 34758, 31101, 12730, 64410,
                        40133, 23091, 4220, 42532, 58507, 13926}, -853208445)
                        + AppSettings.endpointUrl);
    }

    /**
     * Creates the database lazily with double-checked locking.
     */
    public final AppDatabase getOrCreateDatabase() {
        // The first null check avoids the lock once the database exists. The second, inside the
        // lock, keeps two threads from both creating it. The field is volatile, so a thread that
        // skips the lock sees the finished reference.
        if (JniBridge.jo(database, -1133265188, -260955260, -1181208699) == null) {
            synchronized (this) {
                if (JniBridge.jo(database, 30489722, 487520838, -381258527) == null) {
                    try {
                        database = AppDatabase.getInstance(this);
                    } catch (Exception e) {
                        // A failed creation is logged and leaves the field null, so the next call
                        // tries again.
                        Logger2.d(StringEncrypt.r(new int[]{22259, 59785, 8003, 17610, 36479, 54415, 8201, 48337,
                                64484, 40122}, -853208445) + e.getMessage());
                    }
                }
            }
        }
        return database;
    }

    public volatile AppDatabase database;

    /**
     * A null context falls back to appContext. With neither available, with no meta-data, with an
     * empty value or on any exception, the same fallback text from StringEncrypt.r is returned.
     */
    public static String readChannel(Context context) {
        Context target = JniBridge.jo(context, 982970593, -1225568623, 2046561453) != null
                ? context.getApplicationContext() : appContext;
        if (JniBridge.jo(target, 965305128, -1143387156, 2009700889) == null) {
            return StringEncrypt.r(new int[]{13292, 35475, 16824, 5810, 55238}, -853208445);
        }

        try {
            // The lookup flags come from a ConstEncrypt.a value, and metaData below may be null.
            ApplicationInfo appInfo = target.getPackageManager()
                    .getApplicationInfo(target.getPackageName(), ConstEncrypt.a(-969992708, 867608481));

            Bundle metaData = appInfo.metaData;
            if (JniBridge.jo(metaData, 1161639016, 688263459, -1717397610) != null) {
                String channel = metaData.getString(StringEncrypt.r(new int[]{13270, 35498, 16789, 5785, 55283, 34758,
                        31099, 12732, 64415, 40148, 23081, 4208, 42533}, -853208445));
                if (JniBridge.ji(TextUtils.isEmpty(channel) ? 1 : 0, -1099219115, -1074929329, -200315705) == 0) {
                    // A found channel is trimmed before it is returned.
                    return channel.trim();
                }
            }
        } catch (Exception ignored) {
        }
        return StringEncrypt.r(new int[]{13292, 35475, 16824, 5810, 55238}, -853208445);
    }

    /**
     * Loads the signature library and reports to the error host when the native
     * check refuses to proceed or the check itself throws.
     */
    public static void verifySignature(Context context) {
        // A null context skips loading the library, but the isBlocked check still runs.
        try {
            if (JniBridge.jo(context, 1618425739, 700375384, -1135582194) != null) {
                ensureSignSoLoaded(context, Build.VERSION.SDK_INT);
            }

            // A nonzero result reports to the error host. The method then returns normally, and
            // onCreate carries on.
            if (JniBridge.ji(isBlocked() ? 1 : 0, 742129774, 119326488, -558271061) != 0) {
                SecurityErrorActivity.failFromMainProcess(context,
                        StringEncrypt.r(new int[]{13290, 35465, 16804, 5810, 55251, 34795, 31057, 12672, 64423, 40133,
                        23041, 4180, 42496, 58530, 13886, 26925}, -853208445));
            }
        } catch (Throwable t) {
            // Any Throwable, such as UnsatisfiedLinkError when canProceed has no native binding,
            // is reported with a different reason text than a refusal.
            SecurityErrorActivity.failFromMainProcess(context,
                    StringEncrypt.r(new int[]{13290, 35465, 16804, 5810, 55251, 34795, 31057, 12672, 64423, 40133,
                    23042, 4173, 42506, 58539, 13867, 26941, 41808, 60262, 27972}, -853208445));
        }
    }

    private static native void ensureSignSoLoaded(Context context, int sdkInt);

    public static native void nativeAccessDeniedExit(Context context, String reason);

    /** Prepends a fixed prefix to the trimmed text. */
    public static String formatTag(String msg) {
        // Null becomes the StringEncrypt.r text, so the result always starts with the fixed
        // prefix.
        String trimmed = JniBridge.jo(msg, 1586270317, -137466835, 1557876381) != null ? msg.trim()
                : StringEncrypt.r(new int[0], -853208445);
        return StringEncrypt.r(new int[]{13292, 35457, 16822, 5822, 55255, 34800, 31065, 12696, 64385, 40169, 23054,
                4161, 42508, 58612}, -853208445) + trimmed;
    }

    public static native String nativeLaunchConfigQuery(Context context, String cacheDir, String serverHost, long versionCode);


}
