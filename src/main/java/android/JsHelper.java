/*
 * Runs the UI state of a video player screen built on a media3 PlayerView, with two flags at its
 * core: controlsShown and the result of isDanmakuEnabled. Together they select a PlayerScreenMode,
 * and applyScreenMode turns that mode into a requested orientation, layout params for the player
 * column and the player's parent, control visibilities, margins and lock state. Click handlers on
 * the injected buttons flip controlsShown and rerun applyScreenMode, forward to one of four
 * optional callbacks, toggle or seek playback, or open the danmaku settings drawer. In landscape
 * fullscreen a banner cycle runs on a single-thread scheduler whose tasks always post back to
 * mainHandler: scheduleBannerRefresh waits, showBanner loads and times the banner, and
 * checkBannerState tears it down and waits again. release stops the clock ticker and banner
 * timers, shuts the scheduler down and drops the banner loader, after which the scheduling methods
 * return early.
 */
package android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.DanmakuSettingsView;
import com.fennovo.video.player.PlayerListener;
import com.fennovo.video.player.PlayerScreenMode;
import com.fennovo.video.player.VideoPlayer;
import com.video.R;
import com.video.ad.AdPreferences;
import com.video.ad.BannerAdLoader;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.view.DrawerDialogLayoutHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class JsHelper {
    public final Activity activity;
    public final PlayerView playerView;
    public final ImageView screenModeButton;
    public final ImageView playButton;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final ImageView fullscreenButton;
    public final ImageView playPauseButton;
    public final ImageView playPauseSecondaryButton;
    public final ImageView closeButton;
    /**
     * May be null; most methods check it before use, and several paths such as onEnterBackground
     * and onLandscapeCheck stop early without it.
     */
    public final VideoPlayer playerCore;
    public final View topBar;
    public final View bottomBar;
    public final View overlay;
    public final View landscapeBanner;
    public final View maskView;
    public final View playerColumn;
    /**
     * Comes from PlayerActivity.getPlaybackHelper() and is null for any other activity; used to
     * clear or refresh the portrait ad views.
     */
    public final PortraitAdController danmakuHelper;
    /**
     * The drawer opened by showDanmakuSettings; replaced on every open and dismissed by
     * applyScreenMode, because its display mode was resolved from the earlier screen state.
     */
    public DrawerDialog2 danmakuDialog;

    public final ImageView lockButton;
    public final TextView timeText;
    public final TextView batteryText;
    public final ImageView moreButton;
    public final ImageView batteryIcon;
    public final View topControlBar;
    public final View extraControls;
    public final View extraControlsPortrait;
    public final View zoomTipCard;
    public final View resolutionText;
    public final View danmakuButton;
    public final View landscapeSeekColumn;
    public final ImageView rewindButton;
    public final ImageView forwardButton;
    public final LinearLayout backContainer;
    public final ImageView backButtonBottom;
    public final TextView titleText;
    public final TextView titleAboveProgress;
    public final TextView adTitle;
    public final View placeholder;
    public final TextView positionText;
    public final TextView durationText;
    /**
     * While true the landscape banner stays INVISIBLE even after it has loaded;
     * updateBannerVisibility, setPanelHidden and onBannerLoaded all check it first.
     */
    public boolean panelHidden;
    /**
     * Only the value 2 is tested: applyScreenMode passes orientationMode == 2 to setLandscape, so
     * the default picks the first orientation branch there.
     */
    public int orientationMode = 2;
    /**
     * Main mode flag: with isDanmakuEnabled it selects the PlayerScreenMode, and it also gates the
     * clock and battery text updates and the back handling.
     */
    public boolean controlsShown = false;
    /**
     * Flipped by the lock button; applyControlsForMode clears it whenever it lays out the
     * non-fullscreen state, so a lock never outlives fullscreen.
     */
    public boolean screenLocked = false;
    /**
     * Pattern used only by updateClock to format the current time.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat(StringEncrypt.r(new int[]{36697, 13885, 64888, 43560, 27467}, -2069325260), Locale.getDefault());
    /**
     * Used only for delays; every scheduled task posts its real work to mainHandler, so views are
     * never touched from this thread. After release shuts it down, each scheduling method checks
     * isShutdown or isTerminated and returns.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set true only in onBannerLoaded, and cleared by cancelTasks, checkBannerState and
     * onBannerClosed; banner margin and visibility updates do nothing while it is false.
     */
    public boolean bannerShown = false;
    /**
     * Set by markSuspended and cleared by markResumed; while set, the scheduled
     * checkBannerOnResume skips showing the banner, and markResumed catches up later.
     */
    public boolean suspended = false;
    /**
     * Future for the wait that scheduleBannerRefresh starts before the next banner; it leads to
     * scheduleBannerCheck and then showBanner.
     */
    public ScheduledFuture hideTask;
    public final Handler uiHandler;
    /**
     * Refreshes the clock and battery text and reposts itself until cancelClockTicks removes it or
     * the activity is finishing or destroyed.
     */
    public final Runnable clockTicker;
    public BannerAdLoader bannerAd;
    public FrameLayout adContainer;
    /**
     * Display-period timer started by showBanner; when it fires, checkBannerState removes the
     * banner.
     */
    public ScheduledFuture bannerTask;
    /**
     * Cooldown timer started by checkBannerState; it leads to onLandscapeCheck, which restarts the
     * banner cycle.
     */
    public ScheduledFuture adTask;
    /**
     * Wall-clock time at which the next banner is due; markResumed compares
     * System.currentTimeMillis() against it, and scheduleBannerRefresh, checkBannerState and
     * resetPlayback rewrite it.
     */
    public long nextAdTime = ConstEncrypt.b(8700533156303782123L, 2243240159089226294L);
    /**
     * Makes scheduleBannerRefresh use the first-delay setting once and the cooldown setting after
     * that; resetPlayback sets it back to true.
     */
    public boolean firstAd = true;
    /**
     * Set when fullscreen is left through onExitClicked, handleBack or onBackClicked, so
     * onPlayButtonClicked may re-enter fullscreen even when PlayerListener.isRendered() is false;
     * applyScreenMode clears it.
     */
    public boolean resumeRequested;
    public ExitCallback exitCallback;
    public CloseCallback closeCallback;
    public BackCallback backCallback;
    public ActionCallback actionCallback;

    /**
     * Each of the four callbacks holds one listener, set by its setter and null until then; the
     * notify methods and the back paths check for null before calling.
     */
    public interface ExitCallback {
        void onExit();
    }

    public interface CloseCallback {
        void success();
    }

    public interface BackCallback {
        void success();
    }

    public interface ActionCallback {
        void success();
    }

    // Height of the windowed player, derived from the shorter screen side.
    public static int computeScreenSize(Activity activity) {
        // getRealMetrics reports the full display, including areas under the system bars, so the
        // short side does not change with bar visibility.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Integer arithmetic: the multiplication runs before the division, so the result is
        // truncated once, toward zero.
        return shortSide * ConstEncrypt.a(1066098604, -904729224) / ConstEncrypt.a(-681012784, 586228509);
    }

    /**
     * Views whose ids belong to the controller layout are found through playerView; the banner
     * container, player column, back container and ad container are found through the activity's
     * layout.
     */
    public JsHelper(Activity activity, PlayerView playerView, ImageView screenModeButton, ImageView playButton, ImageView backButton, ImageView shareButton, ImageView fullscreenButton, ImageView playPauseButton, ImageView playPauseSecondaryButton, ImageView closeButton, VideoPlayer playerCore, View maskView) {
        this.activity = activity;
        this.playerView = playerView;
        this.screenModeButton = screenModeButton;
        this.playButton = playButton;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.fullscreenButton = fullscreenButton;
        this.playPauseButton = playPauseButton;
        this.playPauseSecondaryButton = playPauseSecondaryButton;
        this.closeButton = closeButton;
        this.playerCore = playerCore;
        this.maskView = maskView;
        this.topBar = playerView.findViewById(R.id.exo_controller_top);
        this.bottomBar = playerView.findViewById(R.id.exo_controller_bottom);
        this.overlay = playerView.findViewById(R.id.exo_overlay);
        this.landscapeBanner = activity.findViewById(R.id.landscape_banner_container);
        // Must run after landscapeBanner is assigned, because fixBannerLayout reads that field and
        // sizes its layout params.
        fixBannerLayout();
        this.playerColumn = activity.findViewById(R.id.player_video_column);
        // Only PlayerActivity provides the helper; for any other host, every danmakuHelper call is
        // skipped.
        this.danmakuHelper = activity instanceof PlayerActivity ? ((PlayerActivity) activity).getPlaybackHelper() : null;
        this.lockButton = playerView.findViewById(R.id.iv_lock_screen);
        this.timeText = playerView.findViewById(R.id.tv_system_time);
        this.batteryText = playerView.findViewById(R.id.tv_battery_level);
        this.moreButton = playerView.findViewById(R.id.alivc_title_more);
        this.batteryIcon = playerView.findViewById(R.id.iv_battery_icon);
        this.topControlBar = playerView.findViewById(R.id.exo_top_control_bar);
        this.extraControls = playerView.findViewById(R.id.exo_additional_controls1);
        this.extraControlsPortrait = playerView.findViewById(R.id.exo_additional_controls2);
        this.zoomTipCard = playerView.findViewById(R.id.zoom_tip_card);
        this.resolutionText = playerView.findViewById(R.id.tv_resolution);
        this.danmakuButton = playerView.findViewById(R.id.iv_danmaku_settings);
        this.landscapeSeekColumn = playerView.findViewById(R.id.exo_landscape_seek_column);
        this.rewindButton = playerView.findViewById(R.id.exo_seek_rewind_15);
        this.forwardButton = playerView.findViewById(R.id.exo_seek_forward_15);
        // Applies the stored danmaku settings to the danmaku view once, before any settings drawer
        // is opened.
        if (playerCore != null && playerCore.danmakuView != null) {
            DanmakuSettingsView.applySavedSettings(activity, playerCore.danmakuView);
        }
        if (danmakuButton != null) {
            danmakuButton.setOnClickListener(paramView -> onDanmakuButtonClicked(paramView));
        }
        this.backContainer = activity.findViewById(R.id.exo_back1);
        this.backButtonBottom = playerView.findViewById(R.id.exo_back2);
        this.titleText = playerView.findViewById(R.id.exo_title);
        this.titleAboveProgress = playerView.findViewById(R.id.exo_title_above_progress);
        this.adTitle = playerView.findViewById(R.id.exo_ad_title);
        this.placeholder = playerView.findViewById(R.id.view_placeholder);
        this.positionText = playerView.findViewById(R.id.custom_position);
        this.durationText = playerView.findViewById(R.id.custom_duration);
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.clockTicker = new Runnable() {
            @Override
            public void run() {
                // Checking for a finishing or destroyed activity ends the repost loop by itself,
                // without any call to cancelClockTicks.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                JsHelper.this.updateClock();
                JsHelper.this.refreshBattery();
                JsHelper.this.uiHandler.postDelayed(this, ConstEncrypt.b(6936788987570892266L, 566181487546234199L));
            }
        };
        // The listeners, then the initial layout: applyControlsForMode touches nearly every view
        // field above, so it has to run after they are all assigned. With controlsShown still
        // false, it lays out the non-fullscreen state.
        bindClickListeners();
        bindBackListeners();
        applyControlsForMode(controlsShown);
        // showBanner needs both the container and the loader to be non-null; release sets them
        // back to null, which turns banner display off.
        adContainer = activity.findViewById(R.id.adview_container);
        bannerAd = new BannerAdLoader();
    }

    /**
     * The mapping follows the handlers, not the field names: screenModeButton enters fullscreen
     * through onPlayButtonClicked, and playButton leaves it through onExitClicked. The seek
     * buttons are optional in the layout.
     */
    public final void bindClickListeners() {
        screenModeButton.setOnClickListener(paramView -> onPlayButtonClicked(paramView));
        playButton.setOnClickListener(paramView -> onExitClicked(paramView));
        backButton.setOnClickListener(paramView -> onBackButtonClicked(paramView));
        shareButton.setOnClickListener(paramView -> onShareClicked(paramView));
        fullscreenButton.setOnClickListener(paramView -> onFullscreenButtonClicked(paramView));
        playPauseButton.setOnClickListener(paramView -> onSecondPlayPauseClicked(paramView));
        playPauseSecondaryButton.setOnClickListener(paramView -> onFirstPlayPauseClicked(paramView));
        closeButton.setOnClickListener(paramView -> onCloseClicked(paramView));
        lockButton.setOnClickListener(paramView -> onLockClicked(paramView));
        if (rewindButton != null) {
            rewindButton.setOnClickListener(paramView -> onRewindClicked(paramView));
        }
        if (forwardButton != null) {
            forwardButton.setOnClickListener(paramView -> onForwardClicked(paramView));
        }
    }

    /**
     * Leaves fullscreen and records resumeRequested, so the next enter request succeeds even
     * before a frame has rendered. The mode switch is posted to run after this click has been
     * dispatched.
     */
    public final void onExitClicked(View view) {
        controlsShown = false;
        resumeRequested = true;
        view.post(this::applyScreenMode);
    }

    /**
     * Registered by showBanner as the controller visibility listener, and does nothing until a
     * banner has loaded; the int argument is not read.
     */
    public final void onControllerVisibilityChanged(int i) {
        if (!bannerShown) {
            return;
        }
        View ctrl = playerView.findViewById(R.id.exo_controller);
        boolean visible = ctrl != null && ctrl.getVisibility() == View.VISIBLE;
        if (visible) {
            // When the controller has just become visible, posting through the bottom bar view
            // moves the update to a later pass of the main loop, after the controller change, so
            // getBottomBarHeight can read its height.
            View bottomBar = playerView.findViewById(R.id.exo_controller_bottom);
            if (bottomBar != null) {
                bottomBar.post(() -> updateBannerVisibility());
                return;
            }
        }
        mainHandler.post(() -> updateBannerVisibility());
    }

    /**
     * Lifts the banner above the bottom bar while the controller shows it. Example: a visible
     * 120px bottom bar gives bottomMargin 120, and a hidden controller gives 0. Layout params of
     * any type other than RelativeLayout are left untouched.
     */
    public final void applyBannerMargin(boolean controllerVisible) {
        if (landscapeBanner != null) {
            ViewGroup.LayoutParams lp = landscapeBanner.getLayoutParams();
            if (lp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
                // addRule with a single verb overwrites that rule's slot, so repeated calls do not
                // stack rules.
                rlp.addRule(ConstEncrypt.a(488038089, -393253864));
                rlp.addRule(ConstEncrypt.a(1151777462, -1321269122));
                rlp.bottomMargin = controllerVisible ? getBottomBarHeight() : 0;
                landscapeBanner.setLayoutParams(rlp);
            }
        }
    }

    /**
     * Returns 0 when the bar is missing or not VISIBLE; getHeight is also 0 until the bar has been
     * laid out.
     */
    public final int getBottomBarHeight() {
        View bottomBar = playerView.findViewById(R.id.exo_controller_bottom);
        return bottomBar != null && bottomBar.getVisibility() == View.VISIBLE
                ? bottomBar.getHeight() : 0;
    }

    public final boolean isBannerVisible() {
        return landscapeBanner != null && landscapeBanner.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs posted from onControllerVisibilityChanged, so it rechecks bannerShown and panelHidden,
     * which may have changed in the meantime; panelHidden takes priority over the controller
     * state.
     */
    public final void updateBannerVisibility() {
        if (landscapeBanner == null || !bannerShown) {
            return;
        }
        if (panelHidden) {
            landscapeBanner.setVisibility(View.INVISIBLE);
            return;
        }
        View ctrl = playerView.findViewById(R.id.exo_controller);
        boolean visible = ctrl != null && ctrl.getVisibility() == View.VISIBLE;
        applyBannerMargin(visible);
        landscapeBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding always takes effect at once. Unhiding shows the banner again only when one has loaded
     * and the mode is landscape fullscreen; otherwise its visibility is left as it was.
     */
    public void setPanelHidden(boolean hidden) {
        this.panelHidden = hidden;
        if (landscapeBanner != null) {
            if (hidden) {
                landscapeBanner.setVisibility(View.INVISIBLE);
            } else if (bannerShown && getScreenMode().isLandscapeFullscreen()) {
                View ctrl = playerView.findViewById(R.id.exo_controller);
                applyBannerMargin(ctrl != null && ctrl.getVisibility() == View.VISIBLE);
                landscapeBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void onBackButtonClicked(View view) {
        onBackPressed();
    }

    public final void onFullscreenButtonClicked(View view) {
        if (activity instanceof PlayerActivity) {
            // Deferred with post so the presenter refresh runs after the click; hosts other than
            // PlayerActivity ignore the button.
            view.post(((PlayerActivity) activity)::refreshPresenter);
        }
    }

    public final void onShareClicked(View view) {
        notifyShare();
    }

    public final void onSecondPlayPauseClicked(View view) {
        playerCore.togglePlayPause();
    }

    public final void onFirstPlayPauseClicked(View view) {
        playerCore.togglePlayPause();
    }

    public final void onCloseClicked(View view) {
        notifyClose();
    }

    public final void onPlayButtonClicked(View view) {
        // Operator precedence makes this (playerCore != null && isRendered()) || resumeRequested,
        // so a pending resume is enough on its own, even with a null playerCore.
        if (playerCore != null && PlayerListener.isRendered() || resumeRequested) {
            controlsShown = true;
            view.post(this::applyScreenMode);
        } else {
            // When entry is refused, a long toast is shown and no state changes.
            ToastUtils.showLongToast(activity, StringEncrypt.r(new int[]{62552, 27120, 39407, 53115}, -2069325260));
        }
    }

    public final void onLockClicked(View view) {
        toggleLock();
    }

    // Shows the pause icon on both play/pause buttons while playing.
    public void setPlaying(boolean playing) {
        // Null entries are skipped, so either button may be missing from the layout.
        ImageView[] views = {playPauseButton, playPauseSecondaryButton};
        for (int i = 0; i < 2; i++) {
            ImageView view = views[i];
            if (view != null) {
                view.setImageResource(playing ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play);
            }
        }
    }

    /**
     * The single path for applying a mode change: it closes the stale settings drawer, resets
     * gestures when leaving fullscreen, applies the per-mode layout and banner work, and then
     * refreshes the controls and the host activity. Callers set controlsShown first.
     */
    public void applyScreenMode() {
        if (danmakuDialog != null && danmakuDialog.isShowing()) {
            danmakuDialog.dismiss();
        }
        // When fullscreen is left, the gesture helper state is reset, so a half-finished gesture
        // does not carry over into the windowed layout.
        if (!controlsShown && playerCore != null && playerCore.getGestureHelper() != null) {
            playerCore.getGestureHelper().reset();
        }
        // Cleared before the mode is read, so a resume request is used up by exactly one mode
        // change.
        resumeRequested = false;
        PlayerScreenMode mode = getScreenMode();
        PlayerActivity pa = activity instanceof PlayerActivity ? (PlayerActivity) activity : null;
        switch (mode) {
            case LANDSCAPE_FULLSCREEN:
                if (pa != null) {
                    pa.clearFocusAndKeyboard();
                }
                setLandscape(orientationMode == 2);
                // Hides the mask and the host's ads and exits its windowed mode, then starts the
                // banner timer; scheduleBannerRefresh checks the landscape mode again on its own.
                hideBanner(pa);
                scheduleBannerRefresh();
                break;
            case PORTRAIT_FULLSCREEN:
                if (pa != null) {
                    pa.clearFocusAndKeyboard();
                }
                applyPortraitLayout();
                hideBanner(pa);
                // Portrait fullscreen posts the portrait ad refresh, so it runs after the layout
                // changes above.
                scheduleFullscreenUpdate();
                break;
            case PORTRAIT_WINDOWED:
                switchToPortrait();
                if (pa != null) {
                    // The windowed mode calls setFullscreenMode(true) on the host, while
                    // hideBanner in the two fullscreen branches passes false.
                    pa.setFullscreenMode(true);
                }
                // Cancels all banner timers and sets firstAd again, so the next landscape entry
                // waits for the first delay and not the cooldown.
                resetPlayback();
                break;
            default:
                break;
        }
        // Resize mode and controls are updated after the layout switch, because both read the mode
        // that was just applied.
        updateDanmakuMode();
        applyControlsForMode(controlsShown);
        if (playerCore != null) {
            // Posted so the resolution text is updated after the new layout has been applied.
            playerView.post(playerCore::updateResolutionText);
        }
        if (pa != null) {
            // The host refreshes run last, after all of this class's views have their new state.
            pa.refreshControls();
            pa.refreshControlsVisibility();
            pa.requestInsets();
        }
    }

    public final void updateDanmakuMode() {
        // Runs only when isDanmakuEnabled and the video is portrait: resize mode 4 while
        // controlsShown, and 0 otherwise.
        if (playerCore != null && isDanmakuEnabled() && playerCore.isPortraitVideo()) {
            playerCore.setResizeMode(controlsShown ? 4 : 0);
        }
    }

    public final boolean isDanmakuEnabled() {
        // A PlayerActivity host decides through isPlaybackActive2; any other host falls back to
        // whether the video is portrait, which is false when there is no playerCore.
        if (activity instanceof PlayerActivity) {
            return ((PlayerActivity) activity).isPlaybackActive2();
        }
        return playerCore != null && playerCore.isPortraitVideo();
    }

    /**
     * Some visibilities depend on fullscreen and some on the derived mode, which
     * also depends on isDanmakuEnabled.
     */
    public final void applyControlsForMode(boolean fullscreen) {
        // The mode is read once and used for every decision below, while the fullscreen argument
        // drives the button icons and the shared visibility value.
        PlayerScreenMode mode = getScreenMode();
        if (screenModeButton != null) {
            screenModeButton.setVisibility(fullscreen ? ConstEncrypt.a(244586562, -82990441) : View.VISIBLE);
            screenModeButton.setImageResource(fullscreen ? R.drawable.alivc_screen_mode_small : R.drawable.alivc_screen_mode_large);
        }
        playPauseButton.setVisibility(fullscreen ? ConstEncrypt.a(491623904, -388749515) : View.VISIBLE);
        int controlsVis = fullscreen ? View.VISIBLE : ConstEncrypt.a(1366939687, -1528796430);
        // Portrait chrome gets its own control set from showPortraitChrome; every other mode uses
        // the landscape set, shown or hidden through controlsVis.
        if (mode.isPortraitChrome()) {
            showPortraitChrome(fullscreen);
        } else {
            setControlsVisibility(fullscreen, controlsVis);
        }
        if (playerCore != null) {
            // The player core is told to hide exactly when the mode is portrait fullscreen.
            playerCore.setHidden(mode.isPortraitFullscreen());
        }
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(mode.isLandscapeFullscreen() ? ConstEncrypt.a(1777519017, -1670677636) : View.VISIBLE);
        }
        extraControlsPortrait.setVisibility(mode.isPortraitFullscreen() ? ConstEncrypt.a(-644062467, 738578472) : controlsVis);
        updateControllerTimeout();
        // A lock survives only while fullscreen. When it survives, refreshLockedUi reapplies the
        // locked visibilities that the setVisibility calls above have just overwritten.
        if (!screenLocked || !fullscreen) {
            screenLocked = false;
        } else {
            refreshLockedUi();
        }
        if (activity instanceof PlayerActivity) {
            ((PlayerActivity) activity).handleAdAction();
        }
    }

    /**
     * Portrait fullscreen pins the controller: in media3 a show timeout of 0 disables auto-hide,
     * and with hide-on-touch off the controller stays until shown otherwise. Other modes restore a
     * timeout and tap-to-hide.
     */
    public final void updateControllerTimeout() {
        if (isPortraitFullscreen2()) {
            playerView.setControllerShowTimeoutMs(0);
            playerView.setControllerHideOnTouch(false);
            playerView.showController();
        } else {
            playerView.setControllerShowTimeoutMs(ConstEncrypt.a(-1423551568, 1589636813));
            playerView.setControllerHideOnTouch(true);
        }
    }

    public boolean isPortraitFullscreen2() {
        return getScreenMode().isPortraitFullscreen();
    }

    /**
     * Cancels and hides everything in the banner cycle, sets firstAd and nextAdTime back to their
     * start values, and clears the portrait ad views.
     */
    public final void resetPlayback() {
        cancelTasks();
        firstAd = true;
        nextAdTime = ConstEncrypt.b(-8487072560130561762L, -1321582474200196157L);
        if (danmakuHelper != null) {
            danmakuHelper.clearAdViews();
        }
    }

    public final void updatePortraitAd() {
        // Runs posted from scheduleFullscreenUpdate, so the mode is checked again in case it
        // changed before the post ran.
        if (!getScreenMode().isPortraitFullscreen()) {
            return;
        }
        if (danmakuHelper != null) {
            danmakuHelper.refreshLayout();
        }
    }

    public final void scheduleFullscreenUpdate() {
        if (!getScreenMode().isPortraitFullscreen()) {
            return;
        }
        mainHandler.post(() -> updatePortraitAd());
    }

    /**
     * Windowed portrait layout: the column height comes from computeScreenSize. Inside a
     * LinearLayout the player's parent gets height 0 and weight 1 to fill the column; any other
     * parent gets that height directly.
     */
    public void switchToPortrait() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int targetHeight = computeScreenSize(activity);
        if (playerColumn != null) {
            ViewGroup.LayoutParams lp = playerColumn.getLayoutParams();
            lp.height = targetHeight;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerColumn.setLayoutParams(lp);
        }
        View wrapper = (View) playerView.getParent();
        if (wrapper != null) {
            ViewGroup.LayoutParams wlp = wrapper.getLayoutParams();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (wlp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) wlp;
                mlp.height = 0;
                mlp.weight = 1.0f;
            } else {
                wlp.height = targetHeight;
            }
            wrapper.setLayoutParams(wlp);
        }
        // Restores the portrait side margins that updateCornerMargins replaced in landscape.
        applyMargins();
        if (activity instanceof PlayerActivity) {
            ((PlayerActivity) activity).resetShiftAnimator();
        } else {
            SystemBarsHelper.forActivity(activity).resetStatusBarColor().setLightStatusBars(false).apply();
        }
    }

    /**
     * Same sizing scheme as switchToPortrait, but the column fills its parent; margins and system
     * bars are left as they are.
     */
    public void applyPortraitLayout() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (playerColumn != null) {
            ViewGroup.LayoutParams lp = playerColumn.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerColumn.setLayoutParams(lp);
        }
        View wrapper = (View) playerView.getParent();
        if (wrapper != null) {
            ViewGroup.LayoutParams wlp = wrapper.getLayoutParams();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (wlp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) wlp;
                mlp.height = 0;
                mlp.weight = 1.0f;
            } else {
                wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            wrapper.setLayoutParams(wlp);
        }
    }

    public void setLandscape(boolean z) {
        // The orientation depends on the player's overlay preference: with it, z picks fixed
        // landscape or a second orientation constant; without it, a third constant is requested.
        if (playerCore != null && playerCore.loadOverlayPref()) {
            activity.setRequestedOrientation(z ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ConstEncrypt.a(-1754120368, 1659604357));
        } else {
            activity.setRequestedOrientation(ConstEncrypt.a(734332264, -564349005));
        }
        if (playerColumn != null) {
            ViewGroup.LayoutParams lp = playerColumn.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerColumn.setLayoutParams(lp);
        }
        View wrapper = (View) playerView.getParent();
        if (wrapper != null) {
            ViewGroup.LayoutParams wlp = wrapper.getLayoutParams();
            // Both the column and the player's parent fill their parents, so the video covers the
            // whole landscape screen.
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wrapper.setLayoutParams(wlp);
        }
        updateCornerMargins();
        if (activity instanceof PlayerActivity) {
            ((PlayerActivity) activity).onEnterLandscape();
        }
        // System bars are set edge to edge after the layout and margin changes.
        SystemBarsHelper.forActivity(activity).edgeToEdge().apply();
    }

    public final void applyMargins() {
        // Each control group gets its own portrait side margin in dp, which applyViewMargins
        // converts to pixels.
        applyViewMargins(topControlBar, ConstEncrypt.c(-1354812394, 469141195));
        applyViewMargins(extraControls, ConstEncrypt.c(-650839383, 1845315700));
        applyViewMargins(extraControlsPortrait, ConstEncrypt.c(1011930133, -2003212600));
        applyViewMargins(zoomTipCard, ConstEncrypt.c(1818062830, -661332685));
    }

    public final void updateCornerMargins() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The dimension is read in pixels and divided by density, because applyViewMargins takes
        // dp. At density 2.0, a 90px resource gives 45dp, which converts back to 90px.
        float px = activity.getResources().getDimensionPixelSize(R.dimen.dp_45);
        float dp = px / dm.density;
        applyViewMargins(topControlBar, dp);
        applyViewMargins(extraControls, dp);
        applyViewMargins(extraControlsPortrait, dp);
        applyViewMargins(zoomTipCard, dp);
    }

    /**
     * The view's layout params must be MarginLayoutParams. Left and right margins are set equal,
     * and layout is requested only when one of them actually changes. The dp value converts to
     * float pixels and is truncated: 10.5dp at density 1.5 is 15.75, which becomes 15.
     */
    public final void applyViewMargins(View v, float dp) {
        if (v != null) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            if (lp.leftMargin != px || lp.rightMargin != px) {
                lp.rightMargin = lp.leftMargin = px;
                v.requestLayout();
            }
        }
    }

    public final void applyTopPadding(boolean portrait) {
        // Padding applies only when isDanmakuEnabled; portrait uses the status bar height as top
        // padding, and anything else resets it to 0.
        if (topBar != null && isDanmakuEnabled()) {
            int statusBarHeight = portrait ? resolveStatusBarHeight() : 0;
            topBar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    public final int resolveStatusBarHeight() {
        Resources res = activity.getResources();
        // getIdentifier looks a resource up by name, type and package, and returns 0 when there is
        // no match.
        int resId = res.getIdentifier(StringEncrypt.r(new int[]{36706, 13825, 64803, 43569, 27475, 15224, 50677, 36100, 18221, 8314, 59050, 44239, 6814, 22581, 35502, 54707, 8159}, -2069325260), StringEncrypt.r(new int[]{36725, 13852, 64815, 43552, 27464}, -2069325260), StringEncrypt.r(new int[]{36720, 13851, 64806, 43575, 27465, 15202, 50638}, -2069325260));
        // Only a positive id is valid; otherwise the height is reported as 0.
        if (resId > 0) {
            return activity.getResources().getDimensionPixelSize(resId);
        }
        return 0;
    }

    /**
     * Portrait chrome: the landscape-only views are hidden and the title text is always made
     * invisible. With z true, the title is copied above the progress bar and the lower back button
     * is shown; with z false, the copied title is hidden and the top back container is shown.
     */
    public final void showPortraitChrome(boolean z) {
        lockButton.setVisibility(ConstEncrypt.a(1952026391, -2118107710));
        timeText.setVisibility(ConstEncrypt.a(-1223469532, 1116398833));
        batteryText.setVisibility(ConstEncrypt.a(1406327102, -1505006613));
        batteryIcon.setVisibility(ConstEncrypt.a(1623092052, -1792550527));
        moreButton.setVisibility(ConstEncrypt.a(1890910232, -2060668211));
        landscapeSeekColumn.setVisibility(ConstEncrypt.a(445432550, -283807693));
        adTitle.setVisibility(ConstEncrypt.a(-161328115, 66840280));
        titleText.setVisibility(View.INVISIBLE);
        if (z) {
            copyTitle();
            if (titleAboveProgress != null) {
                titleAboveProgress.setVisibility(View.VISIBLE);
            }
            if (backContainer != null) {
                backContainer.setVisibility(ConstEncrypt.a(588307334, -695637677));
            }
            if (backButtonBottom != null) {
                backButtonBottom.setVisibility(View.VISIBLE);
            }
        } else {
            hideDateLabel();
            if (backContainer != null) {
                backContainer.setVisibility(View.VISIBLE);
            }
            if (backButtonBottom != null) {
                backButtonBottom.setVisibility(View.INVISIBLE);
            }
        }
        // Margins, top padding and bar backgrounds are reapplied last, because the portrait chrome
        // sets its own values for all three.
        applyMargins();
        applyTopPadding(z);
        updateBarBackgrounds(z);
    }

    /**
     * Landscape and windowed controls: the visibility argument is applied to the landscape-only
     * views. The top padding is reset because showPortraitChrome may have padded the top bar for
     * the status bar.
     */
    public final void setControlsVisibility(boolean z, int visibility) {
        if (topBar != null) {
            topBar.setPadding(0, 0, 0, 0);
        }
        hideDateLabel();
        resolutionText.setVisibility(visibility);
        lockButton.setVisibility(visibility);
        landscapeSeekColumn.setVisibility(visibility);
        timeText.setVisibility(visibility);
        batteryText.setVisibility(visibility);
        moreButton.setVisibility(visibility);
        batteryIcon.setVisibility(visibility);
        if (danmakuButton != null) {
            danmakuButton.setVisibility(visibility);
        }
        // The placeholder is hidden through a constant while danmaku is shown, and is visible
        // otherwise, including when there is no playerCore.
        boolean hidePlaceholder = playerCore != null && playerCore.isDanmakuShown();
        placeholder.setVisibility(hidePlaceholder ? ConstEncrypt.a(556100861, -725819864) : View.VISIBLE);
        titleText.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        if (backContainer != null) {
            backContainer.setVisibility(z ? ConstEncrypt.a(-182768894, 8559063) : View.VISIBLE);
        }
        if (backButtonBottom != null) {
            backButtonBottom.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        }
        // Equivalent to z && (not a PlayerActivity || adVisible). Example: fullscreen in a
        // PlayerActivity with adVisible false hides the ad title.
        boolean showAdTitle = z && !(activity instanceof PlayerActivity && !((PlayerActivity) activity).adVisible);
        adTitle.setVisibility(showAdTitle ? View.VISIBLE : ConstEncrypt.a(674298237, -576107608));
        // The clock ticker runs only while this layout is in fullscreen.
        if (z) {
            startClockTicks();
        } else {
            cancelClockTicks();
        }
        // This layout always uses the landscape title and info bar images.
        updateBarBackgrounds(false);
    }

    /**
     * Same ad-title rule as setControlsVisibility, applied on its own; portrait chrome owns the ad
     * title, so this does nothing in that mode.
     */
    public void refreshAdTitle() {
        if (getScreenMode().isPortraitChrome()) {
            return;
        }
        if (!controlsShown) {
            adTitle.setVisibility(ConstEncrypt.a(-3656520, 173114989));
            return;
        }
        boolean showAdTitle = !(activity instanceof PlayerActivity && !((PlayerActivity) activity).adVisible);
        adTitle.setVisibility(showAdTitle ? View.VISIBLE : ConstEncrypt.a(2005965720, -2113328819));
    }

    public final void startClockTicks() {
        // Updates at once, so the text is current before the first delayed tick; clockTicker then
        // reposts itself.
        updateClock();
        refreshBattery();
        uiHandler.postDelayed(clockTicker, ConstEncrypt.b(-6158083470312969027L, -3669025835633658880L));
    }

    public final void cancelClockTicks() {
        uiHandler.removeCallbacks(clockTicker);
    }

    public final void copyTitle() {
        if (titleAboveProgress != null && titleText != null) {
            titleAboveProgress.setText(titleText.getText());
        }
    }

    public final void hideDateLabel() {
        if (titleAboveProgress != null) {
            titleAboveProgress.setVisibility(ConstEncrypt.a(-1021253013, 918116542));
        }
    }

    public final void updateClock() {
        // Runs only while controlsShown, so a tick that is still queued after leaving fullscreen
        // changes nothing.
        if (timeText != null && controlsShown) {
            timeText.setText(timeFormat.format(new Date()));
        }
    }

    public final void refreshBattery() {
        // Skipped when the view is missing or fullscreen is off.
        if (batteryText == null || !controlsShown) {
            return;
        }
        BatteryManager bm = (BatteryManager) activity.getSystemService(StringEncrypt.r(new int[]{36723, 13844, 64822, 43569, 27459, 15225, 50643, 36107, 18221, 8294, 59028, 44224, 6814, 22574}, -2069325260));
        if (bm != null) {
            // BATTERY_PROPERTY_CAPACITY gives the remaining charge as an integer percentage, which
            // is shown followed by a fixed suffix.
            int level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            batteryText.setText(level + StringEncrypt.r(new int[]{36660}, -2069325260));
        }
    }

    public final void bindBackListeners() {
        // A single listener is shared by both back views, so they behave the same whichever one is
        // visible.
        View.OnClickListener backClick = paramView -> onBackClicked(paramView);
        if (backContainer != null) {
            backContainer.setOnClickListener(backClick);
        }
        if (backButtonBottom != null) {
            backButtonBottom.setOnClickListener(backClick);
        }
    }

    public boolean isLandscape() {
        return getScreenMode().isLandscapeFullscreen();
    }

    /**
     * Portrait uses two resource ids held in constants, and the rest use the title bar and info
     * bar images; the bottom bar is skipped when missing, and nothing changes without a top bar.
     */
    public final void updateBarBackgrounds(boolean portrait) {
        if (topBar != null) {
            if (portrait) {
                topBar.setBackgroundResource(ConstEncrypt.a(-1023530552, 912366360));
                if (bottomBar != null) {
                    bottomBar.setBackgroundResource(ConstEncrypt.a(-1587162195, 1442472317));
                }
            } else {
                topBar.setBackgroundResource(R.mipmap.alivc_titlebar_bg);
                if (bottomBar != null) {
                    bottomBar.setBackgroundResource(R.mipmap.alivc_infobar_bg);
                }
            }
        }
    }

    /**
     * Catches up on a banner that fell due while suspended. If the scheduled checkBannerOnResume
     * ran during suspension it skipped showBanner, so on resume the banner is shown now, provided
     * nextAdTime passes its lower-bound check and has been reached, no banner is up, and the mode
     * is landscape fullscreen with controls shown.
     */
    public void markResumed() {
        suspended = false;
        if (!bannerShown && nextAdTime > ConstEncrypt.b(946166184669937297L, 7691693950123723852L)
                && System.currentTimeMillis() >= nextAdTime
                && getScreenMode().isLandscapeFullscreen() && controlsShown) {
            showBanner();
        }
    }

    /**
     * Called on the scheduler thread; it posts the check to the main thread, where the views live.
     */
    public final void scheduleBannerCheck() {
        mainHandler.post(() -> checkBannerOnResume());
    }

    public final void checkBannerOnResume() {
        // Suspension and leaving fullscreen both cancel the show; a suspended case is picked up
        // later by markResumed.
        if (controlsShown && !suspended) {
            showBanner();
        }
    }

    /**
     * Portrait chrome only tells danmakuHelper that the ad is hidden. Landscape fullscreen without
     * a visible banner restarts the banner timer. After shutdown, or without a playerCore, nothing
     * happens.
     */
    public void onEnterBackground() {
        if (scheduler.isShutdown() || scheduler.isTerminated() || playerCore == null) {
            return;
        }
        PlayerScreenMode mode = getScreenMode();
        if (mode.isPortraitChrome()) {
            if (danmakuHelper != null) {
                danmakuHelper.onAdHidden();
            }
            return;
        }
        if (mode.isLandscapeFullscreen() && !isBannerVisible()) {
            scheduleBannerRefresh();
        }
    }

    /**
     * Starts the wait for the next banner, and only in landscape fullscreen before shutdown.
     * cancelTasks runs first, so at most one cycle's futures exist at a time.
     */
    public final void scheduleBannerRefresh() {
        if (scheduler.isShutdown() || scheduler.isTerminated() || !getScreenMode().isLandscapeFullscreen()) {
            return;
        }
        cancelTasks();
        if (!bannerShown) {
            long delay;
            // The first wait after start or after resetPlayback uses the first-delay setting;
            // firstAd is cleared so later waits use the cooldown.
            if (firstAd) {
                delay = AdPreferences.pickFirstDelay();
                firstAd = false;
            } else {
                delay = AdPreferences.pickPlayBannerCooldown();
            }
            // Stores the due time on the wall clock for markResumed; the delay in seconds is
            // scaled by a constant before it is added to the current time.
            nextAdTime = System.currentTimeMillis() + ConstEncrypt.b(-5318122835528270919L, -3337962606434973044L) * delay;
            // The Runnable form of schedule is used, so the future's result is not read.
            hideTask = scheduler.schedule(() -> scheduleBannerCheck(), delay, TimeUnit.SECONDS);
        }
    }

    /**
     * End of the display period: a still-pending bannerTask is cancelled, and the banner is
     * destroyed, hidden and unhooked from controller events. The next due time is then recorded
     * and adTask is scheduled to restart the cycle after the time window, used as seconds. Without
     * a loader only the cancel happens.
     */
    public final void checkBannerState() {
        if (scheduler.isShutdown() || scheduler.isTerminated()) {
            return;
        }
        if (bannerTask != null && !bannerTask.isDone()) {
            bannerTask.cancel(false);
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            landscapeBanner.setVisibility(View.INVISIBLE);
            playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) null);
            bannerShown = false;
            nextAdTime = System.currentTimeMillis() + AdPreferences.getTimeWindowMillis() * ConstEncrypt.b(3465958056629203026L, 6306897351354138983L);
            adTask = scheduler.schedule(() -> scheduleLandscapeCheck(), AdPreferences.getTimeWindowMillis(), TimeUnit.SECONDS);
        }
    }

    public final Boolean scheduleLandscapeCheck() {
        // Returning the Boolean from post makes the scheduling lambda a Callable; the value is
        // true when the runnable was queued.
        return mainHandler.post(() -> onLandscapeCheck());
    }

    /**
     * Runs on the main thread after the cooldown and checks shutdown, playerCore and the mode
     * again, since any of them may have changed during the wait.
     */
    public final void onLandscapeCheck() {
        if (scheduler.isShutdown() || scheduler.isTerminated()) {
            return;
        }
        if (playerCore == null) {
            return;
        }
        if (getScreenMode().isLandscapeFullscreen()) {
            scheduleBannerRefresh();
        }
    }

    /**
     * cancel(false) does not interrupt a task that is already running, and any runnable already
     * posted to mainHandler still runs. The banner is destroyed, hidden and detached from
     * controller events whether or not a banner was shown.
     */
    public final void cancelTasks() {
        bannerShown = false;
        if (hideTask != null && !hideTask.isDone()) {
            hideTask.cancel(false);
        }
        if (bannerTask != null && !bannerTask.isDone()) {
            bannerTask.cancel(false);
        }
        if (adTask != null && !adTask.isDone()) {
            adTask.cancel(false);
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (landscapeBanner != null) {
            landscapeBanner.setVisibility(View.INVISIBLE);
        }
        playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) null);
    }

    public void setExitCallback(ExitCallback exitCallback1) {
        this.exitCallback = exitCallback1;
    }

    public void setBackCallback(BackCallback backCallback1) {
        this.backCallback = backCallback1;
    }

    public void setCloseCallback(CloseCallback closeCallback1) {
        this.closeCallback = closeCallback1;
    }

    public void setActionCallback(ActionCallback actionCallback1) {
        this.actionCallback = actionCallback1;
    }

    /**
     * A PlayerActivity host handles back on its own. Otherwise fullscreen is left and the exit
     * callback runs, except while locked, when the click is swallowed; in windowed mode the
     * activity finishes.
     */
    public final void onBackClicked(View view) {
        if (activity instanceof PlayerActivity) {
            ((PlayerActivity) activity).handleBackClick();
            return;
        }
        if (controlsShown) {
            if (!getScreenLocked()) {
                controlsShown = false;
                resumeRequested = true;
                applyScreenMode();
                if (exitCallback != null) {
                    exitCallback.onExit();
                }
            }
            return;
        }
        activity.finish();
    }

    /**
     * Order matters: the ticker and all futures are cancelled before shutdownNow. The nulled
     * loader and container then make showBanner return early for good.
     */
    public void release() {
        cancelClockTicks();
        resetPlayback();
        scheduler.shutdownNow();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (danmakuHelper != null) {
            danmakuHelper.clearAdViews();
        }
        adContainer = null;
    }

    public int getStatusBarHeight() {
        return resolveStatusBarHeight();
    }

    public boolean getControlsShown() {
        return controlsShown;
    }

    public boolean getScreenLocked() {
        return screenLocked;
    }

    /**
     * Returns true when back was consumed: always while locked, and when fullscreen was left.
     * False lets the caller run its default back handling.
     */
    public boolean handleBack() {
        if (getScreenLocked()) {
            return true;
        }
        if (controlsShown) {
            controlsShown = false;
            resumeRequested = true;
            applyScreenMode();
            if (exitCallback != null) {
                exitCallback.onExit();
            }
            return true;
        }
        return false;
    }

    public final void onBackPressed() {
        if (backCallback != null) {
            backCallback.success();
        }
    }

    public final void notifyShare() {
        if (actionCallback != null) {
            actionCallback.success();
        }
    }

    public final void notifyClose() {
        if (closeCallback != null) {
            closeCallback.success();
        }
    }

    public PlayerScreenMode getScreenMode() {
        // Recomputed on every call, because isDanmakuEnabled depends on live state of the host or
        // the video.
        return PlayerScreenMode.of(controlsShown, isDanmakuEnabled());
    }

    public void markSuspended() {
        this.suspended = true;
    }

    public final void showBanner() {
        // Runs only in landscape fullscreen with a loader, an ad container and a banner view;
        // otherwise nothing happens and no display timer is started.
        if (getScreenMode().isLandscapeFullscreen() && bannerAd != null && adContainer != null && landscapeBanner != null) {
            fixBannerLayout();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdPreferences.getBannerWidth(), dm);
            int cutPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(88164683, -1338442858), dm);
            // The requested width is the configured banner width minus a fixed cut, both converted
            // from dp, and never below 1px. Example: 600px minus a 40px cut requests 560px; a cut
            // of 600px or more requests 1px.
            widthPx = Math.max(1, widthPx - cutPx);
            bannerAd.showBanner(activity, AdPlacements.LANDSCAPE_BANNER, StringEncrypt.r(new int[]{36705, 13849, 64803, 43580, 27492, 15210, 50628, 36104, 18217, 8314}, -2069325260), adContainer, new BannerAdLoader.BannerListener() {
                @Override
                public void onBannerLoaded() {
                    // Visibility is set only once the banner has loaded, and panelHidden still
                    // keeps it invisible.
                    bannerShown = true;
                    if (panelHidden) {
                        landscapeBanner.setVisibility(View.INVISIBLE);
                    } else {
                        View ctrl = playerView.findViewById(R.id.exo_controller);
                        boolean visible = ctrl != null && ctrl.getVisibility() == View.VISIBLE;
                        applyBannerMargin(visible);
                        landscapeBanner.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onBannerClosed() {
                    // When the banner is closed, it is destroyed and hidden, but no new refresh is
                    // scheduled here.
                    bannerShown = false;
                    if (bannerAd != null) {
                        bannerAd.destroy();
                        landscapeBanner.setVisibility(View.INVISIBLE);
                        playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) null);
                    }
                }
            }, widthPx);
            // The listener is attached before the banner loads; onControllerVisibilityChanged
            // ignores events until bannerShown is true.
            playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) this::onControllerVisibilityChanged);
            // Starts the display period, after which checkBannerState removes the banner and
            // starts the cooldown.
            bannerTask = scheduler.schedule(() -> scheduleBannerAd(), AdPreferences.getBannerDisplaySeconds(), TimeUnit.SECONDS);
        }
    }

    /**
     * The banner container is sized from the configured dp values, width from getBannerWidth and
     * height from getScaledBannerWidth. Layout params are reassigned only when either size differs
     * from the current params, which avoids a needless relayout.
     */
    public void fixBannerLayout() {
        if (landscapeBanner != null) {
            ViewGroup.LayoutParams lp = landscapeBanner.getLayoutParams();
            if (lp != null) {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int targetWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdPreferences.getBannerWidth(), dm);
                int targetHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AdPreferences.getScaledBannerWidth(), dm);
                if (lp.width != targetWidth || lp.height != targetHeight) {
                    lp.width = targetWidth;
                    lp.height = targetHeight;
                    landscapeBanner.setLayoutParams(lp);
                }
            }
        }
    }

    public final Boolean scheduleBannerAd() {
        // Same Callable pattern as scheduleLandscapeCheck: the scheduler thread only posts, and
        // checkBannerState runs on the main thread.
        return mainHandler.post(() -> checkBannerState());
    }

    /**
     * The parameter hides the activity field, so only a PlayerActivity is affected here; a null
     * argument only hides the mask view.
     */
    public final void hideBanner(PlayerActivity activity) {
        if (maskView != null) {
            maskView.setVisibility(ConstEncrypt.a(-1635935012, 1810116105));
        }
        if (activity != null) {
            activity.clearAds();
            activity.setFullscreenMode(false);
            ExitHintAnimator.hideExitHint(activity);
        }
    }

    public final void onRewindClicked(View view) {
        seekBy(ConstEncrypt.b(-3507726819677631526L, 6283336432415636591L));
    }

    public final void onForwardClicked(View view) {
        seekBy(ConstEncrypt.b(2979331730182409723L, 5676683600667018686L));
    }

    /**
     * A no-op without a player core. Deltas below the threshold constant are clamped from below.
     * Other deltas are capped at the duration, but only when the duration passes its lower-bound
     * check; otherwise the sum is used as is.
     */
    public final void seekBy(long deltaMs) {
        if (playerCore == null) {
            return;
        }
        long cur = playerCore.getCurrentPosition();
        long target = cur + deltaMs;
        if (deltaMs < ConstEncrypt.b(-4176208764834429024L, -6803752089631427203L)) {
            target = Math.max(ConstEncrypt.b(-8919768050730786608L, -2041949277306383859L), target);
        } else {
            long dur = playerCore.getDuration();
            if (dur > ConstEncrypt.b(-9042378435578260325L, -1937652314849597882L)) {
                target = Math.min(dur, target);
            }
        }
        playerCore.seekTo(target);
        // Shows the controller so the new position is visible after the jump.
        playerView.showController();
    }

    public final void onDanmakuButtonClicked(View view) {
        view.post(() -> showDanmakuSettings());
    }

    /**
     * The drawer's display mode is resolved from the same two flags as the screen mode. An open
     * drawer is dismissed first, so only one exists at a time.
     */
    public final void showDanmakuSettings() {
        if (playerCore == null || playerCore.danmakuView == null) {
            return;
        }
        DrawerDialogLayoutHelper.DisplayMode displayMode = DrawerDialogLayoutHelper.resolveDisplayMode(controlsShown, isDanmakuEnabled());
        boolean isRightSide = displayMode == DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL;
        PlayerActivity playerActivity = activity instanceof PlayerActivity ? (PlayerActivity) activity : null;
        if (danmakuDialog != null && danmakuDialog.isShowing()) {
            danmakuDialog.dismiss();
        }
        danmakuDialog = new DrawerDialog2(activity, displayMode);
        DanmakuSettingsView dv = new DanmakuSettingsView(activity, playerCore.danmakuView);
        DialogInterface.OnDismissListener listener = dismissedDialog -> {
            // isRightSide and playerActivity are captured when the drawer opens. A right-side
            // drawer shifts the host content on open, and dismissing it calls onResumeFromDialog
            // on the host.
            if (isRightSide && playerActivity != null) {
                playerActivity.onResumeFromDialog();
            }
        };
        danmakuDialog.setOnDismissListener(listener);
        danmakuDialog.setContentView(dv);
        if (isRightSide && playerActivity != null) {
            playerActivity.applyDialogShift(ConstEncrypt.c(1965241348, -1101209409));
        }
        danmakuDialog.show();
    }

    public final void toggleLock() {
        // The flag is flipped before the UI refresh, because refreshLockedUi reads it; the host
        // then refreshes its own controls.
        screenLocked = !screenLocked;
        refreshLockedUi();
        if (activity instanceof PlayerActivity) {
            ((PlayerActivity) activity).refreshControlsVisibility();
        }
    }

    /**
     * Applies the lock to the controller. While locked: auto-show is off, the icon changes, the
     * overlay, the time labels and the seek bar are disabled or hidden, and the extra controls get
     * a bottom margin.
     */
    public final void refreshLockedUi() {
        if (lockButton == null) {
            return;
        }
        playerView.setControllerAutoShow(!screenLocked);
        lockButton.setImageResource(screenLocked ? R.drawable.alivc_screen_lock : R.drawable.alivc_screen_unlock);
        overlay.setVisibility(screenLocked ? ConstEncrypt.a(1477311905, -1382789260) : View.VISIBLE);
        // Portrait fullscreen keeps the portrait extra controls hidden whatever the lock state,
        // matching applyControlsForMode.
        if (getScreenMode().isPortraitFullscreen()) {
            extraControlsPortrait.setVisibility(ConstEncrypt.a(-2004094757, 2098348558));
        } else {
            extraControlsPortrait.setVisibility(screenLocked ? ConstEncrypt.a(1218126269, -1123904664) : View.VISIBLE);
        }
        // These two follow controlsShown, not the lock, and are reapplied so this method leaves
        // them consistent when called from toggleLock.
        playPauseButton.setVisibility(controlsShown ? ConstEncrypt.a(591361439, -693713078) : View.VISIBLE);
        screenModeButton.setVisibility(controlsShown ? ConstEncrypt.a(-1554390731, 1455444960) : View.VISIBLE);
        positionText.setVisibility(screenLocked ? ConstEncrypt.a(-424625618, 321456379) : View.VISIBLE);
        durationText.setVisibility(screenLocked ? ConstEncrypt.a(-800348117, 634526462) : View.VISIBLE);
        updateExtraControlsMargin();
        // Disabling the time bar blocks scrubbing while the screen is locked.
        playerCore.getUiHelper().timeBar.setEnabled(!screenLocked);
        // The top bar is hidden only when it is not the lock button's direct parent; hiding that
        // parent would also hide the unlock control.
        if (topBar != null && topBar != lockButton.getParent()) {
            topBar.setVisibility(screenLocked ? ConstEncrypt.a(-307903588, 406614345) : View.VISIBLE);
        }
    }

    public final void updateExtraControlsMargin() {
        // Locked uses a fixed dp bottom margin and unlocked uses 0; the layout params must be
        // LinearLayout params.
        float dp = screenLocked ? ConstEncrypt.c(-170803071, -1032031652) : 0.0F;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) extraControls.getLayoutParams();
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
        extraControls.setLayoutParams(lp);
    }

    /**
     * Closes the settings drawer when it is open; the dismiss listener set in showDanmakuSettings
     * still runs.
     */
    public void dismissDanmakuDialog() {
        if (danmakuDialog != null && danmakuDialog.isShowing()) {
            danmakuDialog.dismiss();
        }
    }
}
