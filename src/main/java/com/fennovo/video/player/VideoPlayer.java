/*
 * Wraps a Media3 ExoPlayer behind a PlayerView and picks an HLS, DASH, SmoothStreaming,
 * progressive or local decrypting source for each URL. All network sources share one OkHttp
 * client, whose interceptor fills a missing or prefixed header with the device user agent. A play
 * request takes a sequence number in play, may resolve HTTP redirects on a background thread, and
 * ends in startPlayback, posted back to the main looper when a lookup was needed; startPlayback
 * resets track state before preparing. Track changes flow through applyTracks into a sorted,
 * de-duplicated video track list, which drives auto-selection, the quality label and the menu
 * rows. Many methods first ask JniBridge for a status; when it is non-zero they call one of four
 * handlers and return a default.
 */
package com.fennovo.video.player;

import android.aj8;
import android.app.Activity;
import android.BaseModel;
import android.ArgsDescriber;
import android.BoolIntObjHash;
import android.DeviceInfo;
import android.HashCombiner3;
import android.MatcherGroup;
import android.MediaUrlChecker;
import android.ParamParser;
import android.RuleRepository;
import android.ScrubPreviewController;
import android.SizeLabels;
import android.VideoProgressTracker;
import android.bj8;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.PrefsHelper;
import android.AppSettings;
import android.Logger2;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.PlayerGestureHelper;
import android.yq7;
import android.zq7;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TimeBar;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.danmu.PlayerDanmakuView;
import com.fennovo.video.player.datasource.DecryptDataSource;
import com.fennovo.video.player.datasource.M3u8FilterDataSource;
import com.fennovo.video.player.datasource.PngTsDataSource;
import com.video.R;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.LogListManager;
import com.video.view.DrawerDialogLayoutHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds one ExoPlayer at a time: initPlayer creates it only when the player field is null, and
 * release clears that field again. Most public methods tolerate a null player and return
 * fallbacks, so callers may query state before initPlayer or after release.
 */
public class VideoPlayer {

    /**
     * Single daemon thread used by onVideoSizeChanged to append format log entries off the
     * caller's thread. Because there is only one thread, log entries are added in the order they
     * were queued, and the daemon flag keeps the thread from holding the process open.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, StringEncrypt.r(new int[]{14730,33010,19400,7383,56744,36242,29548,15329,61896,38532,20531,6715,44130,61150,15446,25429,43314}, -1001084605));
        t.setDaemon(true);
        return t;
    });

    /**
     * Fired by startPlayback right after player.prepare(), before playWhenReady is set, so a
     * listener sees a prepared but possibly not yet started player.
     */
    public interface PrepareListener {
        void onPrepared();
    }

    public interface ReadyListener {
        void onReady();
    }

    /**
     * Consulted by startPlayback and resumeAfterCheck; when shouldHold returns true, playback is
     * prepared but not started, and resumeAfterCheck also skips restarting progress updates.
     */
    public interface AutoPlayGate {
        boolean shouldHold();
    }

    /**
     * One video track of the current Tracks: the group it belongs to, its index inside that group
     * and the clamped dimensions and bitrate from collectTracks, where an unknown side is 0 and an
     * unknown bitrate is -1.
     */
    public static final class TrackInfo extends BaseModel {
        public final Tracks.Group group;
        public final int trackIndex;
        public final int width;
        public final int height;
        public final int bitrate;

        public TrackInfo(Tracks.Group group, int trackIndex, int width, int height, int bitrate) {
            this.group = group;
            this.trackIndex = trackIndex;
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }

        /**
         * Compares all five fields, and compares group with Objects.equals, so two entries from
         * the same group and index with equal numbers are equal.
         */
        private boolean equalsFields(Object other) {
            if (other instanceof TrackInfo) {
                TrackInfo info = (TrackInfo) other;
                if (trackIndex == info.trackIndex && width == info.width && height == info.height && bitrate == info.bitrate && Objects.equals(group, info.group)) { return true; }
            }
            return false;
        }

        private Object[] fieldValues() { return new Object[]{group, trackIndex, width, height, bitrate}; }

        /**
         * When the JniBridge status is non-zero, the handler runs and equals answers false even
         * for the same instance; hashCode has no such branch.
         */
        @Override
        public final boolean equals(Object other) {
            int check = JniBridge.x(-718317638);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return false;
            }
            return equalsFields(other);
        }

        @Override
        public final int hashCode() { return HashCombiner3.combineHash(trackIndex, width, height, bitrate, group); }

        /**
         * Builds the text used both for de-duplication in rebuildTrackList and for matching the
         * preferred track. Only a branch with positive data is taken, so a track with no size and
         * no bitrate falls through to the last form.
         */
        public String describe() {
            int check = JniBridge.x(-2008462584);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            // Both sides known: width, a separator, then height, so 1920 by 1080 gives width and
            // height joined by that separator.
            if (width > 0 && height > 0) { return width + StringEncrypt.r(new int[]{43032}, 1601461164) + height; }
            // Only one side known (the other is 0 after clamping): a prefix plus the larger side,
            // e.g. width 0 and height 720 gives the prefix followed by 720.
            int res = Math.max(width, height);
            if (res > 0) { return StringEncrypt.r(new int[]{43013,4448,55892,36177,19464}, 1601461164) + res; }
            if (bitrate > 0) { return StringEncrypt.r(new int[]{43010,4470,55916}, 1601461164) + bitrate; }
            // No size and no bitrate: the group's identity hash plus the track index makes the
            // text distinct per track, so such tracks are never merged by the de-duplication in
            // rebuildTrackList.
            return StringEncrypt.r(new int[]{43028,4443}, 1601461164) + System.identityHashCode(group) + (char) ConstEncrypt.a(1210087861, -1111897289) + trackIndex;
        }

