/*
 * Shows a pause screen over a video player: the overlay fades in, the video container shrinks
 * toward its bottom-right corner into a mini card, and an ad, a logo image and a continue chip are
 * placed around it. tryShowPause opens the screen, sets the visible flag, then posts layout and ad
 * loading so they run once views have sizes; on the native-ad path a main-thread Handler keeps
 * reloading the ad after random delays for as long as the screen stays visible. dismiss,
 * ifVisibleHide and onPauseClick close it by animating the video back and finish in
 * showPauseState, while resetbeforeog clears everything at once without animating. The flags
 * visible and animating, plus scale, adLoadCount and attempts, are shared by every step, and the
 * delayed callbacks re-check visible because the screen may close before they run.
 */
package android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import com.video.ad.AdViewHelper;
import com.video.ad.CustomAdConfig;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Works directly on views handed in by the caller; its Handler is bound to the main looper, so the
 * delayed refreshes run on the UI thread, where the view calls in this class belong.
 */
public final class PauseAdController {

    /**
     * When a pause opens, onOpen, onReset and setActive(true) are called in that order; isEnabled
     * is consulted by canShowPause, onResume comes from the continue chip, onClose only after a
     * hide animation finishes, and setActive(false) from notifyListenerActive.
     */
    public interface PauseListener {
        boolean isEnabled();

        void setActive(boolean active);

        void onOpen();

        void onResume();

        void onClose();

        void onReset();
    }

    public final Activity activity;
    public final PlayerView playerView;
    /**
     * This view is scaled and moved during a pause; the continue chip is added inside it only when
     * it is a FrameLayout.
     */
    public final View videoContainer;
    public final View miniPlayerCard;
    /**
     * Fades in and out with the pause screen; the ad container and logo are added to it only when
     * it is a FrameLayout.
     */
    public final View overlayView;
    /**
     * Native ad host; on the native path it is moved into adContainer, and restoreAdHost puts it
     * back into the overlay at index 0.
     */
    public final FrameLayout adHost;
    public final View adSlot;
    public final android.widget.TextView actionButton;
    public final NativeAdManager adLoader = new NativeAdManager();
    /**
     * Posting through the main looper keeps the delayed ad refreshes on the thread that owns the
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    public PauseListener listener;
    /**
     * Run when a pause opens, when a hide starts and on reset.
     */
    @Nullable
    public Runnable finishAction;
    /**
     * Built lazily by layoutMiniAd and dropped by restoreAdHost, so each new pause builds a fresh
     * container.
     */
    @Nullable
    public android.widget.FrameLayout adContainer;
    /**
     * Exists only on the custom pause-ad path; restoreAdHost clears it, and loadPauseAd waits
     * until it exists.
     */
    @Nullable
    public android.widget.ImageView pauseAdImage;
    /**
     * Created once by layoutMiniAdImage and then reused across pauses.
     */
    @Nullable
    public ImageView miniAdView;
    @Nullable
    public View continueChip;

    /**
     * Set in tryShowPause before anything is posted and cleared at the start of animateHide or in
     * resetbeforeog; posted and delayed callbacks check it so that they do nothing after a close.
     */
    public boolean visible;
    /**
     * True while the shrink or the hide animation runs; tryShowPause will not open a new pause
     * while it is set.
     */
    public boolean animating;
    /**
     * Number of native ad loads in the current pause; tryShowPause resets it and scheduleRetry
     * stops rescheduling once it reaches its limit.
     */
    public int adLoadCount;
    /**
     * Time of the last open, on the elapsedRealtime clock, read by isCooldownActive.
     */
    public long pauseStartTime;
    /**
     * Factor applied to the video container; the continue chip is scaled by its inverse, and
     * resetVideoTransform sets it back to 1.
     */
    public float scale = 1f;
    /**
     * Counts how many times layoutPauseView has been re-posted while sizes were still zero.
     */
    public int attempts;

    /**
     * Kept as one instance so that removeCallbacks can cancel exactly the pending refresh.
     */
    public final Runnable showRunnable = this::refreshAd;

    public PauseAdController(
            Activity activity,
            PlayerView playerView,
            View videoContainer,
            View miniPlayerCard,
            View overlayView,
            FrameLayout adHost,
            View adSlot,
            android.widget.TextView actionButton
    ) {
        this.activity = activity;
        this.playerView = playerView;
        this.videoContainer = videoContainer;
        this.miniPlayerCard = miniPlayerCard;
        this.overlayView = overlayView;
        this.adHost = adHost;
        this.adSlot = adSlot;
        this.actionButton = actionButton;
        // The action button may be absent; when it is present, a click on it goes to onPauseClick,
        // which closes the pause screen.
        if (JniBridge.jo(actionButton, -1916672404, -2110429869, -93507102) != null) {
            actionButton.setOnClickListener(this::onPauseClick);
        }
    }

    public void setListener(@Nullable PauseListener listener) {
        this.listener = listener;
    }

