package com.fennovo.video;

import android.CastController;
import android.PlayerControllerImpl;
import android.DanmakuController;
import android.DanmakuInputPanel;
import android.JsHelper;
import android.PageSniffer;
import android.PipController;
import android.PlaybackReporter;
import android.PlayerActionHandler;
import android.PlayerWebView;
import android.PortraitAdController;
import android.SkipController;
import android.SkipDialogController;
import android.SleepTimer;
import android.VideoPlayerHelper;
import android.VideoProgressTracker;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.fennovo.video.danmu.PlayerDanmakuView;
import com.fennovo.video.player.AudioPlaybackService;
import com.fennovo.video.player.CommentPanel;
import com.fennovo.video.player.DanmakuSettingsView;
import com.fennovo.video.player.PlayerController;
import com.fennovo.video.player.PlayerListener;
import com.fennovo.video.player.PlayerMenuController;
import com.fennovo.video.player.PlayerShiftAnimator;
import com.fennovo.video.player.VideoPlayer;
import com.fennovo.video.player.manager.RoutePlayerController;
import com.fennovo.video.player.watchtogether.WatchTogetherManager;
import com.video.R;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;

/**
 * The player screen. It plays the address its intent carries (a stream, or a local file for the
 * local and download lists) or the catalogue item its intent carries (SearchContentBean.DataBean,
 * whose episodes and routes RoutePlayerController resolves), and hosts the player's controllers:
 * menus and drawers, danmaku, comments, skip, sleep timer, picture-in-picture and background audio.
 */
public class PlayerActivity extends AppCompatActivity {
    /** Extra keys and values of the screen's intent, as its callers (PlaybackLauncher) write them. */
    public static final String EXTRA_TYPE = StringEncrypt.r(new int[]{20978, 59547, 9125, 29879}, 88264709);
    public static final String EXTRA_URL = StringEncrypt.r(new int[]{20976, 59531, 9137, 29879, 46558, 58819, 6984, 21379, 39351}, 88264709);
    public static final String EXTRA_NAME = StringEncrypt.r(new int[]{20978, 59527, 9133, 29862}, 88264709);
    public static final String EXTRA_PLATFORM = StringEncrypt.r(new int[]{20982, 59534, 9140, 29862, 46551, 58867, 6991, 21404}, 88264709);
    public static final String EXTRA_PICTURE = StringEncrypt.r(new int[]{20962, 59523, 9121, 29875, 46590, 58862, 6996, 21398, 39346, 65265, 14339, 29276}, 88264709);
    public static final String EXTRA_TITLE = StringEncrypt.r(new int[]{20978, 59531, 9121, 29886, 46548}, 88264709);
    public static final String EXTRA_DATA = StringEncrypt.r(new int[]{20962, 59523, 9121, 29875, 46579, 58873, 7004, 21407}, 88264709);
    /** The local list's type value and its local-file flag (Activity_LocalVideo). */
    public static final String TYPE_LOCAL = StringEncrypt.r(new int[]{17257, 64006, 12585, 26167, 42838, 63352, 2519, 16670, 35637, 60518, 10934, 24797, 54926, 37932, 18096}, -1569349723);
    public static final String EXTRA_LOCAL = StringEncrypt.r(new int[]{17249, 64006, 12605, 26168, 42838, 63304, 2496, 16659, 35636, 60529, 10886, 24804, 54912, 37921, 18105, 6571, 54226, 39925, 7645}, -1569349723);
    /** Set by launch and startLive: the screen opens on the live channels. */
    public static final String EXTRA_LIVE = "live";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlayerView playerView;
    public PlayerDanmakuView danmakuView;
    public VideoPlayer player;
    public PlayerListener playerListener;
    public PlayerMenuController menuController;
    public SleepTimer sleepTimer;
    public JsHelper fullscreenController;
    public PortraitAdController playbackHelper;
    public RoutePlayerController playerManager;
    public PlayerWebView adBanner;
    /** Resolves the catalogue item of the intent through its rule into routes and episodes. */
    public VideoPlayerHelper playHelper;
    /** Writes the watch history (PlaybackReporter) and the position in it (VideoProgressTracker). */
    public VideoProgressTracker progressTracker;
    public PlaybackReporter playbackReporter;
    public PageSniffer downloadManager;
    public DanmakuController brightnessController;
    public DanmakuInputPanel danmakuController;
    public CommentPanel commentPanel;
    /** Saved position, head and tail skip of the current video. */
    public SkipController commentLoader;
    public PipController pipController;
    public PlayerActionHandler actionHandler;
    public PlayerShiftAnimator shiftAnimator;
    public WatchTogetherManager watchTogetherManager;
    public CastController castController;
    public ProgressBar loadingView;
    public TextView errorView;
    public NestedScrollView scrollView;
    public TextView cardNameText;
    public ImageView cardPosterImage;
    public ImageView cardArrowsIcon;
    public ImageView arrowsRightIcon;
    public ImageView episodeArrowIcon;