        @Override
        public final String toString() {
            int check = JniBridge.x1(1213165300);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            return ArgsDescriber.describe(fieldValues(), TrackInfo.class, "du;mp;qt;se;tk");
        }
    }

    /**
     * One row of the quality menu built by getTrackItems: the shown label, whether it stands for a
     * real track, and its position in trackList (-1 for the single non-track row).
     */
    public static final class ListItem extends BaseModel {
        public final String label;
        public final boolean isTrack;
        public final int index;

        public ListItem(String label, boolean isTrack, int index) { this.label = label; this.isTrack = isTrack; this.index = index; }

        private boolean equalsFields(Object other) {
            if (other instanceof ListItem) {
                ListItem item = (ListItem) other;
                if (isTrack == item.isTrack && index == item.index && Objects.equals(label, item.label)) { return true; }
            }
            return false;
        }

        private Object[] fieldValues() { return new Object[]{label, isTrack, index}; }

        @Override
        public final boolean equals(Object other) {
            int check = JniBridge.x(813550041);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return false;
            }
            return equalsFields(other);
        }

        @Override
        public final int hashCode() { return BoolIntObjHash.combineBoolIntHash(isTrack, index, label); }

        public String getLabel() { return label; }

        public boolean isTrack() { return isTrack; }

        public int getIndex() { return index; }

        @Override
        public final String toString() { return ArgsDescriber.describe(fieldValues(), ListItem.class, "du;mp;qt"); }
    }

    /**
     * Application context taken in the constructor, so the player never holds the Activity through
     * this field; Activity-only work goes through findActivity instead.
     */
    public final Context appContext;
    public final PlayerView playerView;
    public final PlayerDanmakuView danmakuView;
    public final TextView resolutionView;
    public final TextView titleView;

    /**
     * Created by initPlayer and set back to null by release; every use outside initPlayer and
     * startPlayback checks it for null first.
     */
    public ExoPlayer player;
    public ScrubPreviewController uiHelper;
    public PlayerGestureHelper gestureHelper;
    public final PlayerController playerController;
    public final TrackMenuController subtitleMenu;
    public final TextView trackLabelView;
    public final PlaybackCallbacks callbacks;
    /**
     * Video tracks of the current stream, sorted from lowest to highest by rebuildTrackList. It
     * stays empty unless the source is remote HLS and not local, which is also what
     * getSelectedTrackIndex and canAutoPlay test.
     */
    public final ArrayList<TrackInfo> trackList = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PrepareListener prepareListener;
    /**
     * Last speed applied through setPlaybackSpeed, already snapped to the supported list;
     * initPlayer sets the player to 1.0 without touching this field.
     */
    public float playbackSpeed = 1.0f;
    public DefaultTrackSelector trackSelector;
    public boolean overlayEnabled = true;
    /**
     * True only while the current URL is HLS and not local, as set by startPlayback; it gates
     * track listing, auto-selection and the white label colour.
     */
    public boolean isRemote;
    /**
     * Header map parsed by setSubtitleSource; setMediaSource sends it as default request
     * properties and resolveRedirect adds it to the HEAD request, so a change only takes effect on
     * the next play.
     */
    public Map<String, String> requestHeaders;
    public String currentUrl;
    /**
     * Label of the preferred quality, matched against describeTrack by findTrack; startPlayback
     * clears it for non-HLS or local sources, and selectTrackAt overwrites it with the chosen
     * track.
     */
    public String preferredTrack;
    /**
     * Set once a preferred or manually chosen track has been applied; autoSelectTrack then stops
     * changing the selection until startPlayback resets it.
     */
    public boolean autoSelected;

    /**
     * True only after setTrackLabel received one of the two fixed labels; refreshTitle consumes it
     * once to replace that label with the real video label.
     */
    public boolean ready;
    /**
     * Value handed out by TrackHostBridge.getPreferredLanguage and stored through updateReferer,
     * setThumbnail or onLanguageSelected; startPlayback clears it for local files.
     */
    public String referer;
    /**
     * Value handed out by PlayerHostBridge.getOrigin and stored through updateOrigin, setNextUrl
     * or setOrigin; startPlayback clears it for local files.
     */
    public String origin;
    public boolean localMode;
    public int mode;
    public boolean fullScreen;
    public boolean hidden;
    public AutoPlayGate autoPlayGate;
    /**
     * Together with redirectUrl this decides whether resolveSpec rewrites a DataSpec;
     * setMediaSource sets it to false and clears redirectUrl for every remote source.
     */
    public boolean resolvingEnabled;
    public String redirectUrl;
    /**
     * Bumped on each play request. onUrlResolved drops any result whose sequence is no longer
     * current.
     */
    public long requestSeq;
    /**
     * Last non-zero size seen by isPortraitVideo, kept so the orientation answer survives a player
     * reset that reports a zero size.
     */
    public VideoSize lastVideoSize;
    /**
     * Starts at -1, meaning no level has been stored yet; storeBrightness only records the value,
     * while setBrightness changes the window.
     */
    public int brightness = -1;
    public String playKey;

    /**
     * Shared client for media loading, redirect lookups and PlayerController; its timeouts come
     * from ConstEncrypt and its one interceptor may rewrite a single request header.
     */
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(ConstEncrypt.b(-7959214960246461331L, -714902541345661266L), TimeUnit.SECONDS)
            .readTimeout(ConstEncrypt.b(5032514909859600524L, 2470227012800768591L), TimeUnit.SECONDS)
            .writeTimeout(ConstEncrypt.b(7040624017285267424L, 444244450588658979L), TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request original = chain.request();
                String headerValue = original.header(StringEncrypt.r(new int[]{14767,33005,19404,7388,56800,36257,29478,15336,61897,38551}, -1001084605));
                // The request passes unchanged only when the header exists, is non-empty and does
                // not start with the fixed prefix; an absent, empty or prefixed value falls
                // through to the replacement below.
                if (headerValue != null && !(headerValue.isEmpty() | headerValue.startsWith(StringEncrypt.r(new int[]{14741,33013,19393,7386,56761,36240}, -1001084605)))) {
                    return chain.proceed(original);
                }
                // The same header is overwritten with getUserAgent(); when that is empty the
                // original request goes on as it was, so the header is never set to an empty
                // value.
                String ua = VideoPlayer.getUserAgent();
                if (!TextUtils.isEmpty(ua)) {
                    Request withUa = original.newBuilder()
                            .header(StringEncrypt.r(new int[]{14767,33005,19404,7388,56800,36257,29478,15336,61897,38551}, -1001084605), ua)
                            .build();
                    return chain.proceed(withUa);
                }
                return chain.proceed(original);
            })
            .build();

    /**
     * Single daemon thread for blocking network work: play queues redirect lookups here and
     * PlayerHostBridge exposes it as the IO executor. A slow lookup therefore delays every later
     * task on it.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, StringEncrypt.r(new int[]{14730,33010,19400,7383,56744,36242,29548,15359,61890,38535,20599,6718,44149,61140,15446,25373,43314,57621,26400,41732,60111,15631,32480}, -1001084605));
        t.setDaemon(true);
        return t;
    });

    public interface PlaybackCallbacks {
        void onStateChanged();

        void onBack();
    }

    /**
     * Keeps the views and callbacks, and builds the two menu controllers with inner bridges that
     * read this player's fields live. No ExoPlayer exists until initPlayer is called.
     */
    public VideoPlayer(Context context,
                       PlayerView playerView,
                       PlayerDanmakuView danmakuView,
                       TextView resolutionView,
                       TextView titleView,
                       TextView trackLabel,
                       PlaybackCallbacks callbacks) {
        this.appContext = context.getApplicationContext();
        this.playerView = playerView;
        this.danmakuView = danmakuView;
        this.resolutionView = resolutionView;
        this.titleView = titleView;
        this.trackLabelView = trackLabel;
        this.callbacks = callbacks;
        this.playerController = new PlayerController(new PlayerHostBridge());
        this.subtitleMenu = new TrackMenuController(new TrackHostBridge());
    }

    /**
     * Tries YcApp.appContext, then YcApp.getContext() with any Throwable ignored, and asks
     * DeviceInfo for the system user agent; if no context is found or the agent is empty, a fixed
     * fallback is returned.
     */
    public static String getUserAgent() {
        Context context = YcApp.appContext;
        if (context == null) {
            try {
                context = YcApp.getContext();
            } catch (Throwable ignored) {
            }
        }
        if (context != null) {
            String systemUA = DeviceInfo.getUserAgent(context);
            if (!TextUtils.isEmpty(systemUA)) { return systemUA; }
        }
        return StringEncrypt.r(new int[0], -1001084605);
    }

    public static OkHttpClient getHttpClient() {
        int check = JniBridge.x(1995494533);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        return httpClient;
    }

    /**
     * Null or empty input gives false. The scheme prefix check ignores case, and URLs for which
     * MediaUrlChecker.hasKnownUrlPattern is true are excluded.
     */
    public static boolean isHttpStreamUrl(String url) {
        if (TextUtils.isEmpty(url)) { return false; }
        String lower = url.toLowerCase(Locale.ROOT);
        // Both scheme prefixes are matched on the lowercased copy, so a URL with an upper-case
        // scheme still counts, while MediaUrlChecker gets the URL as passed.
        boolean isHttp = lower.startsWith(StringEncrypt.r(new int[]{14738,33002,19421,7390,56823,36303,29550}, -1001084605)) || lower.startsWith(StringEncrypt.r(new int[]{14738,33002,19421,7390,56766,36314,29550,15266}, -1001084605));
        return isHttp && !MediaUrlChecker.hasKnownUrlPattern(url);
    }

    public final void updateTrackLabelColor() {
        if (trackLabelView == null) { return; }
        // White is used only when a remote, non-local source offers more than one video track.
        boolean multiple = isRemote && !localMode && trackList.size() > 1;
        trackLabelView.setTextColor(multiple ? Color.WHITE : ConstEncrypt.a(-2022407146, -871184076));
    }

    /** Shows a status line (parsing, switching route, ...) over the picture. */
    public void showMessage(String message) {
        if (playerView != null) { playerView.setCustomErrorMessage(message); }
    }

    /**
     * The key of the episode being played (video id and episode), set by the route controller; the
     * danmaku of the episode are loaded under it.
     */
    public void loadUrl(String key) { playKey = key; }

    /** A video handed in by its intent (VideoPlayerHelper.playFromIntent): its key and name. */
    public void bindVideo(String key, String name) {
        playKey = key;
        setTitleText(name);
    }

    public void setTitle(String title) { setTitleText(title); }

    /** Shows the buffering indicator until the first address of the video is known. */
    public void setPreparing(boolean preparing) {
        if (playerView != null) {
            playerView.setShowBuffering(preparing ? PlayerView.SHOW_BUFFERING_ALWAYS : PlayerView.SHOW_BUFFERING_NEVER);
        }
    }

    /**
     * Values of the history row put back (PlaybackReporter.applyToPlayer), the inverse of the
     * saves: the episode title holds the chosen track, the next url the origin header and the
     * thumbnail the referer (VideoProgressTracker.updateVideoTitle/Cover/Url).
     */
    public void setEpisodeTitle(String track) { preferredTrack = track; }

    public void setNextUrl(String value) { origin = value; }

    public void setThumbnail(String value) { referer = value; }

    public void setPrepareListener(PrepareListener listener) {
        int check = JniBridge.x(-231240614);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        this.prepareListener = listener;
    }

    public void setMode(int mode) { this.mode = mode; }

    /**
     * Entering fullscreen hides and pauses the danmaku view through updateDanmakuVisibility, since
     * canShow requires fullScreen to be false.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullScreen = fullscreen;
        updateDanmakuVisibility();
    }

    public void setHidden(boolean hidden) {
        int check = JniBridge.x1(1639382281);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        // Returning early on an unchanged value avoids an extra pause or resume of the danmaku
        // view.
        if (this.hidden == hidden) { return; }
        this.hidden = hidden;
        updateDanmakuVisibility();
    }

    public void setAutoPlayGate(AutoPlayGate gate) { this.autoPlayGate = gate; }

    /**
     * Writes the title into both controller title views; an empty title leaves their old text, and
     * any exception, including a null playerView, ends in a short Toast with the message.
     */
    public void setTitleText(String title) {
        try {
            Logger2.d(StringEncrypt.r(new int[]{14732,33015,19405,7371,56738,36270,29472,15328,61890,38622}, -1001084605) + title);
            TextView t1 = playerView.findViewById(R.id.exo_title);
            if (t1 != null && !TextUtils.isEmpty(title)) { t1.setText(title); }
            TextView t2 = playerView.findViewById(R.id.exo_title_above_progress);
            if (t2 != null && !TextUtils.isEmpty(title)) { t2.setText(title); }
        } catch (Exception e) {
            Toast.makeText(appContext, StringEncrypt.r(new int[]{45636,65520,49775,33855,35264,62480,10864,46760,61853,38595}, -1001084605) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tears down in dependency order: helpers that hold the player go first, then the menu
     * controllers, then the player is detached from the view before release so the view never
     * shows a released player. Afterwards initPlayer can build a new one.
     */
    public void release() {
        int check = JniBridge.x1(103058489);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (uiHelper != null) {
            uiHelper.release();
            uiHelper = null;
        }
        if (gestureHelper != null) {
            gestureHelper.detach();
            gestureHelper = null;
        }
        this.playerController.release();
        subtitleMenu.close();
        if (player != null) {
            if (playerView != null) { playerView.setPlayer(null); }
            player.release();
            player = null;
        }
    }

    /**
     * Also stops the progress updates of the scrub helper; resumeAfterCheck is the call that
     * starts them again.
     */
    public void pause() {
        int check = JniBridge.x(-178087937);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (player != null) { player.pause(); }
        if (uiHelper != null) { uiHelper.stopProgressUpdates(); }
    }

    public void dismissMenus() {
        playerController.dismissDialog();
        subtitleMenu.dismissDialog();
    }

    public void loadSubtitle(Uri uri, TextView view) {
        int check = JniBridge.x(217540220);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        playerController.loadSubtitle(uri);
    }

    public void setSubtitleListener(PlayerController.Listener listener) { playerController.setListener(listener); }

    /**
     * Tries SizeLabels.formatRange's label from the dimensions first, then SizeLabels.formatTier from the bitrate, then the fixed
     * fallback text.
     */
    public static String formatResolution(int width, int height, int bitRate) {
        int check = JniBridge.x2(-1341111295);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        String range = SizeLabels.formatRange(width, height);
        if (range != null) { return range; }
        if (bitRate > 0) { return SizeLabels.formatTier(bitRate); }
        return StringEncrypt.r(new int[]{22527,59118,5391}, -1001084605);
    }

    /**
     * Width 0 or height 0 gives the fixed empty-size text. Otherwise it returns the dimension
     * text, prefixed by a size label and a separator when one can be found.
     */
    public final String formatVideoSize(int width, int height) {
        if (width <= 0 || height <= 0) { return StringEncrypt.r(new int[]{}, -1001084605); }
        String dimensions = width + StringEncrypt.r(new int[]{14637}, -1001084605) + height;
        String range = SizeLabels.formatRange(width, height);
        // The bitrate tier is tried only when the dimensions give no range label and the player
        // has a current video format with a positive bitrate.
        if (range == null && player != null && player.getVideoFormat() != null) {
            int br = player.getVideoFormat().bitrate;
            if (br > 0) { range = SizeLabels.formatTier(br); }
        }
        if (range != null) { return range + StringEncrypt.r(new int[]{14810}, -1001084605) + dimensions; }
        return dimensions;
    }

    /**
     * Appends to the sink without clearing it, and reads only video groups, so rebuildTrackList
     * can call it twice in a row on the same list.
     */
    public static void collectTracks(Tracks tracks, boolean playable, ArrayList<TrackInfo> sink) {
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != C.TRACK_TYPE_VIDEO) { continue; }
            for (int i = 0; i < group.length; i++) {
                boolean supported = group.isTrackSupported(i);
                // With playable set, tracks the device cannot decode are skipped; rebuildTrackList
                // retries with playable false when that leaves nothing.
                if (playable && !supported) { continue; }
                Format format = group.getTrackFormat(i);
                // Negative sides, such as Format.NO_VALUE, are clamped to 0 and a non-positive
                // bitrate becomes -1, e.g. width -1, height 720, bitrate 0 gives 0, 720, -1.
                sink.add(new TrackInfo(group, i, Math.max(format.width, 0), Math.max(format.height, 0), format.bitrate > 0 ? format.bitrate : -1));
            }
        }
    }

    public static String describeTrack(TrackInfo track) { return formatResolution(track.width, track.height, track.bitrate); }

    /**
     * Applies the stored overlay flag first, which also updates danmaku visibility and notifies
     * playerController, and only then draws the buttons for that flag.
     */
    public void bindUi(TextView danmakuBtn,
                       TextView overlayBtn,
                       View actionBar,
                       ImageView danmakuSettingsBtn) {
        int check = JniBridge.x2(-817192462);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        setOverlayEnabled(overlayEnabled);
        bindControlButtons(danmakuBtn, overlayBtn, actionBar, danmakuSettingsBtn);
    }

    /**
     * Redraws the button states only when both text buttons exist, but sets click listeners
     * whenever each button exists. Each call replaces the previous listeners with ones that
     * capture the newly passed views.
     */
    public final void bindControlButtons(TextView danmakuBtn,
                                         TextView overlayBtn,
                                         View actionBar,
                                         ImageView danmakuSettingsBtn) {
        int check = JniBridge.x2(1040384204);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (danmakuBtn != null && overlayBtn != null) {
            if (overlayEnabled) {
                danmakuBtn.setVisibility(View.VISIBLE);
                danmakuBtn.setText(StringEncrypt.r(new int[]{26307,57035}, -1001084605));
                danmakuBtn.setTextColor(Color.WHITE);
                overlayBtn.setVisibility(View.VISIBLE);
                danmakuSettingsBtn.setVisibility(View.VISIBLE);
                actionBar.setVisibility(ConstEncrypt.a(1811923279, -1637452902));
                overlayBtn.setText(StringEncrypt.r(new int[]{27179,4255,1449,31695,47812,67,1477,25780,45042,49860}, -1001084605));
            } else {
                danmakuBtn.setText(StringEncrypt.r(new int[]{26307,57035}, -1001084605));
                danmakuBtn.setTextColor(ConstEncrypt.a(1919224804, 956516038));
                overlayBtn.setVisibility(ConstEncrypt.a(-1433145436, 1594514801));
                danmakuSettingsBtn.setVisibility(ConstEncrypt.a(-1903202689, 2065095850));
                actionBar.setVisibility(View.VISIBLE);
            }
        }
        if (danmakuBtn != null) { danmakuBtn.setOnClickListener(v -> onSubtitleToggle(danmakuBtn, overlayBtn, actionBar, danmakuSettingsBtn, v)); }
        if (overlayBtn != null) { overlayBtn.setOnClickListener(v -> onOverlayTap(danmakuBtn, overlayBtn, actionBar, danmakuSettingsBtn, v)); }
    }

    /**
     * Flips the overlay flag, saves it under the key initPlayer reads at start-up, then redraws
     * buttons, updates danmaku visibility and tells callbacks. Unlike setOverlayEnabled, it does
     * not call playerController.onOverlayChanged.
     */
    public final void onSubtitleToggle(TextView danmakuBtn, TextView overlayBtn, View actionBar, ImageView danmakuSettingsBtn, View view) {
        Context context = appContext != null ? appContext.getApplicationContext() : YcApp.getContext();
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(context, AppSettings.spName);
        overlayEnabled = !overlayEnabled;
        editor.putBoolean(StringEncrypt.r(new int[]{14750,33023,19399,7363,56760,36287,29490,15333,61896,38548}, -1001084605), overlayEnabled);
        editor.apply();
        bindControlButtons(danmakuBtn, overlayBtn, actionBar, danmakuSettingsBtn);
        updateDanmakuVisibility();
        notifyControllerChanged();
    }

    /**
     * While the overlay is on, the tap only posts onBack to the view's queue. Otherwise it turns
     * the overlay on and saves true through the same steps as onSubtitleToggle.
     */
    public final void onOverlayTap(TextView danmakuBtn, TextView overlayBtn, View actionBar, ImageView danmakuSettingsBtn, View view) {
        int check = JniBridge.x(1225014743);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (overlayEnabled) {
            if (callbacks != null) { view.post(callbacks::onBack); }
            return;
        }
        Context context = appContext != null ? appContext.getApplicationContext() : YcApp.getContext();
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(context, AppSettings.spName);
        overlayEnabled = true;
        editor.putBoolean(StringEncrypt.r(new int[]{14750,33023,19399,7363,56760,36287,29490,15333,61896,38548}, -1001084605), true);
        editor.apply();
        bindControlButtons(danmakuBtn, overlayBtn, actionBar, danmakuSettingsBtn);
        updateDanmakuVisibility();
        notifyControllerChanged();
    }

    public final void notifyControllerChanged() {
        int check = JniBridge.x2(-235499052);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (callbacks != null) {
            callbacks.onStateChanged();
        }
    }

    public void bindDanmakuText(TextView danmakuText) { this.playerController.bindLabel(danmakuText); }

    public void bindSubtitleView(TextView tv) { subtitleMenu.bindLabel(tv); }

    /**
     * Returns without changes when the edit box or send button is missing. The edit field stays
     * enabled and clickable in both states, but it can take focus only while the overlay is on.
     */
    public void bindEditText(EditText danmakuEdit, TextView danmakuBtn, TextView sendDanmakuBtn) {
        if (danmakuEdit == null || sendDanmakuBtn == null) { return; }
        if (danmakuBtn != null) { danmakuBtn.setText(overlayEnabled ? StringEncrypt.r(new int[]{27179,4255,5264,17147}, -1001084605) : StringEncrypt.r(new int[]{26307,57035,6874,35139}, -1001084605)); }
        if (overlayEnabled) {
            danmakuEdit.setFocusable(true);
            danmakuEdit.setFocusableInTouchMode(true);
        } else {
            danmakuEdit.setFocusable(false);
            danmakuEdit.setFocusableInTouchMode(false);
        }
        danmakuEdit.setEnabled(true);
        danmakuEdit.setClickable(true);
    }

    /**
     * Always inverts overlayEnabled; the show argument only decides whether the new value is
     * written to preferences. Two calls therefore restore the original flag.
     */
    public void setOverlayPref(boolean show) {
        int check = JniBridge.x2(1312536561);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        overlayEnabled = !overlayEnabled;
        if (show) {
            Context context = appContext != null ? appContext.getApplicationContext() : YcApp.getContext();
            SharedPreferences.Editor editor = PrefsHelper.editPrefs(context, AppSettings.spName);
            editor.putBoolean(StringEncrypt.r(new int[]{14750,33023,19399,7363,56760,36287,29490,15333,61896,38548}, -1001084605), overlayEnabled);
            editor.apply();
        }
        updateDanmakuVisibility();
    }

    /**
     * Uses its own preferences file in private mode, separate from the file behind gg6/AppSettings.spName.
     * Nothing is written when appContext is null.
     */
    public void saveOverlayPref(boolean show) {
        if (appContext != null) {
            SharedPreferences sp = appContext.getApplicationContext().getSharedPreferences(
                    StringEncrypt.r(new int[]{14783,32966,19430,7422,56705,36257,29464,15304,61941}, -1001084605), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(StringEncrypt.r(new int[]{14739,33005,19450,7373,56767,36229,29476,15331}, -1001084605), show);
            editor.apply();
        }
    }

    /**
     * Reads the same separate file and key as saveOverlayPref, defaulting to false; it throws
     * NullPointerException through requireNonNull when appContext is null.
     */
    public boolean loadOverlayPref() {
        Context context = appContext != null ? appContext.getApplicationContext() : null;
        Objects.requireNonNull(context);
        SharedPreferences sp = context.getSharedPreferences(StringEncrypt.r(new int[]{14783,32966,19430,7422,56705,36257,29464,15304,61941}, -1001084605), Context.MODE_PRIVATE);
        return sp.getBoolean(StringEncrypt.r(new int[]{14739,33005,19450,7373,56767,36229,29476,15331}, -1001084605), false);
    }

    public boolean isDanmakuShown() {
        int check = JniBridge.x(-1422998630);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return false;
        }
        return overlayEnabled;
    }

    /**
     * A non-empty value is stored trimmed, and the subtitle menu is re-run on the current tracks
     * so it sees the new value; an empty value is ignored, and any failure during the refresh is
     * swallowed.
     */
    public void updateReferer(String referer) {
        if (!TextUtils.isEmpty(referer)) {
            this.referer = referer.trim();
            if (player != null) {
                try {
                    subtitleMenu.onTracksChanged(player.getCurrentTracks());
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * Same pattern as updateReferer, but stores origin and refreshes playerController instead of
     * the subtitle menu.
     */
    public void updateOrigin(String origin) {
        int check = JniBridge.x(-373254418);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (!TextUtils.isEmpty(origin)) {
            this.origin = origin.trim();
            if (player != null) {
                try {
                    playerController.onTracksChanged(player.getCurrentTracks());
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * The parsed map replaces requestHeaders as a whole; it is used by the next setMediaSource and
     * resolveRedirect, not by requests already running.
     */
    public void setSubtitleSource(String source) {
        int check = JniBridge.x2(-305014321);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        requestHeaders = ParamParser.parseMap(source);
    }

    /**
     * After a seek the track label is refreshed only when the ready flag is set, see refreshTitle.
     */
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
            refreshTitle();
        }
    }

    public boolean isLocalMode() {
        int check = JniBridge.x2(1135341613);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return false;
        }
        return localMode;
    }

    public long getBufferedPosition() { return player != null ? player.getBufferedPosition() : ConstEncrypt.b(600864784431572309L, 8055150357506709384L); }

    public long getCurrentPosition() { return player != null ? player.getCurrentPosition() : ConstEncrypt.b(1316452403409644143L, 8492642899440785586L); }

    public long getDuration() { return player != null ? player.getDuration() : ConstEncrypt.b(-4978173621397773486L, -2488539289499725425L); }

    public boolean isPlaying() { return player != null && player.isPlaying(); }

    /**
     * Reads the live video size first and caches it; when the player has no size or no player
     * exists, it answers from the last cached size, and false if none was ever seen.
     */
    public boolean isPortraitVideo() {
        if (player != null) {
            VideoSize videoSize = player.getVideoSize();
            if (videoSize.width != 0 && videoSize.height != 0) {
                lastVideoSize = videoSize;
                return videoSize.height > videoSize.width;
            }
        }
        return lastVideoSize != null && lastVideoSize.height > lastVideoSize.width;
    }

    /**
     * Ratio of the system music stream volume, e.g. level 5 of a maximum of 15 gives about 0.333;
     * it is not the player's own volume.
     */
    public float getVolumeRatio() {
        AudioManager audio = (AudioManager) YcApp.getContext().getSystemService(StringEncrypt.r(new int[]{14747,33003,19405,7367,56738}, -1001084605));
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        return currentVolume / (float) maxVolume;
    }

    /**
     * Keeps the player's own gain at 1 and moves the system music stream instead.
     */
    public void setVolume(float ratio) {
        if (playerView != null) {
            player.setVolume(1f);
            AudioManager audio = (AudioManager) YcApp.getContext().getSystemService(StringEncrypt.r(new int[]{14747,33003,19405,7367,56738}, -1001084605));
            // The ratio is scaled by the stream maximum and rounded, e.g. 0.5 with a maximum of 15
            // gives round(7.5) = 8.
            int target = Math.round(ratio * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0);
        }
    }

    /**
     * Brightness level (0 to 100) last chosen in the more menu, or -1 before any; the menu's bar
     * starts from it.
     */
    public int getBrightness() { return brightness; }

    public void storeBrightness(int level) { brightness = level; }

    /** Rebuilds the quality list from the tracks the player has now. */
    public void refreshState() {
        if (player != null) { rebuildTrackList(player.getCurrentTracks()); }
    }

    /** A local file has one quality only, so the quality drawer does not open for it. */
    public boolean isRestricted() { return localMode; }

    /** The more menu's per-stream options apply to streams, not to local files. */
    public boolean isOptionVisible() { return !localMode; }

    /**
     * Uses the live Activity when findActivity finds one, because the application context's
     * configuration may not reflect that window.
     */
    public boolean isLandscape() {
        Activity activity = findActivity();
        Context context = activity != null ? activity : appContext;
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Changes only the window's screenBrightness, dividing the level by a constant, and only when
     * the player view's context is itself an Activity; a wrapped context leaves the window
     * untouched.
     */
    public void setBrightness(int level) {
        int check = JniBridge.x(-1089268646);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        Context context = playerView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = level / ConstEncrypt.c(-171671235, 1117074400);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * True only for an exact match with one of two fixed labels; setTrackLabel stores the answer
     * in ready.
     */
    public static boolean isAutoOrNone(String label) {
        int check = JniBridge.x(791222980);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return false;
        }
        return (StringEncrypt.r(new int[]{25608,65105,11654,31662,35267,50144,58759}, -1001084605).equals(label)) || (StringEncrypt.r(new int[]{25608,65105,11654,26498,37837,6950}, -1001084605).equals(label));
    }

    /**
     * An empty label or a missing view leaves the label unchanged. Otherwise ready records whether
     * this is one of the two fixed labels, so the next seek or pending scrub action swaps it for
     * the real video label.
     */
    public void setTrackLabel(String label) {
        if (trackLabelView == null || TextUtils.isEmpty(label)) { return; }
        ready = isAutoOrNone(label);
        trackLabelView.setText(label);
        updateTrackLabelColor();
    }

    /**
     * Falls back to a fixed text when no video label exists; otherwise it appends a separator and
     * the formatted bitrate when one is available.
     */
    public final String buildTrackDescription() {
        String desc = getVideoLabel();
        if (desc == null) { return StringEncrypt.r(new int[]{19649,3510}, -1001084605); }
        String bitrate = formatBitrate(getCurrentBitrate());
        if (!TextUtils.isEmpty(bitrate)) { return desc + StringEncrypt.r(new int[]{14810,32809,19337}, -1001084605) + bitrate; }
        return desc;
    }

    /**
     * Non-positive gives null. At or above a threshold it formats the bitrate divided by one
     * constant; below it, it rounds the division by another and adds a suffix.
     */
    public static String formatBitrate(int bitrate) {
        if (bitrate <= 0) { return null; }
        if (bitrate >= ConstEncrypt.a(1932452591, -2034757006)) { return String.format(Locale.US, StringEncrypt.r(new int[]{14815,32944,19352,7368,56704,36226,29489,15358}, -1001084605), bitrate / ConstEncrypt.c(-1556518234, 534051963)); }
        return Math.round(bitrate / ConstEncrypt.c(1304351047, -60988518)) + StringEncrypt.r(new int[]{14737,33020,19417,7389}, -1001084605);
    }

    /**
     * Prefers the track selected from trackList; otherwise it labels the player's current video
     * format by size range, then by bitrate tier, and gives null when both are missing.
     */
    public final String getVideoLabel() {
        if (player == null) { return null; }
        int activeIndex = getSelectedTrackIndex();
        if (activeIndex >= 0) { return describeTrack(trackList.get(activeIndex)); }
        Format format = player.getVideoFormat();
        if (format == null) { return null; }
        String range = SizeLabels.formatRange(format.width, format.height);
        if (range != null) { return range; }
        if (format.bitrate > 0) { return SizeLabels.formatTier(format.bitrate); }
        return null;
    }

    /**
     * Same source order as getVideoLabel, and returns 0 when nothing is known, which formatBitrate
     * then turns into null.
     */
    public final int getCurrentBitrate() {
        if (player == null) { return 0; }
        int activeIndex = getSelectedTrackIndex();
        if (activeIndex >= 0) { return trackList.get(activeIndex).bitrate; }
        Format format = player.getVideoFormat();
        if (format == null) { return 0; }
        return format.bitrate > 0 ? format.bitrate : 0;
    }

    /**
     * An empty list gives 0 and a selected track gives its index; otherwise the position is
     * computed by JniBridge.g from the list size.
     */
    public int getCurrentTrackPosition() {
        if (trackList.isEmpty()) { return 0; }
        int activeIndex = getSelectedTrackIndex();
        if (activeIndex >= 0) { return activeIndex; }
        return JniBridge.g(trackList.size(), 1);
    }

    /**
     * Only remote, non-local streams have entries. The first entry whose group reports its track
     * selected wins, and a failure on one entry just moves on to the next.
     */
    public final int getSelectedTrackIndex() {
        if (!isRemote || localMode) { return -1; }
        for (int i = 0; i < trackList.size(); i++) {
            TrackInfo info = trackList.get(i);
            try {
                if (info.group.isTrackSelected(info.trackIndex)) { return i; }
            } catch (Throwable ignored) {
            }
        }
        return -1;
    }

    public ExoPlayer getExoPlayer() {
        int check = JniBridge.x(198615791);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        return player;
    }

    public String getSourceUrl() { return currentUrl; }

    public float getPlaybackSpeed() {
        int check = JniBridge.x1(1114803899);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return 0.0F;
        }
        return playbackSpeed;
    }

    public int getMode() { return mode; }

    /**
     * True only for a remote HLS source whose track list is still empty, i.e. before
     * rebuildTrackList has filled it.
     */
    public boolean canAutoPlay() {
        if (!isRemote || localMode) { return false; }
        return trackList.isEmpty();
    }

    /**
     * When the gate holds, neither the player nor the progress updates start.
     */
    public void resumeAfterCheck() {
        int check = JniBridge.x1(-515087998);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (autoPlayGate != null && autoPlayGate.shouldHold()) { return; }
        if (player != null) { player.play(); }
        if (uiHelper != null) { uiHelper.startProgressUpdates(); }
    }

    public void clearController() {
        int check = JniBridge.x2(992247560);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        this.playerController.setSource(null);
    }

    /**
     * The danmaku view runs only when the overlay is on, the view is not fullscreen or hidden and
     * the player is playing at the moment of the call. It is made visible before resume and paused
     * before hiding.
     */
    public void updateDanmakuVisibility() {
        int check = JniBridge.x(1244912581);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (this.danmakuView == null) { return; }
        boolean canShow = this.overlayEnabled && !this.fullScreen && !this.hidden && this.isPlaying();
        if (canShow) {
            this.danmakuView.setVisibility(View.VISIBLE);
            this.danmakuView.resume();
        } else {
            this.danmakuView.pause();
            this.danmakuView.setVisibility(View.INVISIBLE);
        }
    }

    public void setLocalMode(boolean localMode) {
        int check = JniBridge.x1(595450174);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        this.localMode = localMode;
        updateDanmakuVisibility();
    }

    /**
     * Builds the media source for the URL, and the tests are exclusive in order: HLS, then DASH,
     * then SmoothStreaming, then the default factory. Local mode skips all of them.
     */
    public final void setMediaSource(ExoPlayer exoPlayer, String url) {
        int check = JniBridge.x(-693184592);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        MediaItem item = new MediaItem.Builder().setUri(Uri.parse(url)).build();
        boolean hls = !localMode && MediaUrlChecker.isHlsUrl(url);
        boolean dash = !localMode && !hls && MediaUrlChecker.isDashUrl(url);
        boolean ss = !localMode && !hls && !dash && MediaUrlChecker.isSmoothStreamUrl(url);
        // The content-type predicate accepts every type when the JniBridge status is zero, so the
        // HTTP source does not reject responses by content type.
        HttpDataSource.Factory httpFactory = new OkHttpDataSource.Factory(httpClient).setUserAgent(getUserAgent()).setContentTypePredicate(contentType -> {
            int typeCheck = JniBridge.x2(-1525832385);
            if (typeCheck != 0) {
                if (typeCheck == 1) { bj8.qx(); } else if (typeCheck == 2) { zq7.qx(); } else if (typeCheck == 3) { aj8.qx(); } else { yq7.qx(); }
                return false;
            }
            return true;
        });
        // An empty header map is not applied, so the factory keeps its defaults.
        if (requestHeaders != null && !requestHeaders.isEmpty()) { httpFactory.setDefaultRequestProperties(requestHeaders); }
        // Local files go through DecryptDataSource inside a DefaultMediaSourceFactory; the HTTP
        // factory built above is not used on this path.
        if (localMode) {
            exoPlayer.setMediaSource(new DefaultMediaSourceFactory(new DecryptDataSource.Factory(appContext)).setLoadErrorHandlingPolicy(createLoadPolicy()).createMediaSource(item));
            return;
        }
        // Resetting these for every remote source means resolveSpec passes specs through unchanged
        // until both are set again.
        resolvingEnabled = false;
        redirectUrl = null;
        if (hls) {
            exoPlayer.setMediaSource(getHlsFactory(httpFactory).createMediaSource(item));
            return;
        }
        if (dash) {
            exoPlayer.setMediaSource(createDashFactory(httpFactory).createMediaSource(item));
            return;
        }
        if (ss) {
            exoPlayer.setMediaSource(createSsFactory(httpFactory).createMediaSource(item));
            return;
        }
        exoPlayer.setMediaSource(createDefaultFactory(httpFactory).createMediaSource(item));
    }

    public final HlsMediaSource.Factory getHlsFactory(HttpDataSource.Factory httpFactory) { return createHlsSource(httpFactory); }

    public final HlsMediaSource.Factory createHlsSource(HttpDataSource.Factory httpFactory) {
        HlsDataSourceFactory dataSourceFactory = createDataSourceFactory(httpFactory);
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
        factory.setLoadErrorHandlingPolicy(createLoadPolicy());
        return factory;
    }

    /**
     * Every data type reads through the same resolving upstream, so resolveSpec applies to
     * playlists and segments alike. The filter rules are read once here per media source.
     */
    public final HlsDataSourceFactory createDataSourceFactory(HttpDataSource.Factory httpFactory) {
        ResolvingDataSource.Factory upstreamFactory = new ResolvingDataSource.Factory(httpFactory, this::resolveSpec);
        MatcherGroup rules = getCache();
        // The timing listener is only created when rules.isEmpty() is false. Otherwise the filter gets
        // null.
        M3u8FilterDataSource.TimingListener listener = rules.isEmpty() ? null : createNoOpFilter();
        M3u8FilterDataSource.Factory filterFactory = new M3u8FilterDataSource.Factory(appContext, upstreamFactory, rules, listener);
        // Media3 data types: 4 is a manifest, so playlists go through the M3U8 filter; 1 and 2 are
        // media and initialization segments, which are wrapped in PngTsDataSource; all other types
        // use the plain resolving source.
        return type -> {
            if (type == 4) { return filterFactory.createDataSource(); }
            ResolvingDataSource base = upstreamFactory.createDataSource();
            if (type == 1 || type == 2) { return new PngTsDataSource(base); }
            return base;
        };
    }

    /**
     * Listener that ignores every callback; it is handed to the playlist filter only when the rule
     * group is not empty.
     */
    public final M3u8FilterDataSource.TimingListener createNoOpFilter() {
        return (position, count, text, value) -> {
        };
    }

    /**
     * Policy shared by every source factory: at least three retries for each data type, and a
     * retry delay that depends on the cause and count of the error.
     */
    public static LoadErrorHandlingPolicy createLoadPolicy() {
        return new DefaultLoadErrorHandlingPolicy() {
            @Override
            public int getMinimumLoadableRetryCount(int dataType) {
                return 3;
            }

            @Override
            public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
                // Only errors caused by an IOException, up to the third one, get a growing delay:
                // a base times a value shifted by JniBridge.g of the count, capped by a maximum.
                // Other errors get a fixed delay.
                boolean ioCause = loadErrorInfo.exception.getCause() instanceof IOException;
                if (ioCause && loadErrorInfo.errorCount <= 3) {
                    return Math.min(ConstEncrypt.b(-1546960939978652404L, -8280148306111057919L) * (ConstEncrypt.b(-655699378118010947L, -7964216649533528735L) << JniBridge.g(loadErrorInfo.errorCount, 1)), ConstEncrypt.b(-811649886337278877L, -7844312332947099138L));
                }
                return ConstEncrypt.b(-4296420981072548171L, 2593822857309658217L);
            }
        };
    }

    public final DashMediaSource.Factory createDashFactory(HttpDataSource.Factory httpFactory) {
        ResolvingDataSource.Factory dataSourceFactory = new ResolvingDataSource.Factory(httpFactory, this::resolveSpec);
        return new DashMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(createLoadPolicy());
    }

    public final SsMediaSource.Factory createSsFactory(HttpDataSource.Factory httpFactory) {
        ResolvingDataSource.Factory dataSourceFactory = new ResolvingDataSource.Factory(httpFactory, this::resolveSpec);
        return new SsMediaSource.Factory(dataSourceFactory).setLoadErrorHandlingPolicy(createLoadPolicy());
    }

    public final DefaultMediaSourceFactory createDefaultFactory(HttpDataSource.Factory httpFactory) {
        int check = JniBridge.x1(941470244);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        ResolvingDataSource.Factory dataSourceFactory = new ResolvingDataSource.Factory(httpFactory, this::resolveSpec);
        return new DefaultMediaSourceFactory(dataSourceFactory).setLoadErrorHandlingPolicy(createLoadPolicy());
    }

    /**
     * Rewriting happens only for remote sources with resolving enabled and a non-empty target that
     * differs from the spec's own URI, so a spec already pointing at the target is left alone.
     */
    public final boolean shouldRedirect(DataSpec spec) {
        return !localMode && resolvingEnabled && redirectUrl != null && !redirectUrl.isEmpty() && !redirectUrl.equals(spec.uri.toString());
    }

    /**
     * Called for every load by the ResolvingDataSource factories; it keeps all other spec fields
     * and only swaps the URI.
     */
    public final DataSpec resolveSpec(DataSpec spec) {
        if (shouldRedirect(spec)) {
            Logger2.d(StringEncrypt.r(new int[]{30341,62902,55908,18228,35292,36277,29459,15297,38154,62429,20516,6764}, -1001084605) + redirectUrl);
            return spec.buildUpon().setUri(Uri.parse(redirectUrl)).build();
        }
        return spec;
    }

    public final MatcherGroup getCache() { return RuleRepository.getCurrentSource(appContext); }

    public ScrubPreviewController getUiHelper() {
        int check = JniBridge.x(-342975905);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        return uiHelper;
    }

    public PlayerGestureHelper getGestureHelper() { return gestureHelper; }

    /**
     * Does nothing unless setTrackLabel left one of the fixed labels in place; it clears the flag
     * first, so only the first seek after such a label refreshes it.
     */
    public void refreshTitle() {
        if (!ready) { return; }
        ready = false;
        updateTrackLabel();
    }

    public final void updateTrackLabel() {
        if (player == null || trackLabelView == null) { return; }
        String label = getVideoLabel();
        if (label == null) { label = StringEncrypt.r(new int[]{19649,3510}, -1001084605); }
        trackLabelView.setText(label);
        updateTrackLabelColor();
    }

    /**
     * Builds the player once: load control, track selector, audio attributes, view and controller
     * wiring, listeners, scrub and gesture helpers, then the stored overlay state. A second call
     * while a player exists returns at once.
     */
    public void initPlayer() {
        int check = JniBridge.x1(-241932050);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (player != null) { return; }
        LoadControl loadControl = createLoadControl(appContext);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(appContext).setLoadControl(loadControl);
        trackSelector = new DefaultTrackSelector(appContext);
        // Tunnelled playback is turned off on the selector before the player is built, so
        // rendering uses the normal decoder path.
        trackSelector.setParameters(trackSelector.getParameters().buildUpon().setTunnelingEnabled(false).build());
        // Passing false to setAudioAttributes leaves audio focus handling to code outside the
        // player.
        player = builder.setTrackSelector(trackSelector).setReleaseTimeoutMs(ConstEncrypt.b(-2728204826206242301L, -4774818433724196010L)).setAudioAttributes(new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), false).build();
        // Foreground mode keeps decoders held while idle, and network wake mode keeps the CPU and
        // Wi-Fi awake while it plays.
        player.setForegroundMode(true);
        player.setWakeMode(C.WAKE_MODE_NETWORK);
        playerView.setPlayer(player);
        playerController.attach(player, playerView);
        player.setPlaybackSpeed(1.0F);
        player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPos, Player.PositionInfo newPos, int reason) {
                int listenerCheck = JniBridge.x2(1407197930);
                if (listenerCheck != 0) {
                    if (listenerCheck == 1) { bj8.qx(); } else if (listenerCheck == 2) { zq7.qx(); } else if (listenerCheck == 3) { aj8.qx(); } else { yq7.qx(); }
                    return;
                }
                // Only user or adjusted seeks refresh the label; period transitions and other
                // discontinuities do not.
                if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) { refreshTitle(); }
            }

            @Override
            public void onTracksChanged(Tracks tracks) { applyTracks(tracks); }
        });

        TimeBar progressBar = playerView.findViewById(R.id.custom_progress);
        TextView positionText = playerView.findViewById(R.id.custom_position);
        TextView durationText = playerView.findViewById(R.id.custom_duration);
        TextView danmakuBtn = playerView.findViewById(R.id.tv_sub_danmu);
        TextView audioBtn = playerView.findViewById(R.id.tv_sub_audio);
        TextView subtitleBtn = playerView.findViewById(R.id.tv_sub_subtitle);
        View actionBar = playerView.findViewById(R.id.view_placeholder);
        TextView danmakuText = playerView.findViewById(R.id.tv_send_danmu);
        ImageView danmakuSettings = playerView.findViewById(R.id.iv_danmaku_settings);
        // The track menu controller drives the audio button's label and the player controller
        // drives the subtitle button's.
        subtitleMenu.bindLabel(audioBtn);
        playerController.bindLabel(subtitleBtn);
        // The scrub helper and gesture helper both keep the player, which is why release tears
        // them down before releasing it.
        uiHelper = new ScrubPreviewController(progressBar, player, positionText, durationText, playerView);
        uiHelper.setPendingAction(this::refreshTitle);
        gestureHelper = new PlayerGestureHelper(playerView, player, uiHelper);
        uiHelper.startProgressUpdates();

        // The overlay flag defaults to true when no preference was saved; the send-danmaku text
        // view is bound as the overlay button.
        SharedPreferences sp = PrefsHelper.getPrefs(appContext.getApplicationContext(), AppSettings.spName);
        overlayEnabled = sp.getBoolean(StringEncrypt.r(new int[]{14750,33023,19399,7363,56760,36287,29490,15333,61896,38548}, -1001084605), true);
        bindUi(danmakuBtn, danmakuText, actionBar, danmakuSettings);
        updateDanmakuVisibility();
    }

    /**
     * Picks streaming buffer sizes by two facts: whether the app's heap limit is at or below a
     * threshold, and whether the active network has Wi-Fi transport.
     */
    public final LoadControl createLoadControl(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringEncrypt.r(new int[]{14745,33009,19399,7360,56744,36227,29493,15332,61905,38538,20586,6709}, -1001084605));
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // No active network or no capabilities counts as not Wi-Fi, so the smaller mobile buffers
        // apply.
        boolean isWifi = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        int maxBufferMs;
        int minBufferMs;
        int backBufferMs;
        int segmentSize;
        int targetBufferBytes;
        if (Runtime.getRuntime().maxMemory() <= ConstEncrypt.b(-4295153531962320919L, -6630535214013176524L)) {
            maxBufferMs = isWifi ? ConstEncrypt.a(-631959485, 801994334) : ConstEncrypt.a(-1580836405, 1415512438);
            minBufferMs = isWifi ? ConstEncrypt.a(1408088395, -1502289418) : ConstEncrypt.a(1962608191, -2124234286);
            backBufferMs = ConstEncrypt.a(795479099, -621575042);
            segmentSize = ConstEncrypt.a(1324909906, -1151223921);
            targetBufferBytes = ConstEncrypt.a(755433949, -576802048);
        } else {
            maxBufferMs = isWifi ? ConstEncrypt.a(-1693763571, 1855005520) : ConstEncrypt.a(-586886319, 681358668);
            minBufferMs = isWifi ? ConstEncrypt.a(-1892323754, 2058160203) : ConstEncrypt.a(1804056712, -1642143691);
            backBufferMs = ConstEncrypt.a(1259634417, -1098008292);
            segmentSize = ConstEncrypt.a(-837329090, 999288291);
            targetBufferBytes = ConstEncrypt.a(-2069234259, 2018529136);
        }
        // The playback start buffer comes from preferences with a default; DefaultLoadControl's
        // builder rejects it with an argument error when it exceeds the chosen minimum buffer.
        int playbackBufferMs = PrefsHelper.getPrefs(context.getApplicationContext(), AppSettings.spName).getInt(StringEncrypt.r(new int[]{14744,33003,19407,7368,56744,36242,29470,15339,61896,38545,20545,6716,44156,61142,15451,25426,43297,57619,26424,41780,60110,15626}, -1001084605), ConstEncrypt.a(161686925, -63269776));
        // Sizes are not preferred over time, so the byte target can stop loading before the time
        // buffers are full; the back buffer is kept from a keyframe and the allocator trims on
        // reset.
        return new DefaultLoadControl.Builder()
                .setBufferDurationsMsForStreaming(minBufferMs, maxBufferMs, playbackBufferMs, ConstEncrypt.a(151194197, -56967336))
                .setBufferDurationsMsForLocalPlayback(ConstEncrypt.a(-1936689340, 2030683761), ConstEncrypt.a(-1909617184, 2075458669), ConstEncrypt.a(-1623113739, 1792577216), ConstEncrypt.a(777885161, -607902500))
                .setPrioritizeTimeOverSizeThresholds(false)
                .setTargetBufferBytes(targetBufferBytes)
                .setBackBuffer(backBufferMs, true)
                .setAllocator(new DefaultAllocator(true, segmentSize))
                .build();
    }

    // Snaps the requested speed to the nearest entry of the supported speed list.
    public final float snapSpeed(float speed) {
        int check = JniBridge.x2(1312612468);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return 0.0F;
        }
        int count = ConstEncrypt.a(-1709414177, 1871043082);
        float[] speeds = new float[count];
        speeds[0] = ConstEncrypt.c(1547295968, -1763676611);
        speeds[1] = 1.0F;
        speeds[2] = ConstEncrypt.c(210084230, -960752805);
        speeds[3] = ConstEncrypt.c(-1577806401, 1806509922);
        speeds[4] = 2.0F;
        speeds[5] = ConstEncrypt.c(-1688064756, 784048081);
        speeds[ConstEncrypt.a(-261242794, 99906189)] = ConstEncrypt.c(1479551849, -316040780);
        speeds[ConstEncrypt.a(2056637669, -1895006657)] = ConstEncrypt.c(2113232075, -926093802);
        // Linear scan with a strict less-than, so on a tie the earlier entry wins; a request of
        // exactly 2.0 returns 2.0 because that entry has zero difference.
        float nearest = speeds[0];
        float minDiff = Math.abs(speed - nearest);
        for (int i = 1; i < count; i++) {
            float diff = Math.abs(speed - speeds[i]);
            if (diff < minDiff) {
                nearest = speeds[i];
                minDiff = diff;
            }
        }
        return nearest;
    }

    /**
     * Needs an initialized player. The speed is snapped before it is stored or applied, and any
     * boost gesture in progress is cancelled so it cannot override the new speed.
     */
    public void setPlaybackSpeed(float speed) {
        int check = JniBridge.x(1533291181);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (player == null) { return; }
        float snapped = snapSpeed(speed);
        playbackSpeed = snapped;
        if (gestureHelper != null) { gestureHelper.setBoosting(false); }
        applySpeed(snapped);
        // At exactly 1.0 the label shows a fixed text; any other snapped speed shows formatSpeed's
        // text.
        TextView speedLabel = playerView != null ? playerView.findViewById(R.id.tv_playback_speed) : null;
        if (speedLabel != null) {
            boolean isNormal = snapped == 1.0F;
            speedLabel.setText(isNormal ? StringEncrypt.r(new int[]{27127,4225}, -1001084605) : formatSpeed(snapped));
        }
    }

    public final void applySpeed(float speed) {
        int check = JniBridge.x1(1187726544);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (player != null) { player.setPlaybackSpeed(speed); }
        // The danmaku view is told the same factor so its scroll stays in step with the video.
        if (danmakuView != null) { danmakuView.setPlaybackSpeedFactor(speed); }
    }

    /**
     * Formats the speed with a fixed pattern in the US locale, so the decimal mark never depends
     * on the device locale.
     */
    public static String formatSpeed(double speed) {
        int check = JniBridge.x(-1521834166);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        String value = String.format(Locale.US, StringEncrypt.r(new int[]{14815,32944,19355,7368}, -1001084605), speed);
        // Drops one trailing character when the formatted text ends with the fixed suffix.
        if (value.endsWith(StringEncrypt.r(new int[]{14794}, -1001084605))) { value = value.substring(0, value.length() - 1); }
        return value;
    }

    /**
     * Unlike onSubtitleToggle, nothing is saved to preferences here; the player controller is
     * notified so its own view can follow the flag.
     */
    public void setOverlayEnabled(boolean enabled) {
        overlayEnabled = enabled;
        updateDanmakuVisibility();
        playerController.onOverlayChanged();
    }

    /**
     * Returns the trimmed title with a fixed substring removed, or null when there is no view, no
     * text or nothing remains. History updates use the result as their key.
     */
    public final String readTitle() {
        int check = JniBridge.x(-1921439597);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        if (titleView == null) { return null; }
        CharSequence value = titleView.getText();
        if (value == null) { return null; }
        String text = value.toString().trim();
        text = text.replace(StringEncrypt.r(new int[]{6641}, -1001084605), StringEncrypt.r(new int[]{}, -1001084605));
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * Runs on backgroundExecutor because resolveRedirect blocks on a network call; the result is
     * handed to the main looper together with the captured sequence.
     */
    public final void resolveAndPlay(String url, long seq, String title) {
        int check = JniBridge.x2(206029556);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        String resolved = resolveRedirect(url, requestHeaders);
        mainHandler.post(() -> onUrlResolved(seq, resolved, url, title));
    }

    /**
     * Drops the result when a newer play request has changed requestSeq or the player was
     * released. Otherwise it plays the resolved URL, or the original one when the lookup failed or
     * gave the same URL.
     */
    public final void onUrlResolved(long seq, String resolved, String originalUrl, String title) {
        if (seq != requestSeq || player == null) { return; }
        String target;
        if (resolved == null) {
            target = originalUrl;
            // A failed lookup is logged against the original URL and playback still goes ahead
            // with it.
            LogListManager.getInstance().addLogEntry(originalUrl, StringEncrypt.r(new int[]{46089,4082,13560,19933,21550,60016,10864,46760}, -1001084605));
        } else if (!resolved.equals(originalUrl)) {
            target = resolved;
            LogListManager.getInstance().addLogEntry(originalUrl + StringEncrypt.r(new int[]{14832,41228,19337}, -1001084605) + resolved, StringEncrypt.r(new int[]{46089,4082,13560,19933,21550,60016}, -1001084605));
        } else {
            target = originalUrl;
        }
        startPlayback(target, title);
    }

    /**
     * Sends a HEAD request with the non-null header pairs and returns the URL of the final request
     * when the response is successful. A failed status or an IOException gives null.
     */
    public static String resolveRedirect(String url, Map<String, String> headers) {
        int check = JniBridge.x1(-1649245225);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        Request.Builder builder = new Request.Builder().url(url).head();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) { builder.header(entry.getKey(), entry.getValue()); }
            }
        }
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            // response.request() is the request after any redirects OkHttp followed, so this is
            // the final address rather than the one passed in.
            if (response.isSuccessful()) { return response.request().url().toString(); }
            return null;
        } catch (IOException e) {
            Logger2.d(StringEncrypt.r(new int[]{46089,4082,13560,19933,21550,60016,10864,46760,61853,38595}, -1001084605) + url + StringEncrypt.r(new int[]{14806,32958}, -1001084605) + e.getMessage());
            return null;
        }
    }

    /**
     * Must run with an initialized player; a null player or any other exception is swallowed and
     * nothing plays. Per-stream state is reset before the new source is set, so old tracks and
     * overrides cannot leak into the new stream.
     */
    public final void startPlayback(String url, String title) {
        int check = JniBridge.x(-1292477119);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        try {
            this.currentUrl = url;
            // Keeps the last frame on screen while the new item loads; stopAndReset turns this off
            // again.
            playerView.setKeepContentOnPlayerReset(true);
            M3u8FilterDataSource.clearCache();
            if (titleView != null && !TextUtils.isEmpty(title)) { titleView.setText(title); }
            autoSelected = false;
            trackList.clear();
            playerController.reset();
            subtitleMenu.reset();
            ready = false;
            // Clearing video and audio overrides first stops a track group from the previous
            // stream being forced onto the new one.
            if (trackSelector != null) {
                trackSelector.setParameters(trackSelector.getParameters().buildUpon().clearOverridesOfType(C.TRACK_TYPE_VIDEO).clearOverridesOfType(C.TRACK_TYPE_AUDIO).build());
            }
            if (trackLabelView != null) {
                trackLabelView.setText(StringEncrypt.r(new int[]{26684,55705,12036,31120}, -1001084605));
                updateTrackLabelColor();
            }
            // isRemote uses the same MediaUrlChecker.isHlsUrl test that setMediaSource uses for HLS. Track listing,
            // the label colour and auto-selection are active only while it is true.
            isRemote = !localMode && MediaUrlChecker.isHlsUrl(url);
            // A preferred track restored from history only survives for remote HLS; for other
            // sources there is no track list to match it against.
            if (localMode || !isRemote) { preferredTrack = null; }
            if (localMode) {
                referer = null;
                origin = null;
            }
            setMediaSource(player, url);
            player.prepare();
            if (prepareListener != null) { prepareListener.onPrepared(); }
            // playWhenReady is set after prepare and the listener, and stays false while the
            // auto-play gate holds.
            player.setPlayWhenReady(!(autoPlayGate != null && autoPlayGate.shouldHold()));
        } catch (Exception ignored) {
        }
    }

    /**
     * The video list is rebuilt and auto-selected before the two menu controllers see the tracks.
     */
    public final void applyTracks(Tracks tracks) {
        onTracksUpdated(tracks);
        subtitleMenu.onTracksChanged(tracks);
        playerController.onTracksChanged(tracks);
    }

    public final void onTracksUpdated(Tracks tracks) {
        rebuildTrackList(tracks);
        autoSelectTrack();
        updateTrackLabel();
    }

    /**
     * Rebuilds trackList from scratch: playable tracks first, all video tracks if none are
     * playable, then sorted, de-duplicated and reversed. The result runs from lowest to highest
     * quality.
     */
    public final void rebuildTrackList(Tracks tracks) {
        int check = JniBridge.x2(-777969375);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        trackList.clear();
        if (!isRemote || localMode) { return; }
        collectTracks(tracks, true, trackList);
        if (trackList.isEmpty()) { collectTracks(tracks, false, trackList); }
        // With zero or one track no sorting is needed, and autoSelectTrack also ignores such
        // lists.
        if (trackList.size() <= 1) { return; }
        // Descending by trackScore, then by bitrate, then ascending by track index, so within one
        // size the highest bitrate comes first.
        trackList.sort((a, b) -> {
            int sortCheck = JniBridge.x1(-1289665737);
            if (sortCheck != 0) {
                if (sortCheck == 1) { bj8.qx(); } else if (sortCheck == 2) { zq7.qx(); } else if (sortCheck == 3) { aj8.qx(); } else { yq7.qx(); }
                return 0;
            }
            int sizeCompare = Long.compare(trackScore(b), trackScore(a));
            if (sizeCompare != 0) { return sizeCompare; }
            int bitrateCompare = Integer.compare(Math.max(b.bitrate, 0), Math.max(a.bitrate, 0));
            return bitrateCompare != 0 ? bitrateCompare : Integer.compare(a.trackIndex, b.trackIndex);
        });
        // Keeps only the first entry per describe() text, i.e. the highest bitrate of each size.
        // Example: 1080p at 5M, 1080p at 3M and 720p at 2M become 1080p at 5M and 720p at 2M.
        HashSet<String> seen = new HashSet<>();
        trackList.removeIf(item -> !seen.add(item.describe()));
        // After reversing, the list runs from lowest to highest, which autoSelectTrack and
        // getTrackItems rely on.
        Collections.reverse(trackList);
    }

    // Pixel area when both sides are known, else the larger side squared, else the bitrate.
    public static long trackScore(TrackInfo track) {
        if (track.width > 0 && track.height > 0) { return ((long) track.width) * track.height; }
        int largest = Math.max(track.width, track.height);
        if (largest > 0) {
            long side = largest;
            return JniBridge.w(side, side);
        }
        return Math.max(track.bitrate, 0);
    }

    /**
     * Applies the preferred track when it matches and then locks selection. Otherwise it picks the
     * highest track without locking, so each later track change picks the highest again.
     */
    public final void autoSelectTrack() {
        if (trackSelector == null || trackList.size() <= 1 || autoSelected) { return; }
        TrackInfo target = findTrack(preferredTrack);
        if (target != null) {
            autoSelected = true;
            selectTrack(target);
            return;
        }
        // The loop leaves the last element, the highest-scoring track after the reverse in
        // rebuildTrackList.
        TrackInfo last = null;
        for (TrackInfo item : trackList) { last = item; }
        if (last != null) { selectTrack(last); }
    }

    /**
     * Compares the trimmed preference with each track's label. Among several matches the highest
     * bitrate wins, with the earlier track kept on a tie.
     */
    public final TrackInfo findTrack(String preferred) {
        if (TextUtils.isEmpty(preferred)) { return null; }
        String target = preferred.trim();
        TrackInfo best = null;
        for (TrackInfo track : trackList) {
            if (!target.equals(describeTrack(track))) { continue; }
            if (best == null || Math.max(track.bitrate, 0) > Math.max(best.bitrate, 0)) { best = track; }
        }
        return best;
    }

    /**
     * Replaces any earlier video override with one forcing this single track of its group; other
     * track types keep their overrides.
     */
    public final void selectTrack(TrackInfo track) {
        int check = JniBridge.x(-870170186);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (trackSelector == null) { return; }
        TrackSelectionOverride override = new TrackSelectionOverride(track.group.getMediaTrackGroup(), Collections.singletonList(track.trackIndex));
        trackSelector.setParameters(trackSelector.getParameters().buildUpon().clearOverridesOfType(C.TRACK_TYPE_VIDEO).setOverrideForType(override).build());
    }

    /**
     * Prefers the rendered video size and falls back to the format's size; when neither has both
     * sides, the text is left as it was.
     */
    public void updateResolutionText() {
        if (resolutionView == null || player == null) { return; }
        VideoSize size = player.getVideoSize();
        if (size.width != 0 && size.height != 0) {
            resolutionView.setText(formatVideoSize(size.width, size.height));
            return;
        }
        Format format = player.getVideoFormat();
        if (format != null && format.width > 0 && format.height > 0) { resolutionView.setText(formatVideoSize(format.width, format.height)); }
    }

    /**
     * Re-runs rebuild, auto-select and label on the current tracks. A selection already locked by
     * autoSelected is not changed by the new preference.
     */
    public void setPreferredTrack(String language) {
        int check = JniBridge.x(1001130460);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (!TextUtils.isEmpty(language)) {
            preferredTrack = language.trim();
            if (player != null) {
                try {
                    onTracksUpdated(player.getCurrentTracks());
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * With no tracks, one non-track row with the current description and index -1 is returned.
     * Otherwise the list is walked from the end, so the highest quality comes first while each row
     * keeps its trackList index.
     */
    public ArrayList<ListItem> getTrackItems() {
        int check = JniBridge.x(-498403651);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        ArrayList<ListItem> items = new ArrayList<>();
        if (trackList.isEmpty()) {
            items.add(new ListItem(buildTrackDescription(), false, -1));
            return items;
        }
        for (int i = trackList.size() - 1; i >= 0; i--) {
            TrackInfo track = trackList.get(i);
            String label = describeTrack(track);
            String bitrate = formatBitrate(track.bitrate);
            if (!TextUtils.isEmpty(bitrate)) { label = label + StringEncrypt.r(new int[]{14810,32809,19337}, -1001084605) + bitrate; }
            items.add(new ListItem(label, true, i));
        }
        return items;
    }

    /**
     * Indexes are positions in trackList as given by getTrackItems; out-of-range values or a
     * missing selector are ignored.
     */
    public void selectTrackAt(int index) {
        int check = JniBridge.x(1751740087);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (index < 0 || index >= trackList.size() || trackSelector == null) { return; }
        // Locks the selection so later track changes do not replace the user's choice with the
        // highest track.
        autoSelected = true;
        TrackInfo target = trackList.get(index);
        selectTrack(target);
        preferredTrack = describeTrack(target);
        String title = readTitle();
        // The chosen label is saved into the history row keyed by the current title, so
        // setEpisodeTitle can restore it later.
        if (title != null) { VideoProgressTracker.updateVideoTitle(title, preferredTrack); }
        updateTrackLabel();
    }

    public final void openPlayerMenu() {
        Activity activity = findActivity();
        if (activity instanceof PlayerActivity) { ((PlayerActivity) activity).showMenu(); }
    }

    public final void adjustBrightness(float delta) {
        Activity activity = findActivity();
        if (activity instanceof PlayerActivity) {
            ((PlayerActivity) activity).applyDialogShift(delta);
        }
    }

    public final DrawerDialogLayoutHelper.DisplayMode getDisplayMode() {
        int check = JniBridge.x(-1783604003);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        Activity activity = findActivity();
        if (activity instanceof PlayerActivity) {
            PlayerActivity playerActivity = (PlayerActivity) activity;
            if (playerActivity.fullscreenController != null) { return DrawerDialogLayoutHelper.resolveDisplayMode(playerActivity.fullscreenController.getControlsShown(), playerActivity.isLandscape()); }
        }
        return DrawerDialogLayoutHelper.DisplayMode.BOTTOM_ADAPTIVE;
    }

    /**
     * Unwraps the ContextWrapper chain from the view's context. The first Activity found is
     * returned only while it is neither finishing nor destroyed; otherwise null is returned
     * without looking further.
     */
    public final Activity findActivity() {
        Context context = playerView != null ? playerView.getContext() : appContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity result = (Activity) context;
                // An Activity being torn down yields null, so callers do not open dialogs or read
                // windows on it.
                if (!result.isFinishing() && !result.isDestroyed()) { return result; }
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public int getResizeMode() {
        return playerView != null ? playerView.getResizeMode() : 0;
    }

    public void setResizeMode(int mode) {
        if (playerView != null) { playerView.setResizeMode(mode); }
    }

    /**
     * A non-zero size updates the resolution text and track label and calls the listener, which
     * must then be non-null. The format summary is logged whatever the size.
     */
    public void onVideoSizeChanged(VideoSize size, ReadyListener listener) {
        int check = JniBridge.x2(1408972142);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (size.width != 0 && size.height != 0) {
            if (resolutionView != null) { resolutionView.setText(formatVideoSize(size.width, size.height)); }
            updateTrackLabel();
            listener.onReady();
        }
        StringBuilder sb = new StringBuilder();
        if (player != null) {
            Format videoFormat = player.getVideoFormat();
            if (videoFormat != null) {
                sb.append(StringEncrypt.r(new int[]{45116,6159,9109,17313,8919}, -1001084605)).append(videoFormat.sampleMimeType).append(StringEncrypt.r(new int[]{14832,2392,54072,25775,44618,29434}, -1001084605)).append(JniBridge.j(videoFormat.bitrate, ConstEncrypt.a(2020729177, -1914154900))).append(StringEncrypt.r(new int[]{14737,33020,19417,7389}, -1001084605)).append(StringEncrypt.r(new int[]{14832,53912,50177,28457,8919}, -1001084605)).append(size.width).append(StringEncrypt.r(new int[]{14637}, -1001084605)).append(size.height).append(StringEncrypt.r(new int[]{14832,57017,14382,58292}, -1001084605)).append(videoFormat.frameRate).append(StringEncrypt.r(new int[]{14748,33006,19418}, -1001084605));
                Format audioFormat = player.getAudioFormat();
                if (audioFormat != null) {
                    sb.append(StringEncrypt.r(new int[]{14832,5997,54072,29842,33474,29434}, -1001084605)).append(audioFormat.sampleMimeType).append(StringEncrypt.r(new int[]{14832,5997,54072,25775,44618,29434}, -1001084605)).append(JniBridge.j(audioFormat.bitrate, ConstEncrypt.a(318355714, -413136841))).append(StringEncrypt.r(new int[]{14737,33020,19417,7389}, -1001084605)).append(StringEncrypt.r(new int[]{14832,4441,9118,28457,8919}, -1001084605)).append(audioFormat.sampleRate).append(StringEncrypt.r(new int[]{14770,32996}, -1001084605)).append(StringEncrypt.r(new int[]{14832,55406,56314,31198,8919}, -1001084605)).append(audioFormat.channelCount);
                }
            }
        }
        sb.append(buildSurfaceInfo());
        // The log entry is added on the single logging thread, so a slow log list does not hold up
        // the caller.
        executor.execute(() -> {
            int logCheck = JniBridge.x1(-2138295920);
            if (logCheck != 0) {
                if (logCheck == 1) { bj8.qx(); } else if (logCheck == 2) { zq7.qx(); } else if (logCheck == 3) { aj8.qx(); } else { yq7.qx(); }
                return;
            }
            LogListManager.getInstance().addLogEntry(sb.toString(), StringEncrypt.r(new int[]{23895,58784,10681,20017}, -1001084605));
        });
    }

    /**
     * Names the kind of surface the player view renders to, a surface view, a texture view or a
     * fixed fallback text, for the format log.
     */
    public final String buildSurfaceInfo() {
        int check = JniBridge.x(49321006);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (playerView != null) {
            View view = playerView.getVideoSurfaceView();
            String viewType;
            if (view instanceof SurfaceView) { viewType = StringEncrypt.r(new int[]{14761,33003,19419,7368,56748,36227,29476,15323,61902,38534,20585}, -1001084605); } else if (view instanceof TextureView) { viewType = StringEncrypt.r(new int[]{14766,33019,19409,7386,56760,36242,29476,15323,61902,38534,20585}, -1001084605); } else { viewType = StringEncrypt.r(new int[]{23578}, -1001084605); }
            sb.append(StringEncrypt.r(new int[]{14832,61100,11386,58292}, -1001084605)).append(viewType);
        }
        return sb.toString();
    }

    /**
     * Ignored without a view and player, or while the hosting Activity is finishing or destroyed.
     * HTTP(S) streams that are not local first go through a redirect lookup under a new sequence
     * number.
     */
    public void play(String newUrl, String newTitle) {
        // Without this check a play request before initPlayer or after release would reach
        // startPlayback with no player.
        if (playerView == null || player == null) { return; }
        Context context = playerView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) { return; }
        }
        // Shows the controls unless the player is fullscreen or the hosting activity is a shifted
        // PlayerActivity.
        if (!fullScreen && !(findActivity() instanceof PlayerActivity && ((PlayerActivity) findActivity()).isShifted())) { playerView.showController(); }
        // Every play request takes a new sequence number. HTTP(S) streams first pass through a
        // background redirect lookup under it; other URLs start straight away.
        long seq = requestSeq += ConstEncrypt.b(2214982663324576304L, 8728579966796929260L);
        if (!localMode && isHttpStreamUrl(newUrl)) {
            backgroundExecutor.execute(() -> resolveAndPlay(newUrl, seq, newTitle));
            return;
        }
        startPlayback(newUrl, newTitle);
    }

    /**
     * A player left idle by an error or stop is prepared again, with failures ignored, and then
     * resumed unless the auto-play gate holds.
     */
    public void retryPlayback() {
        if (player != null && player.getPlaybackState() == Player.STATE_IDLE) {
            try {
                player.prepare();
            } catch (Throwable ignore) {
            }
        }
        resumeAfterCheck();
    }

    /**
     * Rebuilds the list and label without running autoSelectTrack, so the current selection is
     * left as it is.
     */
    public void refreshTracks() {
        int check = JniBridge.x2(827836380);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (player == null) { return; }
        rebuildTrackList(player.getCurrentTracks());
        updateTrackLabel();
    }

    /**
     * Stops and empties the playlist and clears the danmaku view; the last frame handling of the
     * view is not changed.
     */
    public void stopPlayback() {
        int check = JniBridge.x2(1152338595);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (player != null) {
            player.stop();
            player.clearMediaItems();
            player.setPlayWhenReady(false);
            if (danmakuView != null) {
                danmakuView.reset();
            }
        }
    }

    /**
     * Unlike stopPlayback, this also stops the view from keeping the last frame and sets the
     * shutter colour, so the screen is cleared; the danmaku view is left as it is. Failures are
     * swallowed.
     */
    public void stopAndReset() {
        int check = JniBridge.x(-1053898503);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (playerView == null || player == null) { return; }
        try {
            playerView.setKeepContentOnPlayerReset(false);
            playerView.setShutterBackgroundColor(ConstEncrypt.a(1157208287, 1314925058));
            player.stop();
            player.clearMediaItems();
            player.setPlayWhenReady(false);
        } catch (Throwable ignore) {
        }
    }

    /**
     * The Activity is told about the pause only while its fullscreen controls are shown, but it is
     * told about every resume; both hooks need the view's context to be a PlayerActivity itself.
     */
    public void togglePlayPause() {
        int check = JniBridge.x2(-992700459);
        if (check != 0) {
            if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
            return;
        }
        if (player == null) { return; }
        if (player.isPlaying()) {
            player.pause();
            Context context = playerView.getContext();
            if (context instanceof PlayerActivity) {
                PlayerActivity activity = (PlayerActivity) context;
                if (activity.fullscreenController != null && activity.fullscreenController.getControlsShown()) {
                    activity.onPlaybackPaused();
                }
            }
        } else {
            player.play();
            Context context = playerView.getContext();
            if (context instanceof PlayerActivity) {
                ((PlayerActivity) context).onPlaybackResumed();
            }
        }
    }

    /**
     * Lets PlayerController read this player's live fields and executors. Its setOrigin also
     * writes the value into the history row keyed by the title.
     */
    public final class PlayerHostBridge implements PlayerController.Host {
        public PlayerHostBridge() {
        }

        @Override
        public void shiftDialog(float delta) { adjustBrightness(delta); }

        @Override
        public Context getContext() { return appContext; }

        @Override
        public PlayerView getPlayerView() {
            int check = JniBridge.x(1987845800);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            return playerView;
        }

        @Override
        public DrawerDialogLayoutHelper.DisplayMode getDisplayMode() { return VideoPlayer.this.getDisplayMode(); }

        @Override
        public ExecutorService getIoExecutor() { return backgroundExecutor; }

        @Override
        public Handler getMainHandler() { return mainHandler; }

        @Override
        public DefaultTrackSelector getTrackSelector() { return trackSelector; }

        @Override
        public String getCurrentUrl() {
            int check = JniBridge.x2(-63034756);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            return currentUrl;
        }

        @Override
        public Activity getActivity() { return findActivity(); }

        @Override
        public String getOrigin() { return origin; }

        @Override
        public OkHttpClient getHttpClient() {
            int check = JniBridge.x1(-1378079023);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            return httpClient;
        }

        @Override
        public void openMenu() {
            int check = JniBridge.x1(1710545190);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return;
            }
            openPlayerMenu();
        }

        /**
         * An empty value is ignored. Otherwise origin is stored trimmed and saved as the history
         * row's cover value when a title is readable.
         */
        @Override
        public void setOrigin(String value) {
            if (!TextUtils.isEmpty(value)) {
                origin = value.trim();
                String title = readTitle();
                if (title != null) {
                    VideoProgressTracker.updateVideoCover(title, origin);
                }
            }
        }

        @Override
        public ExoPlayer getPlayer() { return player; }

        @Override
        public boolean isOverlayEnabled() { return overlayEnabled; }

        @Override
        public Map getRequestHeaders() {
            int check = JniBridge.x1(1237528523);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            return requestHeaders;
        }
    }

    /**
     * Lets TrackMenuController read and set the referer field as its preferred value, and locks
     * track selection for local files.
     */
    public final class TrackHostBridge implements TrackMenuController.TrackHost {
        public TrackHostBridge() {
        }

        /**
         * Stores the choice trimmed in referer and saves it as the history row's URL value, the
         * counterpart of setThumbnail.
         */
        @Override
        public void onLanguageSelected(String value) {
            if (!TextUtils.isEmpty(value)) {
                referer = value.trim();
                String title = readTitle();
                if (title != null) {
                    VideoProgressTracker.updateVideoUrl(title, referer);
                }
            }
        }

        @Override
        public void shiftDialog(float delta) { adjustBrightness(delta); }

        @Override
        public DrawerDialogLayoutHelper.DisplayMode getDialogStyle() { return VideoPlayer.this.getDisplayMode(); }

        @Override
        public boolean isTrackSelectionLocked() { return localMode; }

        @Override
        public DefaultTrackSelector getTrackSelector() { return trackSelector; }

        @Override
        public Activity getActivity() {
            int check = JniBridge.x1(78873622);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            return findActivity();
        }

        @Override
        public void openMenu() {
            int check = JniBridge.x2(-574812660);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return;
            }
            openPlayerMenu();
        }

        @Override
        public String getPreferredLanguage() {
            int check = JniBridge.x1(-1845032779);
            if (check != 0) {
                if (check == 1) { bj8.qx(); } else if (check == 2) { zq7.qx(); } else if (check == 3) { aj8.qx(); } else { yq7.qx(); }
                return null;
            }
            return referer;
        }

        /**
         * Auto-selection in the track menu follows isRemote, so it is on only for remote HLS
         * sources.
         */
        @Override
        public boolean isAutoSelectEnabled() { return isRemote; }
    }
}