    public void setFinishAction(@Nullable Runnable finishAction) {
        this.finishAction = finishAction;
    }

    /**
     * Reports visible, which turns false at the very start of a hide, so it is already false while
     * the hide animation is still running.
     */
    public boolean isPaused() {
        return visible;
    }

    /**
     * A missing or disabled listener blocks the pause; after that, an enabled custom pause ad
     * allows it outright, and otherwise ChatManager decides.
     */
    public boolean canShowPause() {
        PauseListener l = listener;
        if (JniBridge.jo(l, -1544877557, 858529858, 1700698260) == null
                || JniBridge.ji(l.isEnabled() ? 1 : 0, 558043470, 442377088, -830177261) == 0) {
            return false;
        }
        if (JniBridge.ji(CustomAdConfig.isEnabled(CustomAdConfig.Slot.PAUSE) ? 1 : 0, 1672034211, 1414464025,
                -1031829657) != 0) {
            return true;
        }
        // The same int array and seed are passed to adLoader.setup in loadPauseAd, so both calls
        // work with one key.
        return ChatManager.canShow(StringEncrypt.r(new int[]{23495, 58047, 10629, 32410, 49097, 61379, 4458,
                22959, 37784, 62659, 12850, 30837, 52788, 35989, 24065}, 668374153));
    }