    public SearchContentBean.DataBean currentVideo;
    public Object currentMedia;
    public String sourceUrl;
    public String originUrl;
    public String playingUrl;
    public String channelId;
    public String lastQuery;
    public String title;
    public String searchTag;
    public boolean localMode;
    public boolean liveMode;
    public boolean ready;
    public boolean started;
    public boolean busy;
    /** Collected in the bar of actions under the player. */
    public boolean fullscreenMode;
    public boolean adVisible;
    public boolean autoPlayEnabled3;
    public boolean activityPaused;
    public boolean transitioning;
    public boolean drawerMode;

    public static void launch(Activity activity) {
        startLive(activity);
    }

    public static void startLive(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_LIVE, true);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        initData(getIntent());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        });
    }

    public void initView() {
        playerView = findViewById(R.id.player_view);
        danmakuView = findViewById(R.id.danmaku_view);
        loadingView = findViewById(R.id.pb_player_loading);
        errorView = findViewById(R.id.tv_player_error);
        scrollView = findViewById(R.id.player_scroll_view);
        cardNameText = findViewById(R.id.tv_card_name);
        cardPosterImage = findViewById(R.id.iv_card_poster);
        cardArrowsIcon = findViewById(R.id.iv_card_arrows);
        arrowsRightIcon = findViewById(R.id.iv_arrows_right);
        episodeArrowIcon = findViewById(R.id.iv_episode_arrow);

        player = new VideoPlayer(this, playerView, danmakuView,
                playerView.findViewById(R.id.tv_resolution), playerView.findViewById(R.id.exo_title),
                playerView.findViewById(R.id.tv_sub_quality), new VideoPlayer.PlaybackCallbacks() {
                    @Override
                    public void onStateChanged() {
                        refreshControls();
                    }

                    @Override
                    public void onBack() {
                        handleBackClick();
                    }
                });
        player.initPlayer();
        playerListener = new PlayerListener(this);
        ExoPlayer exo = player.getExoPlayer();
        if (exo != null) exo.addListener(playerListener);

        shiftAnimator = new PlayerShiftAnimator(findViewById(R.id.player_video_column), playerView);
        playbackHelper = new PortraitAdController(this);
        fullscreenController = new JsHelper(this, playerView,
                playerView.findViewById(R.id.exo_screen_mode), playerView.findViewById(R.id.exo_screen_exit),
                playerView.findViewById(R.id.exo_back), playerView.findViewById(R.id.exo_share),
                playerView.findViewById(R.id.exo_fullscreen), playerView.findViewById(R.id.exo_play_pause),
                playerView.findViewById(R.id.exo_play_pause2), playerView.findViewById(R.id.exo_close),
                player, findViewById(R.id.player_mask));
        menuController = new PlayerMenuController(this, player, false);
        sleepTimer = new SleepTimer(this::onSleepTimerExpired);
        menuController.setSleepTimer(sleepTimer);
        menuController.bindMoreButton(playerView.findViewById(R.id.tv_sub_quality));
        menuController.bindDrawerButton(playerView.findViewById(R.id.tv_playback_speed));

        brightnessController = new DanmakuController(this, danmakuView);
        brightnessController.setPositionSource(() -> player.getCurrentPosition());
        danmakuController = new DanmakuInputPanel();
        danmakuController.setActivity(this);
        danmakuController.setPlayer(player);
        danmakuController.setCallback(brightnessController);
        View danmakuInput = findViewById(R.id.player_danmaku_input);
        if (danmakuInput != null) danmakuController.bindViews(danmakuInput);

        commentPanel = new CommentPanel();
        commentPanel.attachActivity(this);
        View commentTab = findViewById(R.id.tv_tab_comment);
        if (commentTab != null) commentTab.setOnClickListener(v -> openComments());

        commentLoader = new SkipController(this);
        SkipDialogController.getInstance().attachActivity(this);
        pipController = new PipController(this, playerView);
        pipController.register();
        actionHandler = new PlayerActionHandler(this);
        adBanner = new PlayerWebView(this);
        downloadManager = new PageSniffer(this);
        playerManager = new RoutePlayerController(this);
        playerManager.bindViews(findViewById(R.id.recycler_view_episodes), findViewById(R.id.tv_episode_count),
                findViewById(R.id.tv_show_current_parse_status), findViewById(R.id.iv_parse_error),
                findViewById(R.id.iv_parse_placeholder));
        playerManager.initRouteList(findViewById(R.id.player_route_list));
        progressTracker = new VideoProgressTracker(this);
        playbackReporter = new PlaybackReporter(this, playerManager, progressTracker);
        playHelper = new VideoPlayerHelper(this, player, playerManager);
        castController = new CastController(new PlayerControllerImpl(this, player));
        findViewById(R.id.tv_player_cast).setOnClickListener(v -> castController.showCastDialog(getSupportFragmentManager()));
    }

    public void initData(Intent intent) {
        liveMode = intent.getBooleanExtra(EXTRA_LIVE, false);
        Object data = intent.getSerializableExtra(EXTRA_DATA);
        currentVideo = data instanceof SearchContentBean.DataBean ? (SearchContentBean.DataBean) data : null;
        localMode = intent.getBooleanExtra(EXTRA_LOCAL, false) || TYPE_LOCAL.equals(intent.getStringExtra(EXTRA_TYPE));
        sourceUrl = intent.getStringExtra(EXTRA_URL);
        originUrl = sourceUrl;
        title = intent.getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(title)) title = intent.getStringExtra(EXTRA_NAME);
        channelId = intent.getStringExtra(EXTRA_PLATFORM);
        // Opened from the watch-together join screen: the room id comes under the key that screen writes.
        String roomId = intent.getStringExtra(StringEncrypt.r(new int[]{508, 47245, 29617, 9404, 58834, 46584, 19280, 932, 51622, 44769, 26679, 8776, 37897, 54958, 1081, 23321, 37215, 55650}, 1626107668));
        if (!TextUtils.isEmpty(roomId) && watchTogetherManager == null) {
            watchTogetherManager = new WatchTogetherManager();
            watchTogetherManager.attach(this);
            watchTogetherManager.joinOrLogin(roomId);
        }
        player.setLocalMode(localMode);
        player.setTitleText(title);
        if (currentVideo != null) {
            // The history row is keyed by the item's name (see Activity_Historys: cover is the
            // name, url the address, source the picture, imageUrl the platform).
            playbackReporter.setData(currentVideo.getTitle(), currentVideo.getHref(),
                    currentVideo.getDataOriginal(), currentVideo, currentVideo.getPlatform());
            playbackReporter.saveCurrent(false);
            playHelper.handleIntent(intent, intent.getAction());
        }
        if (!TextUtils.isEmpty(sourceUrl)) {
            startMedia();
        } else if (liveMode) {
            showError(getString(R.string.player_no_live_source));
        }
    }

    /** Plays sourceUrl from the start, or from the position saved for it. */
    public void startMedia() {
        if (TextUtils.isEmpty(sourceUrl) || isLoading(sourceUrl)) return;
        playingUrl = sourceUrl;
        started = true;
        ready = false;
        hideError();
        setBusy(true);
        playerListener.reset();
        commentLoader.setVideo(player, skipKey());
        player.play(sourceUrl, title);
        brightnessController.setVideo(TextUtils.isEmpty(player.playKey) ? sourceUrl : player.playKey, 0, null);
        playbackReporter.onPlayStart(sourceUrl);
        progressTracker.start(playbackReporter.videoId, playerView, playerManager);
    }

    /** Whether url is the address the player is already loading or playing. */
    public final boolean isLoading(String url) {
        ExoPlayer exo = player.getExoPlayer();
        return url.equals(playingUrl) && exo != null && (exo.getPlaybackState() == Player.STATE_BUFFERING
                || exo.getPlaybackState() == Player.STATE_READY);
    }

    public final String skipKey() {
        return !TextUtils.isEmpty(title) ? title : sourceUrl;
    }

    /** Opens the comment panel under the details, loading the comments of this video. */
    public void openComments() {
        android.view.ViewGroup container = findViewById(R.id.player_comment_container);
        if (container == null) return;
        if (container.getChildCount() == 0) {
            getLayoutInflater().inflate(R.layout.player_comment_panel, container, true);
            commentPanel.bindViews(findViewById(R.id.player_root_layout));
            commentPanel.setupList();
        }
        container.setVisibility(View.VISIBLE);
        commentPanel.loadComments(true);
    }

    public PortraitAdController getPlaybackHelper() {
        return playbackHelper;
    }

    public CommentPanel getCommentPanel() {
        return commentPanel;
    }

    public WatchTogetherManager getWatchTogetherManager() {
        return watchTogetherManager;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public ProgressBar getProgressBar() {
        return loadingView;
    }

    /** The handler the skip controller schedules on. */
    public Handler getSkipKey() {
        return mainHandler;
    }

    public int getInitialCount() {
        return 0;
    }

    // ---- player state, called back by PlayerListener and VideoPlayer ----

    public void checkBuffering() {
        ExoPlayer exo = player.getExoPlayer();
        setBusy(exo != null && exo.getPlaybackState() == Player.STATE_BUFFERING);
    }

    /** The player is ready: the loading indicator goes. */
    public void handleBack() {
        ready = true;
        setBusy(false);
        hideError();
        player.showMessage(null);
    }

    /** Playback reached the end: the next episode plays when there is one. */
    public void onPlaybackTapped() {
        if (playerManager != null && playerManager.shouldAutoPlayNext()) {
            playerManager.playNextEpisode();
        } else {
            setControlsVisible(true);
        }
    }

    public void handlePlayerError(PlaybackException error) {
        setBusy(false);
        if (playerManager != null && playerManager.hasMoreRoutes()) {
            playerManager.postPlayNextRoute();
            return;
        }
        showError(getString(R.string.player_error) + " " + error.getErrorCodeName());
    }

    public void onSeekDiscontinuity() {
        if (brightnessController != null) brightnessController.syncDanmaku();
    }

    /** The first frame is on screen: position, skip and danmaku start. */
    public void restartPlayback() {
        if (commentLoader != null) commentLoader.onVideoChanged(mainHandler, skipKey(), player.getDuration());
        if (brightnessController != null && player.isDanmakuShown()) brightnessController.startSync();
        refreshPlaybackState();
    }

    public void refreshPlaybackState() {
        refreshControls();
        if (pipController != null) pipController.updatePipParams();
    }

    public void resetMediaController() {
        if (playerView != null) playerView.setControllerShowTimeoutMs(playerView.getControllerShowTimeoutMs());
    }

    public void setControlsVisible(boolean visible) {
        if (playerView == null) return;
        if (visible) playerView.showController(); else playerView.hideController();
    }

    public void syncFullscreenState() {
        if (fullscreenController != null) fullscreenController.applyScreenMode();
    }

    public void onPlaybackPaused() {
        if (brightnessController != null) brightnessController.pause();
        refreshControls();
    }

    public void onPlaybackResumed() {
        if (brightnessController != null && player.isDanmakuShown()) brightnessController.startSync();
        refreshControls();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void syncPlayerState() {
        refreshControls();
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        if (loadingView != null) loadingView.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    public final void showError(String message) {
        if (errorView == null) return;
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    public final void hideError() {
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    public void refreshControls() {
        ImageView playPause = playerView != null ? playerView.findViewById(R.id.exo_play_pause) : null;
        if (playPause != null) {
            playPause.setImageResource(player.isPlaying() ? R.drawable.alivc_playstate_pause : R.drawable.alivc_playstate_play);
        }
    }

    public void refreshControlsVisibility() {
        refreshControls();
    }

    public void refreshToggleState() {
        refreshControls();
    }

    public void refreshUi() {
        refreshControls();
    }

    public void refreshPresenter() {
        refreshControls();
    }

    public void postUpdateOnUi() {
        mainHandler.post(this::refreshControls);
    }

    public void updateVideoBanner() {
        if (adBanner != null) adBanner.updateEntryAndTitle();
    }

    // ---- episodes, routes and the catalogue item ----

    /** The route controller listed the episodes of the item named videoId (showDetailData). */
    public void restoreEpisode(String videoId, int index) {
        if (TextUtils.isEmpty(title)) title = videoId;
        player.setTitleText(title);
    }

    public void syncEpisode(String videoId, int index) {
        refreshControls();
    }

    public void resetPlayer() {
        player.stopPlayback();
        playingUrl = null;
        ready = false;
    }

    public void setSearchTag(String tag) {
        searchTag = tag;
    }

    public void hideRecommendView() {
        View recommend = findViewById(R.id.player_recommend);
        if (recommend != null) recommend.setVisibility(View.GONE);
    }

    public void notifyCast(String url, int index, String name) {
    }

    public void sendTrackingEvent(String event, int index, String value) {
    }

    public boolean isStarted() {
        return started;
    }

    // ---- screen modes ----

    public boolean isFullscreen() {
        return fullscreenController != null && fullscreenController.getControlsShown();
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isLandscapeMode() {
        return isLandscape();
    }

    /** Whether the playing video is taller than wide, which picks the portrait fullscreen layout. */
    public boolean isPlaybackActive2() {
        return player != null && player.isPortraitVideo();
    }

    public boolean isPlaybackBlocked() {
        return isFinishing() || isDestroyed() || liveMode;
    }

    public boolean isTransitioning() {
        return transitioning;
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    public boolean isShifted() {
        return shiftAnimator != null && shiftAnimator.isShifted();
    }

    public boolean isPanelShowing() {
        return menuController != null && menuController.drawerDialog != null && menuController.drawerDialog.isShowing();
    }

    public boolean isWatchTogetherActive() {
        return watchTogetherManager != null;
    }

    public void setFullscreenMode(boolean windowed) {
        if (windowed) showSystemUi();
    }

    public void onEnterLandscape() {
        hideSystemUi();
    }

    public void requestInsets() {
        View root = findViewById(R.id.player_root_layout);
        if (root != null) root.requestApplyInsets();
    }

    @SuppressWarnings("deprecation")
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @SuppressWarnings("deprecation")
    public void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** Shrinks the player while a bottom dialog is open; 0 or less restores it. */
    public void applyDialogShift(float share) {
        if (shiftAnimator == null) return;
        if (share > 0f) shiftAnimator.shiftForDialog(1f - share); else shiftAnimator.restoreFromDialog();
    }

    public void resetShiftAnimator() {
        if (shiftAnimator != null) shiftAnimator.resetImmediate();
    }

    public void enterDrawerMode(float share) {
        drawerMode = true;
        hideSystemUi();
    }

    public void exitDrawerMode() {
        drawerMode = false;
    }

    public void showMenu() {
        if (menuController != null) menuController.showMoreMenu();
    }

    public void showQualityPicker() {
        if (menuController != null) menuController.showDrawerDialog();
    }

    public void clearFocusAndKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        focus.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public void onResumeFromDialog() {
        applyDialogShift(0f);
        if (player != null && ready && !player.isPlaying()) player.resumeAfterCheck();
    }

    public void handleAdAction() {
        adVisible = false;
    }

    public void clearAds() {
        adVisible = false;
        if (playbackHelper != null) playbackHelper.clearAdViews();
    }

    // ---- leaving ----

    public void handleBackClick() {
        handleBackPress();
    }

    public void handleBackPress() {
        if (fullscreenController != null && fullscreenController.handleBack()) {
            return;
        }
        exitPlayer();
    }

    public void exitPlayer() {
        if (playbackReporter != null) playbackReporter.onExit();
        finish();
    }

    public void stopCast() {
        if (castController != null) castController.disconnect();
    }

    public void stopRecommend() {
    }

    public void stopWatchTogether() {
        if (watchTogetherManager != null) watchTogetherManager.release();
        watchTogetherManager = null;
    }

    public void releaseForHandoff() {
        releaseAll();
    }

    public void restartPlayer() {
        player.initPlayer();
        ExoPlayer exo = player.getExoPlayer();
        if (exo != null) exo.addListener(playerListener);
        startMedia();
    }

    public void resetLoading() {
        setBusy(false);
    }

    public void shareCurrentTitle() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? sourceUrl : title);
        startActivity(Intent.createChooser(send, null));
    }

    /** Called on the player's events while it plays (VideoProgressTracker): loading and error go. */
    public void releasePlayer2() {
        setBusy(false);
        hideError();
    }

    public final void releaseAll() {
        if (playbackReporter != null) playbackReporter.onExit();
        if (progressTracker != null) progressTracker.release();
        if (sleepTimer != null) sleepTimer.release();
        if (brightnessController != null) brightnessController.stop();
        if (commentLoader != null) commentLoader.release();
        if (player != null) player.release();
    }

    /** The sleep timer ran out: playback stops and the screen keeps its last frame. */
    public final void onSleepTimerExpired() {
        if (player != null) player.pause();
        setControlsVisible(true);
    }

    // ---- lifecycle ----

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PlayerController.REQUEST_PICK_SUBTITLE && resultCode == RESULT_OK && data != null) {
            player.loadSubtitle(data.getData(), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityPaused = false;
        AudioPlaybackService.clearPlayer();
        stopService(new Intent(this, AudioPlaybackService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isInPictureInPictureMode() || isFinishing()) return;
        if (player.isPlaying() && isBackgroundAudioOn()) {
            startBackgroundAudio();
        } else {
            player.pause();
        }
    }

    /** The more menu's background audio switch, under the key it writes (ExoShowMoreView). */
    public final boolean isBackgroundAudioOn() {
        SharedPreferences sp = getSharedPreferences(android.AppSettings.spName, Context.MODE_PRIVATE);
        return sp.getBoolean(StringEncrypt.r(new int[]{17321, 64206, 12795, 26356, 42907, 63395, 2335, 16841, 35832, 60598, 10864, 24604, 54868, 38114, 18042, 6510}, 207916829), false);
    }

    public final void startBackgroundAudio() {
        AudioPlaybackService.setPlayer(player.getExoPlayer());
        Intent service = new Intent(this, AudioPlaybackService.class)
                .putExtra(StringEncrypt.r(new int[]{38580, 12237, 58614, 46071, 29319, 8852, 56350, 38095, 24312, 14756, 65360}, -1139660417), title);
        try {
            if (Build.VERSION.SDK_INT >= 26) startForegroundService(service); else startService(service);
        } catch (RuntimeException e) {
            player.pause();
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (pipController != null && player.isPlaying() && !pipController.isPipUnsupported()) {
            pipController.enterPipMode();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        if (pipController != null) pipController.setFullscreen(inPip);
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (pipController != null) pipController.release();
        if (menuController != null) menuController.dismissAll();
        if (castController != null) castController.release();
        releaseAll();
        super.onDestroy();
    }
}
