/*
 * Runs the launch screen: it installs the system splash screen, plays staggered entrance
 * animations, and reads a stored consent flag to choose between the privacy screen and a startup
 * sequence. Work that must wait for the animations goes through runWhenDelayElapsed, which parks
 * one Runnable in pendingAction until onDelayElapsed sets delayElapsed; timeoutRunnable, posted on
 * the decor view, triggers that. The startup sequence runs an account fetch and an ad config fetch
 * side by side, joins them on a shared counter, initializes ads, then shows a banner ad or waits
 * before opening MainActivity and starting a repeating Timer check. Many steps first pass a native
 * switch whose non-zero cases call a failure handler and return early.
 */
package com.video.main;

import android.TimeUtils;
import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.SplashStyler;
import android.PrefsHelper;
import android.ChatManager;
import android.ApiClient;
import android.AppSettings;
import android.Logger2;
import android.AdHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.AppUtils;
import android.BlurBackgroundCache;
import android.ViewAnimations;
import android.UserSession;
import android.ThemeManager;
import android.UserInfoSource;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.AppContextUpdater;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.SessionNotifier;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.google.gson.Gson;
import com.video.R;
import com.video.ad.AdConfigManager;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class Activity_Splash extends AppCompatActivity {

    /**
     * Created together with timerTask in startTimerCheck and cancelled in onDestroy.
     */
    public Timer timer = null;
    public java.util.TimerTask timerTask = null;
    public FrameLayout adContainer;
    /**
     * Handle returned by AdHelper.showBannerAd, kept only so onDestroy can dismiss it.
     */
    public Object adHandle;

    /**
     * Once true it stays true, and from then on runWhenDelayElapsed runs actions at once instead
     * of parking them.
     */
    public boolean delayElapsed;
    /**
     * Holds one action at a time, so a second runWhenDelayElapsed call before the delay ends
     * replaces the first.
     */
    public Runnable pendingAction;
    /**
     * A single instance, so removeCallbacks can cancel every posting of it; postTimeout and
     * onAnimationEnd both post this same object.
     */
    public final Runnable timeoutRunnable = () -> onDelayElapsed();

    /**
     * Static entry point that the timer's tickCheck uses to reach handleConsentFlow on this
     * instance.
     */
    public static void triggerCheck(Activity_Splash splash) {
        splash.handleConsentFlow();
    }

    @Override
    public void attachBaseContext(android.content.Context newBase) {
        // The base context is replaced by ThemeManager's configured one before any of the
        // activity's resources are resolved.
        super.attachBaseContext(ThemeManager.createConfiguredContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager.initActivityTheme(this);
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        // The condition always returns false, so the system splash is not held on screen while the
        // first frame waits.
        splashScreen.setKeepOnScreenCondition(() -> false);
        // The exit listener removes the system splash view only when the native switch returns 0;
        // every other case returns before provider.remove().
        splashScreen.setOnExitAnimationListener(provider -> {
            // Native gate: a non-zero result goes to a failure handler and ends the call.
            switch (JniBridge.x(-1773783041)) {
                case 0:
                    break;
                case 1:
                    RuntimeThrower.fail();
                    return;
                case 2:
                    StateTwoHandler.fail();
                    return;
                case 3:
                    UnsupportedHelper.fail();
                    return;
                default:
                    NonInstantiable.fail();
                    return;
            }
            provider.remove();
        });
        // The skin theme is applied before super.onCreate and setContentView, so the inflated
        // layout picks it up.
        ThemeManager.applySkinTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SplashStyler.applyLogoLayout(this);
        SplashStyler.enableImmersiveMode(this);
        // Cached for showSplashAd, which places the banner in it, and for onDestroy, which empties
        // it.
        adContainer = findViewById(R.id.splash_ad_container);
        // Besides starting the animations, this schedules the timeoutRunnable that eventually sets
        // delayElapsed.
        startSplashAnimations();
        SplashStyler.blockBackPress(this);
        MainActivity.resetPromoShown();
        checkStoredConsent();
    }

    public final void checkStoredConsent() {
        // Reads a boolean from the spName preferences; it is false when the key has never been
        // written.
        boolean storedConsent = PrefsHelper.getPrefs(getApplicationContext(), AppSettings.spName)
                .getBoolean(StringEncrypt.decrypt(new int[]{13189,35552,16871,5849,55221,34691,31011,12776,64489,40093,23167,4152,42607,58516,13830,26897,41833,60241,28023}, 1115834190), false);
        // Posting to the decor view defers the choice until after onCreate returns and the view's
        // message queue runs it.
        getWindow().getDecorView().post(() -> proceedWithConsent(storedConsent));
    }

    public final void proceedWithConsent(boolean isConsentAccepted) {
        // The consent flag goes through JniBridge.ji; the non-zero branch starts loading at once,
        // while the other branch waits for the delay before opening the privacy screen.
        if (JniBridge.ji(isConsentAccepted ? 1 : 0, 1129160135, 817228340, -2040412882) != 0) {
            loadAndProceed();
        } else {
            runWhenDelayElapsed(this::openPrivacyActivity);
        }
    }

    public final void loadAndProceed() {
        // The counter starts at 2, one for each asynchronous step that calls tick: fetchConfig and
        // the AdConfigManager callback.
        AtomicInteger pending = new AtomicInteger(2);
        Runnable tick = () -> onLoadStepDone(pending);
        fetchConfig(tick);

        // When the native switch returns non-zero, the callback returns before tick.run, so this
        // step is never counted.
        AdConfigManager.fetchConfig(success -> {
            switch (JniBridge.x(-1896809895)) {
                case 0:
                    break;
                case 1:
                    RuntimeThrower.fail();
                    return;
                case 2:
                    StateTwoHandler.fail();
                    return;
                case 3:
                    UnsupportedHelper.fail();
                    return;
                default:
                    NonInstantiable.fail();
                    return;
            }
            // The success flag goes through JniBridge.ji; a zero result only logs, and the step
            // still counts as done.
            if (JniBridge.ji(success ? 1 : 0, -1590028433, -1215808832, -483680398) == 0) {
                Logger2.log(StringEncrypt.decrypt(new int[]{27883, 54976, 9073, 17769, 35235, 54203, 9808, 24815, 41607, 4567, 42243, 31970, 54057, 33674, 24835, 5682, 63497, 35191, 62362, 8926, 49074, 26139}, 1115834190));
            }
            tick.run();
        });
        // This startup load is not tied to the counter and does not hold back proceedToStart.
        AdConfigManager.loadStartupConfig();
    }

    public final void onLoadStepDone(AtomicInteger pending) {
        // decrementAndGet is atomic, so both callbacks count correctly even if they arrive on
        // different threads. Example: 2 becomes 1 after the first callback and 0 after the second,
        // and each result is passed to JniBridge.ji to decide whether to go on.
        if (JniBridge.ji(pending.decrementAndGet(), -131553872, -941737051, -898683704) == 0) {
            // Hands over to the main thread because either callback may finish off it.
            runOnUiThread(this::proceedToStart);
        }
    }

    public final void fetchConfig(Runnable onDone) {
        switch (JniBridge.x(2116411898)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // The emptiness of AppSettings.deviceModel goes through JniBridge.ji; the non-zero branch
        // completes this step without any network call.
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, 1926193553, 828933513, -1237428539) != 0) {
            onDone.run();
            return;
        }
        // Every path through this listener calls onDone exactly once, so the counter in
        // loadAndProceed always receives this step's tick.
        new ApiClient().fetchAccountAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                try {
                    // An expired response is passed to logoutIfExpired and ends the step before
                    // any JSON parsing.
                    if (JniBridge.ji(UserSession.isExpiredResponse(response) ? 1 : 0, -1832474162, -72633282, -1661685971) != 0) {
                        UserSession.logoutIfExpired(Activity_Splash.this, response);
                        onDone.run();
                        return;
                    }
                    // A malformed response makes Gson throw; the catch below logs the message, and
                    // onDone still runs after it.
                    UserInfoSource currentUserInfoSource = new Gson().fromJson(response, UserInfoSource.class);
                    if (JniBridge.jo(currentUserInfoSource, 930985990, -176461683, 933192278) != null
                            && JniBridge.jo(currentUserInfoSource.getUserInfo(), 884699319, 1974680196, -1265501970) != null) {
                        // The parsed user info is stored in AppSettings.logLevel and then passed,
                        // in order, to the background preload, session save, user apply, context
                        // update and notifier.
                        AppSettings.logLevel = currentUserInfoSource.getUserInfo();
                        BlurBackgroundCache.preloadBackground(getApplicationContext(), true);
                        UserSession.saveLoginResult(currentUserInfoSource.getUserInfo(),Activity_Splash.this);
                        UserSession.applyUser(currentUserInfoSource.getUserInfo());
                        AppContextUpdater.update(getApplicationContext(), currentUserInfoSource.getUserInfo(), null);
                        SessionNotifier.dispatch(null);
                    }
                } catch (Exception e) {
                    Logger2.log(StringEncrypt.decrypt(new int[]{33335, 15828, 49597, 38328, 22431, 11544, 51451, 42713, 32324, 8240, 13017, 62868, 17362}, -1345784722) + e.getMessage());
                }
                onDone.run();
            }

            @Override
            public void fail(int i, String s) {
                // UserSession.isAllowed judges the error code; depending on that result the
                // session is logged out, and the step then completes either way with the message
                // logged.
                if (JniBridge.ji(UserSession.isAllowed(i) ? 1 : 0, -782828709, 51381377, 668945671) != 0) {
                    UserSession.logout(Activity_Splash.this);
                }
                Logger2.log(StringEncrypt.decrypt(new int[]{33335, 15828, 49597, 30907, 24173, 11544, 51451, 42713, 32324, 8240, 13017, 62868, 17362}, -1345784722) + s);
                onDone.run();
            }
        });
    }

    public final void proceedToStart() {
        // The ad SDK is initialized before postStartOnUi so that showSplashAd can later use it.
        AdHelper.initAdSdkIfEnabled(this);
        postStartOnUi();
    }

    public final void postStartOnUi() {
        switch (JniBridge.x2(-1735236327)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // postStartOnUi is reached from the main thread through proceedToStart, so runOnUiThread
        // runs onReadyToShowAd right away instead of queueing it.
        runOnUiThread(this::onReadyToShowAd);
    }

    public final void onReadyToShowAd() {
        switch (JniBridge.x(154389930)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // The ad waits for delayElapsed so that it never appears before the entrance animation's
        // timeout has fired.
        runWhenDelayElapsed(this::showSplashAd);
    }

    public final void postTimeout(View decorView, long delay) {
        decorView.postDelayed(timeoutRunnable, delay);
    }

    public final void onDelayElapsed() {
        // The guard on delayElapsed lets the body run once; later postings of timeoutRunnable find
        // it already set.
        if (JniBridge.ji(delayElapsed ? 1 : 0, 174190488, 1007697882, -1008180577) == 0) {
            delayElapsed = true;
            // Drops the other still-queued posting of timeoutRunnable, because both postTimeout
            // and onAnimationEnd post it.
            getWindow().getDecorView().removeCallbacks(timeoutRunnable);
            Runnable work = pendingAction;
            // Cleared before running, so the parked action cannot run a second time.
            pendingAction = null;
            // The action is skipped when none was parked or when the activity is already
            // finishing.
            if (JniBridge.jo(work, 995217462, 1398282355, -1651475816) != null
                    && JniBridge.ji(isFinishing() ? 1 : 0, -1355247925, -2033763844, -597293590) == 0) {
                work.run();
            }
        }
    }

    public final void runWhenDelayElapsed(Runnable action) {
        if (JniBridge.ji(delayElapsed ? 1 : 0, 1709503700, -181033746, 1699275495) != 0) {
            action.run();
        } else {
            pendingAction = action;
        }
    }

    public final void runWhenReady() {
        switch (JniBridge.x1(1610275110)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // A DelayedTask opens MainActivity once a decoded delay has passed.
        new com.zj.ads.DelayedTask(ConstEncrypt.decryptLong(4965033733117701201L, 2555863274010072372L), this::openMainActivity);
    }

    public final void showSplashAd() {
        // Reads the same consent key as checkStoredConsent; one branch of JniBridge.ji skips the
        // ad and goes straight to runWhenReady.
        if (JniBridge.ji(PrefsHelper.getPrefs(getApplicationContext(), AppSettings.spName).getBoolean(StringEncrypt.decrypt(new int[]{13189,35552,16871,5849,55221,34691,31011,12776,64489,40093,23167,4152,42607,58516,13830,26897,41833,60241,28023}, 1115834190), false) ? 1 : 0,
                1867883079, -2105336126, 407834200) == 0) {
            runWhenReady();
            return;
        }
        // No ad is attached to an activity that is finishing.
        if (JniBridge.ji(isFinishing() ? 1 : 0, -1562827619, -121637559, -1342217463) != 0) {
            return;
        }
        // runWhenReady is handed over as the callback for when the banner ends, so the flow
        // continues to MainActivity from there.
        adHandle = AdHelper.showBannerAd(this, adContainer, this::runWhenReady, SplashStyler.createSplashRunnable(this));
    }

    public void startTimerCheck() {
        // Records a baseline timestamp for the background branch of tickCheck; Long.parseLong
        // throws NumberFormatException if the string is not a plain number.
        AppSettings.sessionTimeout = Long.parseLong(TimeUtils.currentTimestamp());
        // Creates the Timer only while timerTask is null, so repeated calls do not stack timers.
        if (JniBridge.jo(timerTask, 568645717, 1267963390, -1611726986) == null) {
            timer = new Timer();
            timerTask = new java.util.TimerTask() {
                public final void tickCheck() {
                    switch (JniBridge.x(-1225264258)) {
                        case 0:
                            break;
                        case 1:
                            RuntimeThrower.fail();
                            return;
                        case 2:
                            StateTwoHandler.fail();
                            return;
                        case 3:
                            UnsupportedHelper.fail();
                            return;
                        default:
                            NonInstantiable.fail();
                            return;
                    }
                    // Both flags are read before the early exit below.
                    int isAppInForeground = AppUtils.isAppInForeground(Activity_Splash.this) ? 1 : 0;
                    int isInstalled = AdHelper.isPackageInstalled(Activity_Splash.this) ? 1 : 0;
                    // The tick does nothing when crashReporting or debugEnabled passes
                    // JniBridge.ji as non-zero.
                    if (JniBridge.ji(AppSettings.crashReporting ? 1 : 0, -1483672885, -1051320108, -1822465854) != 0
                            || JniBridge.ji(AppSettings.debugEnabled ? 1 : 0, -1750028340, 446761145, 2022184360) != 0) {
                        return;
                    }
                    if (JniBridge.ji(isAppInForeground, 1411130148, -1290598531, 311858820) != 0) {
                        // In the foreground, maxRetryCount is lowered by one per tick while it is
                        // positive and the install check gives 0. Example: 3, 2, 1, 0, after which
                        // it stays at 0.
                        if (AppSettings.maxRetryCount > 0 && JniBridge.ji(isInstalled, 478635, -2090336513, 1996030345) == 0) {
                            AppSettings.maxRetryCount--;
                        }
                    } else {
                        int retries = AppSettings.maxRetryCount;
                        // In the background, a count that is not negative and passes the
                        // comparison with 3 triggers the check at once; otherwise the check runs
                        // only when the value JniBridge.v gives for now and sessionTimeout reaches
                        // maxRetryCount.
                        if (retries >= 0 && !JniBridge.jgt(retries, 3, -1318423690, 2063783935, 1072764500)) {
                            triggerCheck(Activity_Splash.this);
                        } else if (JniBridge.v(Long.parseLong(TimeUtils.currentTimestamp()), AppSettings.sessionTimeout) >= AppSettings.maxRetryCount) {
                            Logger2.log(StringEncrypt.decrypt(new int[]{30073, 52698, 1726, 23190, 37082, 50104, 63779}, -1793868604));
                            triggerCheck(Activity_Splash.this);
                        }
                        // Every background tick resets the retry count and the baseline timestamp,
                        // whether or not a check was triggered.
                        AppSettings.maxRetryCount = ConstEncrypt.decryptInt(-1442959742, 1550294115);
                        AppSettings.sessionTimeout = Long.parseLong(TimeUtils.currentTimestamp());
                    }
                }

                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's own thread, so tickCheck is moved to
                    // the main thread, where it reads activity state and changes the AppSettings
                    // fields.
                    runOnUiThread(this::tickCheck);
                }
            };
            long unit = ConstEncrypt.decryptLong(-308460309578497202L, -7194721134336675438L);
            // The first delay and the period come from decoded longs, and the period is one
            // decoded value multiplied by unit.
            timer.schedule(timerTask, ConstEncrypt.decryptLong(8797756845341582613L, 2128231173481109448L),
                    ConstEncrypt.decryptLong(4025030997810534556L, 5783993669807204777L) * unit);
        }
    }

    public final void openPrivacyActivity() {
        ThemeManager.refreshNightMode(getApplicationContext());
        startActivity(new Intent(this, PrivacyActivity.class));
        // finish removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }

    public final void openMainActivity() {
        switch (JniBridge.x1(392147820)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // Skips the navigation when the activity is already finishing.
        if (JniBridge.ji(isFinishing() ? 1 : 0, -326176987, 216304755, 368300427) != 0) {
            return;
        }
        ThemeManager.refreshNightMode(getApplicationContext());
        // The timer is started just before finish; onDestroy cancels it and clears both timer
        // fields.
        startTimerCheck();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final void handleConsentFlow() {
        // Returns at once unless ChatManager.isAppEnabled passes JniBridge.ji.
        if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, -656667180, -836618212, -479754475) == 0) {
            return;
        }
        if (JniBridge.ji(AppSettings.initialized ? 1 : 0, 1310554454, 1369547120, -366646533) != 0) {
            return;
        }
        // The flag is set before initialize runs, so later timer ticks return at the check above
        // instead of running the setup again.
        AppSettings.initialized = true;
        boolean allowed = new ChatManager(StringEncrypt.decrypt(new int[]{13188, 35583, 16861, 5841, 55183, 34706, 31010, 12793, 64467, 40092}, 1115834190)).initialize();
        // The result of initialize goes through JniBridge.ji, and the non-zero branch opens the
        // settings activity.
        if (JniBridge.ji(allowed ? 1 : 0, 1150770190, 1271871351, -87959132) != 0) {
            AdHelper.openSettingsActivity(this);
        }
    }

    public final void startSplashAnimations() {
        float offsetDp = ConstEncrypt.decryptFloat(85597656, -1312575739);
        float density = getResources().getDisplayMetrics().density;
        // Converts the decoded dp offset to pixels. Example: 24 dp at density 2.0 gives 48 px of
        // starting downward shift for the text views.
        float offset = offsetDp * density;

        int[] haloIds = {R.id.v_splash_halo, R.id.v_splash_halo_inner};
        // Loops over the two halo ids; a missing view is skipped rather than failing.
        for (int i = 0; !JniBridge.jge(i, 2, 582574512, -2134016654, 1475194399); i++) {
            View halo = findViewById(haloIds[i]);
            if (JniBridge.jo(halo, 926455147, 1882190353, -1299262041) != null) {
                halo.setAlpha(0.0F);
                halo.setScaleX(ConstEncrypt.decryptFloat(-1610875577, 1431403689));
                halo.setScaleY(ConstEncrypt.decryptFloat(-687422669, 497828573));
                halo.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F)
                        .setDuration(ConstEncrypt.decryptLong(1602439935262196297L, 8188130598174175900L))
                        .setInterpolator(new DecelerateInterpolator(ConstEncrypt.decryptFloat(693978899, -486000381)))
                        .start();
            }
        }

        View mascot = findViewById(R.id.iv_splash_mascot);
        View shadow = findViewById(R.id.v_splash_shadow);
        if (JniBridge.jo(mascot, 1271302947, 1056140744, -2136189898) != null) {
            // The mascot's slide and the shadow's scale start together after a decoded delay; the
            // shadow reference is passed as it was looked up.
            mascot.postDelayed(() -> {
                ViewAnimations.slideIn(mascot, ConstEncrypt.decryptFloat(-681096117, 1650392726), ConstEncrypt.decryptLong(-7856369826585910392L, -763493725159138867L));
                ViewAnimations.scaleIn(shadow, ConstEncrypt.decryptLong(-957555182638562533L, -7698618349103138466L));
            }, ConstEncrypt.decryptLong(-8265604436007978947L, -1525106972087531268L));
        }
        if (JniBridge.jo(shadow, 967945048, 98969358, -909230453) != null) {
            shadow.setAlpha(0.0F);
            // The shadow's fade uses its own start delay and duration, separate from the scale in
            // the mascot runnable.
            shadow.animate().alpha(1.0F)
                    .setStartDelay(ConstEncrypt.decryptLong(-3191790623972552497L, -5464154346798701802L))
                    .setDuration(ConstEncrypt.decryptLong(5885635374909506519L, 3905445460511158310L))
                    .start();
        }

        int[] sparkIds = {
                R.id.iv_splash_spark_1,
                R.id.iv_splash_spark_2,
                R.id.iv_splash_spark_3,
                R.id.iv_splash_spark_4
        };
        // Each of the four sparks starts after a base delay plus its index times a step. Example:
        // with a base of 100 and a step of 80 they begin at 100, 180, 260 and 340 ms.
        for (int s = 0; !JniBridge.jge(s, 4, -2049370083, 791356977, 1600883953); s++) {
            View spark = findViewById(sparkIds[s]);
            if (JniBridge.jo(spark, 1901027834, 591749379, -1483492828) != null) {
                long sparkBase = ConstEncrypt.decryptLong(-8018389274927640599L, -637291555354609432L);
                long index = s;
                final long finalDelay = sparkBase + JniBridge.w(index, ConstEncrypt.decryptLong(-1674590978207678926L, -8116120240841896547L));
                spark.setAlpha(0.0F);
                spark.setScaleX(ConstEncrypt.decryptFloat(139356338, -1018280971));
                spark.setScaleY(ConstEncrypt.decryptFloat(1254180369, -2118029994));
                spark.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F)
                        .setStartDelay(ConstEncrypt.decryptLong(-1533398169610333528L, -8275555931958419147L)
                                + index * ConstEncrypt.decryptLong(1423788501495159682L, 8384937099228227845L))
                        .setDuration(ConstEncrypt.decryptLong(-7231149357668793198L, -271662676042434777L))
                        .setInterpolator(new OvershootInterpolator(ConstEncrypt.decryptFloat(85439327, -1328676478)))
                        .withEndAction(() -> ViewAnimations.scaleIn(spark, finalDelay))
                        .start();
            }
        }

        int[] textIds = {R.id.tv_splash_wordmark, R.id.tv_splash_tagline, R.id.tv_splash_site};
        View decorView = getWindow().getDecorView();
        int siteReached = 0;
        // The three text views rise and fade in with a start delay that grows with t, built
        // through JniBridge.u.
        for (int t = 0; !JniBridge.jge(t, 3, 38352509, 292655887, -425650257); t++) {
            View textView = findViewById(textIds[t]);
            if (JniBridge.jo(textView, 1463455723, -35217757, 1598399381) != null) {
                textView.setAlpha(0.0F);
                textView.setTranslationY(offset);
                ViewPropertyAnimator anim = textView.animate().alpha(1.0F).translationY(0.0F)
                        .setStartDelay(JniBridge.u(ConstEncrypt.decryptLong(-6962227403982881828L, -504925612288931835L),
                                t * ConstEncrypt.decryptLong(-7228872384465639561L, -273887139042503184L)))
                        .setDuration(ConstEncrypt.decryptLong(-5377587145111859311L, -3260061600178029520L))
                        .setInterpolator(new DecelerateInterpolator());
                // Only the site text gets the end action, and siteReached records that it exists
                // so that the timeout below can choose its extra delay.
                if (JniBridge.jeq(textIds[t], R.id.tv_splash_site, 1192064464, -2088403436, 823245081)) {
                    anim.withEndAction(() -> onAnimationEnd(decorView));
                    siteReached = 1;
                }
                anim.start();
            }
        }
        long timeoutBase = ConstEncrypt.decryptLong(3445252367047812788L, 5210920967406932853L);
        long extraKey;
        long extraSalt;
        // siteReached selects which pair of decoded values is added to the base timeout.
        if (JniBridge.ji(siteReached, -545962751, -1780272006, -1089485914) != 0) {
            extraKey = -7657111186941720412L;
            extraSalt = -998833517809698783L;
        } else {
            extraKey = 7020126159893775977L;
            extraSalt = 500858644758066356L;
        }
        long timeoutDelay = JniBridge.u(timeoutBase, ConstEncrypt.decryptLong(extraKey, extraSalt));
        // The timeout is posted from a later message, so it is scheduled after the current layout
        // pass.
        decorView.post(() -> postTimeout(decorView, timeoutDelay));
    }

    public final void onAnimationEnd(View decorView) {
        switch (JniBridge.x1(956740071)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        // Posts timeoutRunnable a second time with its own delay; onDelayElapsed removes whichever
        // posting remains once it has run.
        decorView.postDelayed(timeoutRunnable, ConstEncrypt.decryptLong(2191380827041526394L, 8788298053966676815L));
        YcApp.initOnDelay();
    }

    @Override
    public void onResume() {
        switch (JniBridge.x1(-1404359143)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.fail();
                return;
            case 2:
                StateTwoHandler.fail();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.fail();
                return;
        }
        super.onResume();
        // Immersive mode is applied again on every resume.
        SplashStyler.enableImmersiveMode(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timeout so that onDelayElapsed does not run on a destroyed activity.
        getWindow().getDecorView().removeCallbacks(timeoutRunnable);
        if (JniBridge.jo(adHandle, 1186205465, -1615103008, 748078628) != null) {
            // The ad is dismissed and its handle cleared, so it is not dismissed twice.
            AdHelper.dismissAd(adHandle);
            adHandle = null;
        }
        if (JniBridge.jo(adContainer, 394493510, -2060258280, 1730689155) != null) {
            adContainer.removeAllViews();
        }
        if (JniBridge.jo(timer, -362771053, -12750338, -524005712) != null) {
            // cancel stops future runs and purge removes the cancelled tasks from the timer's
            // queue.
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (JniBridge.jo(timerTask, 1131175258, 2125649873, -934856618) != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