    public void tryShowPause() {
        // Native check: only result 0 continues.
        switch (JniBridge.x(-1819786664)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        // Opening stops here on the results for canShowPause, visible, animating and the cooldown,
        // so a second call while a pause is open or still animating does nothing.
        if (JniBridge.ji(canShowPause() ? 1 : 0, -1214568105, -816358432, -1923760022) == 0
                || JniBridge.ji(visible ? 1 : 0, 675192531, -2040430608, 1539724286) != 0
                || JniBridge.ji(animating ? 1 : 0, -1407174, 1864789934, 1700092489) != 0
                || JniBridge.ji(isCooldownActive() ? 1 : 0, -1725451829, -282298453, -2087553859) != 0) {
            return;
        }

        // visible must be set before the posts below, because layoutPauseView and loadPauseAd
        // return at once without it.
        visible = true;
        adLoadCount = 0;
        // Recording the open time here starts the cooldown window that isCooldownActive measures.
        pauseStartTime = SystemClock.elapsedRealtime();
        runFinishAction();

        PauseListener l = listener;
        if (JniBridge.jo(l, 814867567, -961075006, 62881392) != null) {
            l.onOpen();
            l.onReset();
            l.setActive(true);
        }

        // The player controller is disabled so that it cannot reappear over the overlay during the
        // pause.
        hideControls();
        // INVISIBLE keeps the host's layout space while it stays hidden until onNativeAdLoaded
        // makes it visible.
        adHost.setVisibility(View.INVISIBLE);
        overlayView.setVisibility(View.VISIBLE);
        // Alpha is set to 0 before animating, so the fade always starts from transparent even if
        // an earlier fade was cut short.
        overlayView.setAlpha(0f);
        overlayView.animate().alpha(1f)
                .setDuration(ConstEncrypt.b(-5841423332228034990L, -3931625254991479105L)).start();
        if (JniBridge.jo(actionButton, -5486486, 2073412433, 1906325990) != null) {
            actionButton.setVisibility(View.VISIBLE);
        }
        // Raises the mini card while the video is shrunk; resetVideoTransform sets the elevation
        // back to 0.
        miniPlayerCard.setElevation(dpToPx(ConstEncrypt.c(1568980563, -383972210)));
        attempts = 0;
        layoutMiniAd();
        // layoutPauseView and loadPauseAd are posted so that they run after a layout pass, when
        // widths and heights are known; layoutMiniAd re-posts itself if the root width is still 0.
        videoContainer.post(this::layoutPauseView);
        adHost.post(this::loadPauseAd);

        // Only the native path is refreshed on a timer; a custom image is bound once in
        // loadPauseAd.
        if (JniBridge.ji(CustomAdConfig.isEnabled(CustomAdConfig.Slot.PAUSE) ? 1 : 0, -410281966, -379852377,
                -79051928) == 0) {
            scheduleRetry();
        }
    }

    /**
     * Closes without showing the player controls, and only when the visible check or the overlay's
     * visibility check passes.
     */
    public void ifVisibleHide() {
        if (JniBridge.ji(visible ? 1 : 0, -1857157932, 1605952686, 997151399) != 0
                || JniBridge.ji(overlayView.getVisibility(), 55637910, 1401966422, -1520891363) == 0) {
            cancelPendingShow();
            releaseAdLoader();
            animateHide(false);
        }
    }

    /**
     * Closes the pause screen with an animation and shows the player controls afterwards.
     */
    public void dismiss() {
        cancelPendingShow();
        releaseAdLoader();
        animateHide(true);
    }

    /**
     * Restores everything at once without animating: the video transform, ad host, overlay and
     * buttons; unlike the animated close, it never calls the listener's onClose.
     */
    public void resetbeforeog() {
        cancelPendingShow();
        releaseAdLoader();
        resetVideoTransform();
        resetViews();
        // The host's visibility is set before restoreAdHost, which may put it back into the
        // overlay.
        adHost.setVisibility(ConstEncrypt.a(-1890349540, 2060074185));
        restoreAdHost();
        overlayView.setVisibility(ConstEncrypt.a(772220614, -610364397));
        visible = false;
        animating = false;
        runFinishAction();
        if (JniBridge.jo(actionButton, 523133417, 536844821, -179812063) != null) {
            actionButton.setVisibility(ConstEncrypt.a(652663176, -746624163));
        }
        notifyListenerActive();
    }

    /**
     * There is never a cooldown while the custom pause ad is enabled; otherwise one is active when
     * pauseStartTime is past a threshold and less time than the window has passed since it.
     */
    public final boolean isCooldownActive() {
        if (JniBridge.ji(CustomAdConfig.isEnabled(CustomAdConfig.Slot.PAUSE) ? 1 : 0, 1055290191, 420495283,
                -764412383) != 0) {
            return false;
        }
        return pauseStartTime > ConstEncrypt.b(-3060183699210345061L, -5613986630274001082L)
                && SystemClock.elapsedRealtime() - pauseStartTime
                < ConstEncrypt.b(-2527010840181236803L, -4940071918667166096L);
    }

    public final void scheduleRetry() {
        // Any pending refresh is removed first, so at most one refresh is ever waiting on the
        // handler.
        handler.removeCallbacks(showRunnable);

        // The chain stops when the pause screen is closed or when adLoadCount no longer passes the
        // limit check.
        if (JniBridge.ji(visible ? 1 : 0, -1547787967, 755134361, 2066054149) == 0
                || !JniBridge.jlt(adLoadCount, ConstEncrypt.a(-1699023069, 1864582644), 551875436, -1854430238,
                1141563987)) {
            return;
        }

        long randomRange = ConstEncrypt.b(-4293084607188789999L, -6632410753380292116L);
        long baseDelay = ConstEncrypt.b(3151839775443103114L, 5486090608036696439L);
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // ThreadLocalRandom.nextLong(bound) returns a value from 0 up to but not including bound
        // and throws IllegalArgumentException when bound is not positive, so the delay ranges from
        // baseDelay to just under baseDelay plus the bound.
        long delay = baseDelay
                + random.nextLong(randomRange + ConstEncrypt.b(2654975198974150180L, 4847925044577973496L));

        handler.postDelayed(showRunnable, delay);
    }

    /**
     * Runs from the handler: while the pause screen is visible it loads another ad and schedules
     * the next refresh, and the chain ends when scheduleRetry's guard fails.
     */
    public final void refreshAd() {
        // Native check: only result 0 continues.
        switch (JniBridge.x2(-362780499)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        if (JniBridge.ji(visible ? 1 : 0, 669971046, -1061153887, 314004250) != 0) {
            loadPauseAd();
            scheduleRetry();
        }
    }

    public final void loadPauseAd() {
        if (JniBridge.ji(visible ? 1 : 0, 1099943246, -1946200463, 1072245218) == 0) {
            return;
        }

        // layoutMiniAd runs first so that adContainer, and on the custom path pauseAdImage, exist
        // before the ad is bound.
        layoutMiniAd();
        if (JniBridge.ji(CustomAdConfig.isEnabled(CustomAdConfig.Slot.PAUSE) ? 1 : 0, -1888932183, 1254927268,
                809252816) != 0) {
            // pauseAdImage is created only once layoutMiniAd knows the root width, so this call
            // re-posts itself until the image exists.
            if (JniBridge.jo(pauseAdImage, 1928460765, -25833535, 2031977665) == null) {
                overlayView.post(this::loadPauseAd);
                return;
            }

            CustomAdConfig.AdItem config = CustomAdConfig.getAd(CustomAdConfig.Slot.PAUSE);
            AdViewHelper.loadImageInto(pauseAdImage, config.imageUrl);
            AdViewHelper.bindClickListener(pauseAdImage, activity, config.linkUrl);
            // The image is shown instead of the native host, so the host stays hidden.
            adHost.setVisibility(View.INVISIBLE);
            return;
        }

        // adLoadCount is updated through JniBridge.f before each native load, and scheduleRetry
        // compares it against its limit.
        adLoadCount = JniBridge.f(adLoadCount, 1);
        adLoader.setup(activity, AdPlacements.PAUSE,
                StringEncrypt.r(new int[]{23495, 58047, 10629, 32410, 49097, 61379, 4458, 22959, 37784, 62659,
                        12850, 30837, 52788, 35989, 24065}, 668374153),
                adHost, adSlot, new NativeAdManager.AdStateCallback() {
                    @Override
                    public void onAdShown() {
                    }

                    @Override
                    public void onAdClosed() {
                        // Closing the native ad closes the whole pause screen and shows the player
                        // controls.
                        dismiss();
                    }

                    @Override
                    public void onNativeAdLoaded() {
                        // A load can finish after the pause screen closed; the visible check then
                        // keeps the host hidden.
                        if (JniBridge.ji(visible ? 1 : 0, 476374988, 1933453573, -1698464748) != 0) {
                            adHost.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdRendered() {
                    }
                }, false);
    }

    public final void onPauseClick(View ignored) {
        // Native check: only result 0 continues.
        switch (JniBridge.x(-1770877524)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        dismiss();
    }

    public final void hideControls() {
        // Native check: only result 0 continues.
        switch (JniBridge.x1(1366263497)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        // Any running fade is cancelled and alpha set to 0, so the controller cannot show through;
        // setControllerShown and setControllerHidden set alpha back to 1.
        View controller = playerView.findViewById(com.video.R.id.exo_controller);
        if (JniBridge.jo(controller, -1840561758, 260343826, 1750498157) != null) {
            controller.animate().cancel();
            controller.setAlpha(0f);
            controller.setVisibility(ConstEncrypt.a(1250022421, -1088919872));
        }
        // Turning off the controller also keeps taps on the player from bringing it back during
        // the pause.
        playerView.setUseController(false);
        playerView.hideController();
    }

    public final void layoutPauseView() {
        // This method is posted, so the pause screen may already have closed by the time it runs.
        if (!visible) {
            return;
        }
        int width = videoContainer.getWidth();
        int height = videoContainer.getHeight();
        View b4caddslot = activity.findViewById(com.video.R.id.player_root_layout);
        int Adslotwidth = JniBridge.jo(b4caddslot, 217948177, -158394, 110725002) != null
                ? b4caddslot.getWidth() : 0;
        // Sizes of 0 mean layout has not happened yet; the method re-posts itself once per frame
        // until attempts reaches its limit, then gives up without shrinking the video.
        if (width <= 0 || height <= 0 || Adslotwidth <= 0) {
            attempts = JniBridge.f(attempts, 1);
            if (!JniBridge.jge(attempts, ConstEncrypt.a(-311011945, 418375518), 1841587280, 339615596,
                    -1939617311)) {
                videoContainer.post(this::layoutPauseView);
            }
            return;
        }

        // Ties the mini card to the root width: with a 1080 px root and a 1080 px container, scale
        // equals the factor itself, and a container twice as wide halves it.
        scale = (Adslotwidth * ConstEncrypt.c(875002207, -14200296)) / width;
        float margin = dpToPx(ConstEncrypt.c(-2062145045, 825203510));
        layoutPauseViews();
        // With the pivot at the bottom-right corner, that corner stays in place as the video
        // shrinks, and the translation by -margin then moves it up and left by one margin.
        videoContainer.setPivotX(width);
        videoContainer.setPivotY(height);

        // Set before the animation starts and cleared in onAnimEnd; while it is set, tryShowPause
        // refuses to open.
        animating = true;
        // Cancels any hide animation still running, so the two animations do not fight over the
        // same properties.
        videoContainer.animate().cancel();
        videoContainer.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationX(-margin)
                .translationY(-margin)
                .setDuration(ConstEncrypt.b(-1421427467950862121L, -8369652955076894662L))
                .setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(1143065623, -239816185)))
                .withStartAction(this::onStartAnim)
                .withEndAction(this::onAnimEnd)
                .start();
        // Posted so that the chip is shown, at its counter-scale, after the shrink animation has
        // started.
        videoContainer.post(this::showContinueChip);
    }

    public final void onStartAnim() {
        // Native check: only result 0 continues.
        switch (JniBridge.x2(-739638578)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        // The shrink may have been cancelled by a close before this start action ran, so the logo
        // appears only while the pause screen is still visible.
        if (JniBridge.ji(visible ? 1 : 0, -1504104646, -1574386695, -236429794) != 0) {
            showMiniAd();
        }
    }

    public final void onAnimEnd() {
        // Native check: only result 0 continues.
        switch (JniBridge.x2(-1546396515)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        // ViewPropertyAnimator skips end actions when an animation is cancelled, so a close that
        // interrupts the shrink leaves clearing this flag to onHideEnd.
        animating = false;
    }

    /**
     * Final step of every close: with notify true (from onHideEnd) it also resets the video
     * transform, turns the controller back on and calls onClose; with notify false only the views
     * are cleared. In both cases the listener is told the pause is inactive.
     */
    public final void showPauseState(boolean showControls, boolean notify) {
        if (JniBridge.ji(notify ? 1 : 0, -1320754174, -1144426526, -15320771) != 0) {
            resetVideoTransform();
        }
        restoreAdHost();
        overlayView.setVisibility(ConstEncrypt.a(2051400458, -1881386529));
        adHost.setVisibility(ConstEncrypt.a(1235181219, -1140396938));
        if (JniBridge.jo(actionButton, -1144715662, -1255955929, -75557240) != null) {
            actionButton.setVisibility(ConstEncrypt.a(1891193397, -2061442848));
        }
        resetViews();
        // A refresh could still be pending if this is reached without going through animateHide,
        // so it is removed here too.
        cancelPendingShow();
        if (JniBridge.ji(notify ? 1 : 0, -1038749313, 1345180600, 1738641434) != 0) {
            if (JniBridge.ji(showControls ? 1 : 0, -502397121, 1373175765, 1179601463) != 0) {
                // Both branches turn the controller back on; the hidden branch leaves it invisible
                // and does not call showController.
                setControllerShown();
            } else {
                setControllerHidden();
            }
            if (JniBridge.jo(listener, 574904067, -1944199361, 1539324641) != null) {
                listener.onClose();
            }
        }
        notifyListenerActive();
    }

    /**
     * The controller is turned back on first so that the showController call below acts on an
     * enabled controller; alpha goes back to 1 because hideControls left it at 0.
     */
    public final void setControllerShown() {
        playerView.setUseController(true);
        View controller = playerView.findViewById(com.video.R.id.exo_controller);
        if (JniBridge.jo(controller, -301493791, -1687226820, -2131700480) != null) {
            controller.animate().cancel();
            controller.clearAnimation();
            controller.setAlpha(1f);
            controller.setVisibility(View.VISIBLE);
        }
        playerView.showController();
    }

    /**
     * The controller is enabled with full alpha but left INVISIBLE, so it is ready to be shown
     * later without being on screen now.
     */
    public final void setControllerHidden() {
        playerView.setUseController(true);
        View controller = playerView.findViewById(com.video.R.id.exo_controller);
        if (JniBridge.jo(controller, 995682625, -318852439, 574613813) != null) {
            controller.animate().cancel();
            controller.clearAnimation();
            controller.setAlpha(1f);
            controller.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds or resizes the ad column in the overlay: its width is max(0, rootWidth × factor − a
     * dp margin), so with a 1080 px root and density 3 the result is 1080 × factor minus three
     * times the dp value, clamped at 0.
     */
    public final void layoutMiniAd() {
        if (JniBridge.ji(JniBridge.i(overlayView, FrameLayout.class) ? 1 : 0, -1841006554, 1363522366,
                915962309) == 0) {
            return;
        }

        FrameLayout pauseAdContainer = (FrameLayout) overlayView;
        View rootLayout = activity.findViewById(com.video.R.id.player_root_layout);
        int cont = JniBridge.jo(rootLayout, -500611885, -1173401186, -1379948656) != null
                ? rootLayout.getWidth() : 0;
        // The root has no width before its first layout, so this call re-posts itself until it
        // does.
        if (cont <= 0) {
            overlayView.post(this::layoutMiniAd);
            return;
        }

        int adWidth = (int) Math.max(
                0f, (cont * ConstEncrypt.c(607358281, -291959641)) - dpToPx(ConstEncrypt.c(1185078373, -224694600))
        );
        if (JniBridge.jo(adContainer, -208403322, -1378526357, -1411846864) == null) {
            adContainer = new FrameLayout(activity);
            View adContent = adHost;
            if (JniBridge.ji(CustomAdConfig.isEnabled(CustomAdConfig.Slot.PAUSE) ? 1 : 0, -985814812, -1189992735,
                    -1984545576) != 0) {
                pauseAdImage = new ImageView(activity);
                pauseAdImage.setAdjustViewBounds(true);
                pauseAdImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                adContent = pauseAdImage;
            } else {
                // A view that has a parent cannot be added to another ViewGroup (Android throws
                // IllegalStateException), so the native host is detached before being wrapped.
                ViewGroup existingParent = (ViewGroup) adHost.getParent();
                if (JniBridge.jo(existingParent, -1419824632, 1122803178, 472522047) != null) {
                    existingParent.removeView(adHost);
                }
            }
            // The content is added to the new container, with match-parent width and height and
            // gravity taken from constants.
            adContainer.addView(
                    adContent,
                    new android.widget.FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, ConstEncrypt.a(512641473, 350749922),
                            ConstEncrypt.a(-1314825842, 1144580930)
                    )
            );
            // Inserted below the action button, so the button keeps drawing on top of the ad.
            pauseAdContainer.addView(
                    adContainer,
                    findAdInsertIndex(pauseAdContainer),
                    new android.widget.FrameLayout.LayoutParams(
                            adWidth, FrameLayout.LayoutParams.MATCH_PARENT, ConstEncrypt.a(1054336515, -875670291)
                    )
            );
        } else {
            // Once built, the container is only resized; its content stays as chosen at creation
            // until restoreAdHost drops the container.
            android.widget.FrameLayout.LayoutParams params =
                    (android.widget.FrameLayout.LayoutParams) adContainer.getLayoutParams();
            params.width = adWidth;
            adContainer.setLayoutParams(params);
        }
    }

    /**
     * Places the logo image in the part of the mini card that the scaled video leaves empty; the
     * image starts at 0×0 and is sized once every size it needs is known.
     */
    public final void layoutMiniAdImage() {
        // Native check: only result 0 continues.
        switch (JniBridge.x1(-1870080782)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        if (JniBridge.ji(JniBridge.i(overlayView, FrameLayout.class) ? 1 : 0, 643572053, 527572273,
                -860385607) == 0) {
            return;
        }

        FrameLayout pauseAdContainer = (FrameLayout) overlayView;
        if (JniBridge.jo(miniAdView, -390220319, 2093576146, 1642948846) == null) {
            miniAdView = new ImageView(activity);
            // The logo shows the app's launcher foreground drawable and is created only once.
            AppContext.applyImageResource(miniAdView, com.video.R.drawable.ic_launcher_foreground);
            miniAdView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pauseAdContainer.addView(
                    miniAdView,
                    findAdInsertIndex(pauseAdContainer),
                    new android.widget.FrameLayout.LayoutParams(0, 0, ConstEncrypt.a(608118018, -785999990))
            );
        }

        int slotWidth = overlayView.getWidth();
        int slotHeight = videoContainer.getHeight();
        int cardHeight = miniPlayerCard.getHeight();
        // Before layout any of these can be 0, and the sizes below would then be meaningless, so
        // the method returns and leaves the logo unsized.
        if (slotWidth <= 0 || slotHeight <= 0 || cardHeight <= 0 || scale <= 0f) {
            return;
        }

        int margin = (int) dpToPx(ConstEncrypt.c(-459811434, 1353606987));
        // The logo is centred horizontally inside this band, a fraction of the overlay width
        // measured from the right edge.
        int rightMargin = (int) (slotWidth * ConstEncrypt.c(-1067648875, 190632914));
        // With a 600 px container and a scale of 0.5, the scaled video is 300 px tall.
        int scaledVideoHeight = (int) (slotHeight * scale);
        // emptyHeight is derived from the card height, the scaled video height and the margin
        // through JniBridge.g.
        int emptyHeight = JniBridge.g(JniBridge.g(cardHeight, scaledVideoHeight), margin);
        // The logo side is the smaller of a fixed dp cap and a value derived from emptyHeight.
        int maxLogoSide = Math.min((int) dpToPx(ConstEncrypt.c(58729196, -1261334479)),
                JniBridge.g(emptyHeight, (int) dpToPx(ConstEncrypt.c(-1059609604, 1951273249))));
        int minLogoSide = (int) dpToPx(ConstEncrypt.c(1082293792, -186921731));
        // When the available side is not larger than the minimum, the logo's visibility is set
        // from a constant and it is not positioned.
        if (!JniBridge.jgt(maxLogoSide, minLogoSide, -813396751, -648445865, -482034053)) {
            miniAdView.setVisibility(ConstEncrypt.a(-1153922879, 1319189012));
            return;
        }

        int logoSide = maxLogoSide;

        android.widget.FrameLayout.LayoutParams params =
                (android.widget.FrameLayout.LayoutParams) miniAdView.getLayoutParams();
        params.width = logoSide;
        params.height = logoSide;
        params.gravity = ConstEncrypt.a(1022961797, -908027379);
        int horizontalGap = rightMargin - logoSide;
        // Centres the logo in the band: a 200 px band and a 120 px logo give a gap of 80, so the
        // right margin is 40 plus the margin.
        params.rightMargin = horizontalGap / 2 + margin;
        int verticalGap = Math.max(0, emptyHeight - logoSide);
        int videoBottomY = scaledVideoHeight + margin;
        // Puts the logo above the scaled video and centres it in the empty height: a 300 px video,
        // a 24 px margin, 200 px of empty height and a 120 px logo give 324 + 40 = 364.
        params.bottomMargin = videoBottomY + Math.max(0, verticalGap / 2);
        miniAdView.setLayoutParams(params);
        // A centred pivot makes the scale-up in showMiniAd grow the logo from its middle; it
        // starts at the constant scales below and stays INVISIBLE until the shrink animation
        // begins.
        miniAdView.setPivotX(logoSide / 2f);
        miniAdView.setPivotY(logoSide / 2f);
        miniAdView.setScaleX(ConstEncrypt.c(-1444616417, 473781698));
        miniAdView.setScaleY(ConstEncrypt.c(-1047843423, 1951571836));
        miniAdView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs before the shrink animation starts, so that showMiniAd and showContinueChip find their
     * views already laid out.
     */
    public final void layoutPauseViews() {
        layoutMiniAdImage();
        addContinueChip();
    }

    public final void addContinueChip() {
        // Native check: only result 0 continues.
        switch (JniBridge.x(-1348416502)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        if (JniBridge.ji(JniBridge.i(videoContainer, FrameLayout.class) ? 1 : 0, -740820915, -695114491,
                -253808747) == 0) {
            return;
        }

        // The chip lives inside the video container and so shrinks with it, which is why
        // scaleContinueChip counter-scales it.
        FrameLayout pauseAdContainer = (FrameLayout) videoContainer;
        if (JniBridge.jo(continueChip, -532501614, -2053643095, -1874002458) == null) {
            // Inflated only once; passing the parent with attachToRoot false lets the layout's own
            // parameters resolve, and addView then attaches it with explicit parameters.
            continueChip = LayoutInflater.from(activity)
                    .inflate(com.video.R.layout.view_pause_mini_continue_chip, pauseAdContainer, false);
            continueChip.setOnClickListener(this::onContinueClick);
            pauseAdContainer.addView(
                    continueChip,
                    new android.widget.FrameLayout.LayoutParams(
                            ConstEncrypt.a(85534872, 260007355), ConstEncrypt.a(-523849022, -358547487),
                            ConstEncrypt.a(-1422398394, 1588485770)
                    )
            );
        }
        scaleContinueChip();
        // Kept hidden until showContinueChip runs after the shrink has started.
        continueChip.setVisibility(View.INVISIBLE);
    }

    public final void showMiniAd() {
        // Returns when the pause screen is closed, when the logo does not exist, or when its
        // visibility already matches the constant.
        if (JniBridge.ji(visible ? 1 : 0, -340244609, 1369667712, 1333955874) == 0
                || JniBridge.jo(miniAdView, 2004622209, 1586956170, -596463914) == null
                || JniBridge.jeq(miniAdView.getVisibility(), ConstEncrypt.a(-205337586, 106659547), 1735929597,
                -55408611, 1850938429)) {
            return;
        }

        miniAdView.animate().cancel();
        miniAdView.setVisibility(View.VISIBLE);
        miniAdView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(ConstEncrypt.b(7200662270216893105L, 320586718137565788L))
                .setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(2001987913, -1027172519)))
                .start();
        if (JniBridge.jo(actionButton, -2032903299, 1191833219, 876873507) != null) {
            // The logo was added to the same overlay, so the action button is brought to the front
            // again to stay clickable above it.
            actionButton.bringToFront();
        }
    }

    public final void showContinueChip() {
        if (JniBridge.ji(visible ? 1 : 0, -1610849388, -19402195, -1800264860) == 0
                || JniBridge.jo(continueChip, 103041390, 917449675, -988622728) == null
                || JniBridge.jeq(continueChip.getVisibility(), ConstEncrypt.a(-597897463, 700808668), -1093648252,
                -4339959, -1259063984)) {
            return;
        }

        // The scale may have changed since addContinueChip ran, so the counter-scale is recomputed
        // before the chip is shown.
        scaleContinueChip();
        continueChip.setVisibility(View.VISIBLE);
        continueChip.bringToFront();
    }

    /**
     * The chip sits inside the scaled video container, so scaling it by 1/scale cancels the
     * shrink: at scale 0.4 it is scaled by 2.5 and appears at its normal size. A scale of 0 or
     * below is skipped, so the division never happens with it.
     */
    public final void scaleContinueChip() {
        // Native check: only result 0 continues.
        switch (JniBridge.x1(948651474)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        if (JniBridge.jo(continueChip, -1232004593, 1549671851, 525776249) == null || scale <= 0f) {
            return;
        }

        // Before the first layout the width is 0, so the chip is measured unconstrained; the
        // measured size then places the pivot at its centre.
        if (continueChip.getWidth() <= 0) {
            continueChip.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
        }
        float w = continueChip.getWidth() > 0 ? continueChip.getWidth() : continueChip.getMeasuredWidth();
        float h = continueChip.getHeight() > 0 ? continueChip.getHeight() : continueChip.getMeasuredHeight();
        float inverse = 1f / scale;
        continueChip.setPivotX(w / 2f);
        continueChip.setPivotY(h / 2f);
        continueChip.setScaleX(inverse);
        continueChip.setScaleY(inverse);
    }

    public final void onContinueClick(View ignored) {
        // Native check: only result 0 continues.
        switch (JniBridge.x2(366934451)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        // Only notifies the listener; this method itself does not close the pause screen.
        if (JniBridge.jo(listener, -1351330663, 2129124314, 604650910) != null) {
            listener.onResume();
        }
    }

    public final void animateHide(boolean showControls) {
        // With nothing open and nothing animating, there is nothing to animate, so the final state
        // is applied directly and onClose is not called.
        if (JniBridge.ji(visible ? 1 : 0, 1399632485, 1953745289, -762918607) == 0
                && JniBridge.ji(animating ? 1 : 0, 1816420883, -1009133391, 1510213759) == 0) {
            showPauseState(showControls, false);
            return;
        }

        // visible is cleared first, so that pending posts, load callbacks and the shrink's start
        // action all stop acting.
        visible = false;
        cancelPendingShow();
        runFinishAction();
        resetViews();
        // Cancelling the shrink below skips its end action, so this flag is set here and cleared
        // in onHideEnd.
        animating = true;
        videoContainer.animate().cancel();
        overlayView.animate().cancel();
        overlayView.animate().alpha(0f)
                .setDuration(ConstEncrypt.b(-8990785435793507007L, -1971090591217611348L)).start();
        // Animates the video back to scale 1 with no translation; the end action completes the
        // close with notify true.
        videoContainer.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .translationY(0f)
                .setDuration(ConstEncrypt.b(-2201781343540037502L, -8723854780022192017L))
                .setInterpolator(new DecelerateInterpolator(ConstEncrypt.c(-2041900730, 870215510)))
                .withEndAction(() -> onHideEnd(showControls))
                .start();
    }

    /**
     * Clears the animating flag before finishing, so a new pause may open as soon as the close
     * completes.
     */
    public final void onHideEnd(boolean showControls) {
        animating = false;
        showPauseState(showControls, true);
    }

    public final void hideMiniAd() {
        // Native check: only result 0 continues.
        switch (JniBridge.x(-1658636347)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        // Scale goes back to 1 so that the next layoutMiniAdImage applies its own starting scale.
        if (JniBridge.jo(miniAdView, -1081209797, 894826021, 2135050435) != null) {
            miniAdView.animate().cancel();
            miniAdView.setScaleX(1f);
            miniAdView.setScaleY(1f);
            miniAdView.setVisibility(ConstEncrypt.a(557434032, -727681435));
        }
    }

    public final void resetContinueChip() {
        // The chip's counter-scale is reset to 1 so that a later pause with a different scale
        // starts from neutral.
        if (JniBridge.jo(continueChip, 396911129, -1607551605, 1109353807) != null) {
            continueChip.setVisibility(ConstEncrypt.a(1489300424, -1386391267));
            continueChip.setScaleX(1f);
            continueChip.setScaleY(1f);
        }
    }

    /**
     * Undoes the layout from layoutMiniAd: clears the host's minimum height and offset, forgets
     * the custom image, removes the ad column and, only when the host was left without a parent,
     * re-adds it to the overlay at index 0 with match-parent size.
     */
    public final void restoreAdHost() {
        adHost.setMinimumHeight(0);
        adHost.setTranslationY(0f);
        pauseAdImage = null;
        if (JniBridge.jo(adContainer, 2145435709, -1969408064, 14959904) != null
                && JniBridge.ji(JniBridge.i(overlayView, FrameLayout.class) ? 1 : 0, -924496612, 911707702,
                187396599) != 0) {
            FrameLayout pauseAdContainer = (FrameLayout) overlayView;
            // removeAllViews detaches the native host from the column, so its parent becomes null
            // and the check below re-adds it; on the custom path the host was never moved, so it
            // is not added again.
            adContainer.removeAllViews();
            pauseAdContainer.removeView(adContainer);
            adContainer = null;
            if (JniBridge.jo(adHost.getParent(), 2144742483, 448000910, -1862505216) == null) {
                pauseAdContainer.addView(adHost, 0, new android.widget.FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ));
            }
        }
    }

    /**
     * Inserting at the action button's index pushes the button up by one, so it keeps drawing
     * above the new view: with the button at index 2 of 4 children, the new view takes 2 and the
     * button moves to 3. Otherwise the view is appended on top.
     */
    public final int findAdInsertIndex(FrameLayout pauseAdContainer) {
        if (JniBridge.jo(actionButton, 1543136292, -882575886, 1694966539) != null
                && JniBridge.jac(actionButton.getParent(), pauseAdContainer, 1226402610, -336219128, 1467313639)) {
            return pauseAdContainer.indexOfChild(actionButton);
        }
        return pauseAdContainer.getChildCount();
    }

    public final void resetViews() {
        resetContinueChip();
        hideMiniAd();
    }

    /**
     * Snaps the video back to identity with no animation and puts the pivot back at its centre;
     * scale returns to 1, so later chip scaling becomes neutral.
     */
    public final void resetVideoTransform() {
        videoContainer.animate().cancel();
        videoContainer.setScaleX(1f);
        videoContainer.setScaleY(1f);
        videoContainer.setTranslationX(0f);
        videoContainer.setTranslationY(0f);
        videoContainer.setPivotX(videoContainer.getWidth() / 2f);
        videoContainer.setPivotY(videoContainer.getHeight() / 2f);
        miniPlayerCard.setElevation(0f);
        scale = 1f;
    }

    public final void cancelPendingShow() {
        handler.removeCallbacks(showRunnable);
    }

    public final void releaseAdLoader() {
        adLoader.release();
    }

    /**
     * Despite its name, always reports the pause as inactive to the listener.
     */
    public final void notifyListenerActive() {
        if (JniBridge.jo(listener, 259569897, 1859025101, -1808829703) != null) {
            listener.setActive(false);
        }
    }

    public final void runFinishAction() {
        if (JniBridge.jo(finishAction, 1573446807, 35723042, -1435483800) != null) {
            finishAction.run();
        }
    }

    /**
     * Multiplies by the display density: 16 dp at density 2.0 gives 32 px; callers that cast the
     * result to int drop the fraction.
     */
    public final float dpToPx(float dp) {
        return dp * activity.getResources().getDisplayMetrics().density;
    }
}
