/*
 * Casts the host's current video to a DLNA renderer and mirrors the remote playback in an overlay
 * that has a collapsed form and an expanded form. Choosing a device pauses the local MediaPlayer2.
 * prepareSource then serves the media through a LocalStreamServer or LocalProxyServer when the URL
 * needs one, and DlnaDeviceManager is asked to play the result. When onMessage reports the
 * renderer as started, onSessionReady begins scheduled polling, and each poll pushes state,
 * position and duration into the views. Device commands run one at a time on a single worker
 * thread through runAsync, while view updates go back to the main thread through runOnUi or
 * runOnUiThread, so the shared flags are volatile or atomic. Many methods first consult JniBridge
 * and, on a non-zero result, call a TamperTrap class's trigger and return without doing their
 * work.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.TimeBar;

import com.bumptech.glide.Glide;
import com.fennovo.video.player.cast.CastDeviceDialog;
import com.fennovo.video.player.cast.DLNADevice;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.MaterialConfirmDialog;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Construction creates two executors that only shutdownExecutors stops, and release is the only
 * caller of that, so every instance must be released once its host is done with casting.
 */
public class CastController {


    /**
     * Gets discovery results from the controller. onDeviceFound fires only for an identity not yet
     * in devices, or when setListener replays the known devices; onStateChanged forwards
     * onDeviceRemoved's identity and state unchanged.
     */
    public interface CastListener {

        void onDeviceFound(DLNADevice device);

        void onStateChanged(String udn, String status);
    }


    /**
     * Supplies the activity, fragment manager, title, URLs and fullscreen flag, and receives
     * finishPlayer, refreshPlayer and onPlayStateChanged calls as the overlay changes.
     */
    public final PlayerControl host;
    /**
     * Local player taken from host.getCallbacks(); it is paused when a cast starts and resumed
     * when the cast fails, is abandoned through back, or ends through resetState.
     */
    public final MediaPlayer2 player;
    /**
     * Does all renderer I/O (castMedia, details, seek, volume, transport commands). Its event
     * listener is installed in the constructor and removed in release.
     */
    public final DlnaDeviceManager castSession;
    /**
     * Single-thread executor, so queued device commands run strictly in submission order. For
     * example, the stop for a previous device is queued before playOnDevice for the new one, and
     * seekDeviceNow's sleep holds back every later command.
     */
    public final ExecutorService worker;
    /**
     * Runs pollStatus at a fixed delay; shutdownExecutors stops it with shutdownNow.
     */
    public final ScheduledExecutorService scheduler;
    /**
     * Main-looper handler behind runOnUi and the delayed playIfAlive; release removes all of its
     * pending callbacks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by onSessionReady and cleared by failure, end of the last item and every reset.
     * pollStatus queries the device only while this is set, and resetState reads it to decide
     * whether to resume the local player.
     */
    public volatile boolean playing = false;
    /**
     * Set from device selection until the session reports ready or failed. The session callbacks
     * are gated on it, and handleBack uses it to abandon a connection still in progress.
     */
    public volatile boolean casting = false;
    /**
     * Set when a poll sees one of the two active states, and cleared by onMessage, switchMedia and
     * resetState. An idle report is only judged as end of media or failure after this is set, so
     * an idle renderer that has not yet started is not treated as finished.
     */
    public volatile boolean transitioning = false;
    /**
     * True while either seek bar is being dragged. pollStatus skips its query and updateProgress
     * leaves the bars alone, so the remote position does not move the thumb under the finger.
     */
    public volatile boolean scrubbing = false;
    /**
     * Last parsed duration and position in milliseconds. Polls overwrite them only when the parsed
     * duration passes the threshold check; seeking, skipping and syncViews read them.
     */
    public volatile long duration = ConstEncrypt.b(7781993731244813368L, 891754325908414181L);
    public volatile long position = ConstEncrypt.b(-5351327676088203288L, -3304705272998365899L);
    /**
     * Counts consecutive failed or unrecognised polls. Any active state, a detected end of media,
     * or a new startPolling resets it.
     */
    public final AtomicInteger failCount = new AtomicInteger(0);
    /**
     * Remote volume level, where -1 means not yet known. applyVolume reads the real level from the
     * device the first time, and resetState returns it to -1 for the next device.
     */
    public final AtomicInteger volume = new AtomicInteger(-1);
    /**
     * URL actually handed to the renderer: the address a local server returned, or the original
     * URL when no server runs or the proxy failed to start.
     */
    public String mediaUrl;
    /**
     * Local position captured when a device is chosen. onMessage consumes it once by swapping in
     * the reset value before calling applySeek, so the renderer resumes where the local player
     * stopped.
     */
    public volatile long currentPosition = ConstEncrypt.b(-4662566525953257479L, -2822583004236055260L);
    /**
     * Copied from playing at selection and forced true by switchMedia. When the ji check on it is
     * non-zero, onSessionReady and onDeviceSelected leave the controls as they are instead of
     * showing and expanding them again.
     */
    public volatile boolean resumeAfterConnect = false;
    /**
     * Set only by handleDisconnect(false) and cleared by handleDisconnect(true). While it is set,
     * resetState does not queue stopDeviceAsync for the current device.
     */
    public volatile boolean disconnectedByUser = false;
    /**
     * Self-reposting runnable for a held volume button; stopRepeat removes it and nulls the
     * reference.
     */
    public Runnable volumeRepeatTask;
    /**
     * Renderer in use, or null when nothing is cast. Methods that hand work to another thread copy
     * it into a local first, because resetState can null it at any moment.
     */
    public volatile DLNADevice currentDevice;
    public String title;
    /**
     * Separate main-looper handler used only for the volume repeat, so stopRepeat's
     * removeCallbacks cannot touch runOnUi work; release clears both handlers.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public CastListener listener;
    public ScheduledFuture<?> pollTask;
    /**
     * Discovered devices keyed by getIdentity(). putIfAbsent keeps the first instance for each
     * key, and onDeviceRemoved removes entries by comparing the given string with getLocation()
     * rather than with the key.
     */
    public final ConcurrentHashMap<String, DLNADevice> devices = new ConcurrentHashMap<>();
    /**
     * True while the expanded panel is showing. handleBack collapses the panel first when this is
     * set outside fullscreen, and hideOverlayOnUi restores the collapsed layout only in that case.
     */
    public boolean controlsVisible = false;
    /**
     * Last value passed to updatePlayState. onPlayPauseClick branches on it: when set it sends the
     * stop-side command and clears it, otherwise it sends the play-side command and sets it.
     */
    public volatile boolean paused = false;
    /**
     * Set before the Glide request, so the cover is requested at most once between releases even
     * when the load fails.
     */
    public boolean coverLoaded = false;
    /**
     * Last status passed to setStatus, kept even without bound views; syncViews falls back to it
     * when overlayStatusText is missing.
     */
    public String statusText = StringEncrypt.r(new int[0], 2061157762);
    /**
     * This view and those below are found by bindViews and nulled by release; most uses check them
     * for null, so calls made before binding or after release quietly do nothing.
     */
    public View overlayView;
    public View backButton;
    public View collapsedGroup;
    public View expandedContent;
    public ImageView overlayPlayPauseButton;
    public ImageView expandedBackground;
    public View expandedScrim;
    public TextView overlayDeviceName;
    public TextView overlayStatusText;
    public TextView overlayCurrentText;
    public TextView overlayTotalText;
    public TimeBar overlaySeekBar;
    public TextView expandedDeviceName;
    public TextView expandedStatusText;
    public TextView expandedTitleText;
    public TextView expandedCurrentText;
    public TextView expandedTotalText;
    public TimeBar expandedSeekBar;
    public ImageView expandedPlayButton;
    public ImageView expandedPauseButton;
    /**
     * prepareSource closes both servers and then starts at most one of them, so at most one is
     * running; closeSources stops whichever exists.
     */
    public LocalProxyServer proxyServer;
    public LocalStreamServer m3u8Source;
    /**
     * Seconds taken from SkipController.readDuration for the current content id, or 0 with no
     * content id. applyStartOffset compares it with the device duration in seconds.
     */
    public int startOffset = 0;
    /**
     * Makes applyStartOffset fire once per item; loadStartOffset clears it together with
     * startOffset.
     */
    public boolean startSeekDone = false;

    /**
     * Only wires collaborators and the session listener; discovery starts later, in setListener,
     * and views are attached through bindViews.
     */
    public CastController(PlayerControl host) {
        this.host = host;
        this.player = host.getCallbacks();
        this.castSession = new DlnaDeviceManager(host.getFragmentActivity());
        this.worker = Executors.newSingleThreadExecutor();
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // Session events can arrive off the main thread. onMessage and onError therefore hop to
        // the main thread through runOnUi before touching views or the player.
        this.castSession.setListener(new DlnaDeviceManager.DeviceEventListener() {
            // Completes a connection: the cast is now playing rather than connecting, the overlay
            // is shown and expanded unless it was already up, the play state is applied, polling
            // starts and the host is told to finish its player.
            public final void onSessionReady(PlayerControl control) {
                // Returns early when the JniBridge.ji check on casting yields 0, which leaves a
                // late callback without effect.
                if (JniBridge.ji(casting ? 1 : 0, 441510121, -1495470999, 1226159709) == 0) {
                    return;
                }
                casting = false;
                playing = true;
                // A fresh cast shows and expands the controls here; a resumed cast or a media
                // switch keeps the overlay as it was.
                if (JniBridge.ji(resumeAfterConnect ? 1 : 0, 1456287076, -1398250649, 268238046) == 0) {
                    showControls();
                    expandPanelNow();
                }
                resumeAfterConnect = false;
                setStatus(StringEncrypt.r(new int[]{12494, 46561, 19795, 7111}, -1764806470), false);
                updatePlayState(true);
                startPolling();
                control.finishPlayer();
            }

            // Undoes a selection: the device is forgotten, local servers are stopped, the overlay
            // is hidden and the local player resumes before the error text is shown in a dialog.
            public final void onSessionFailed(PlayerControl control, String error) {
                if (JniBridge.ji(casting ? 1 : 0, -1369802157, -163183166, -1383740084) == 0) {
                    return;
                }
                casting = false;
                playing = false;
                currentDevice = null;
                closeSources();
                hideOverlay();
                CastController.this.player.resume();
                control.finishPlayer();
                // The callback is empty, so the dialog only informs and dismissing it changes no
                // state.
                showConfirmDialog(MaterialConfirmDialog.newInstance().setTitle(StringEncrypt.r(new int[]{14648, 48774, 28879, 62428}, -1764806470)).setMessage(error).setPositiveText(StringEncrypt.r(new int[]{9155, 47443}, -1764806470)).setCallback(() -> {
                }));
            }

            @Override
            public void onDeviceAdded(DLNADevice device) {
                switch (JniBridge.x(-2048020182)) {
                    case 0:
                        break;
                    case 1:
                        TamperTrapOne.trigger();
                        return;
                    case 2:
                        TamperTrapTwo.trigger();
                        return;
                    case 3:
                        TamperTrapThree.trigger();
                        return;
                    default:
                        TamperTrapDefault.trigger();
                        return;
                }
                // A listener call happens only for a non-null device whose identity was absent
                // from devices (putIfAbsent returned null) while a listener is attached; repeated
                // announcements of one device are therefore dropped.
                if (JniBridge.jo(device, -1228900873, 1743115517, 616305623) != null && JniBridge.jo(devices.putIfAbsent(device.getIdentity(), device), -320529570, 948771521, 569488194) == null && JniBridge.jo(listener, -256977285, -1528970646, -1578457396) != null) {
                    listener.onDeviceFound(device);
                }
            }

            @Override
            public void onDeviceRemoved(String identity, String state) {
                if (JniBridge.jo(identity, 563269956, -420589826, 853880167) != null) {
                    // Removes every entry whose location equals the reported string; the state is
                    // forwarded to the listener even when nothing matched.
                    devices.entrySet().removeIf(entry -> identity.equals(entry.getValue().getLocation()));
                }
                if (JniBridge.jo(listener, -385902432, 1376381915, 1332724134) != null) {
                    listener.onStateChanged(identity, state);
                }
            }

            @Override
            public void onMessage(String message) {
                switch (JniBridge.x2(290089426)) {
                    case 0:
                        break;
                    case 1:
                        TamperTrapOne.trigger();
                        return;
                    case 2:
                        TamperTrapTwo.trigger();
                        return;
                    case 3:
                        TamperTrapThree.trigger();
                        return;
                    default:
                        TamperTrapDefault.trigger();
                        return;
                }
                // Treated as the renderer having started: transitioning is cleared so end-of-media
                // detection waits for a fresh active poll.
                transitioning = false;
                // The saved local position is read and replaced before applySeek, so a repeated
                // message does not seek to the same old position again.
                long seekPosition = currentPosition;
                currentPosition = ConstEncrypt.b(1201090975909481279L, 8589549925998180834L);
                applySeek(seekPosition);
                runOnUi(() -> onSessionReady(host));
            }

            @Override
            public void onError(final String error) {
                // The saved position is dropped before the failure path runs, so a later session
                // does not resume from it.
                currentPosition = ConstEncrypt.b(4715499124873914242L, 2805679606070236511L);
                runOnUi(() -> onSessionFailed(host, error));
            }

            @Override
            public void onShutdown() {
            }
        });
    }

    /**
     * The dialog gets this controller as its listener. The same tag string is used by
     * dismissCastDialog to find the dialog again.
     */
    public void showCastDialog(FragmentManager fragmentManager) {
        CastDeviceDialog dialog = new CastDeviceDialog();
        dialog.setListener(this);
        dialog.show(fragmentManager, StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20588, 96, 65234, 46593, 31777, 7011, 56767, 38848, 8596, 25406, 45480, 61106}, 2061157762));
    }

    /**
     * Looks the dialog up by tag and dismisses it allowing state loss, so this works even after
     * the activity saved its state; any exception, such as a cast failure when another fragment
     * holds the tag, is swallowed.
     */
    public void dismissCastDialog() {
        try {
            CastDeviceDialog dialog = (CastDeviceDialog) this.host.getFragmentManager().findFragmentByTag(StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20588, 96, 65234, 46593, 31777, 7011, 56767, 38848, 8596, 25406, 45480, 61106}, 2061157762));
            if (JniBridge.jo(dialog, 761619493, -75127220, 595161268) != null) {
                dialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts casting to the chosen device. It records whether the local player was active so the
     * overlay is not re-expanded, tears down on an empty URL or a failed source, and otherwise
     * pauses the local player and queues the stop of the old device ahead of the play on the new
     * one on the worker.
     */
    public void onDeviceSelected(final DLNADevice device) {
        this.resumeAfterConnect = this.playing;
        final DLNADevice previous = this.currentDevice;
        this.currentDevice = device;
        this.casting = true;
        this.host.finishPlayer();
        String url = getCurrentUrl();
        // With no URL a toast is shown and the selection is rolled back, but currentDevice keeps
        // the new device.
        if (JniBridge.jo(url, -14989262, -1698132605, -1874167956) == null || JniBridge.ji(url.isEmpty() ? 1 : 0, 1627527145, 1555662770, -937287034) != 0) {
            Toast.makeText(this.host.getFragmentActivity(), StringEncrypt.r(new int[]{53917, 27217, 17915, 49821, 536, 35267, 26165, 8854, 8167}, 2061157762), Toast.LENGTH_SHORT).show();
            this.casting = false;
            this.host.finishPlayer();
            return;
        }
        // Captured before pausing, so onMessage can later resume the renderer at this point
        // through applySeek.
        this.currentPosition = this.player.getCurrentPosition();
        loadStartOffset();
        this.player.pause();
        // prepareSource returns true only on failure; the local player then resumes as if nothing
        // had been cast.
        if (JniBridge.ji(prepareSource(url) ? 1 : 0, 472230354, 1565622325, -1259496646) != 0) {
            this.casting = false;
            this.player.resume();
            this.host.finishPlayer();
            return;
        }
        // url2 holds the title from loadTitle, not a URL. setDeviceTitle writes the device's
        // friendly name into the name views, and setDeviceName writes this title into the expanded
        // title view.
        final String url2 = loadTitle();
        setDeviceTitle(device.getFriendlyName());
        setDeviceName(url2);
        if (JniBridge.ji(this.resumeAfterConnect ? 1 : 0, -306293292, -1386034047, -1253758072) == 0) {
            showControls();
        }
        setStatus(StringEncrypt.r(new int[]{57212, 23123, 18834, 62190}, 2061157762), true);
        // Reference comparison: choosing the same device again sends no stop, while a different
        // device is stopped first, in queue order.
        if (previous != null && previous != device) {
            runAsync(() -> stopDevice(previous));
        }
        runAsync(() -> playOnDevice(device, url2));
    }

    /**
     * Replaces the media on the device already in use. It forces resumeAfterConnect so the overlay
     * stays as is, clears progress and the saved position, reloads the skip offset and halts
     * polling until the next session-ready event restarts it.
     */
    public void switchMedia(String url) {
        this.resumeAfterConnect = true;
        this.player.pause();
        this.casting = true;
        this.transitioning = false;
        this.position = ConstEncrypt.b(5365539882182050650L, 3308225826951967111L);
        this.currentPosition = ConstEncrypt.b(2818999672780637889L, 4647730761377641500L);
        loadStartOffset();
        cancelPolling();
        // On a source failure only the status changes (notify=true also clears the progress
        // views); currentDevice and the overlay stay in place.
        if (JniBridge.ji(prepareSource(url) ? 1 : 0, 1992401964, 678318991, -1422506626) != 0) {
            this.casting = false;
            setStatus(StringEncrypt.r(new int[]{58904, 28185, 40829, 7278}, 2061157762), true);
            return;
        }
        final String mediaTitle = loadTitle();
        setDeviceName(mediaTitle);
        setStatus(StringEncrypt.r(new int[]{57212, 23123, 37963, 61993}, 2061157762), true);
        // playMediaAsync reads currentDevice when it runs on the worker, so a disconnect before
        // then makes the switch a no-op.
        runAsync(() -> playMediaAsync(mediaTitle));
    }

    /**
     * Chooses how the renderer will reach the media and stores the result in mediaUrl. Old servers
     * are closed first. A URL passing LocalStreamServer.isAbsoluteUrl gets a stream server, and a
     * start failure there is the only case that returns true. A URL whose lower-case form contains
     * the marker string gets a proxy, with a fallback to the raw URL if the proxy fails. Any other
     * URL is used as given.
     */
    public final boolean prepareSource(String url) {
        closeSources();
        if (JniBridge.ji(LocalStreamServer.isAbsoluteUrl(url) ? 1 : 0, 1385225957, -1852271887, 915537609) != 0) {
            try {
                this.m3u8Source = new LocalStreamServer(url);
                this.mediaUrl = this.m3u8Source.start();
                return false;
            } catch (IOException e) {
                StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20581, 100, 65226, 46601, 31781, 7011, 56713}, 2061157762);
                StringEncrypt.r(new int[]{54067, 23115, 41931, 57277, 7883, 29699, 43659, 58560, 9587, 38435}, 2061157762);
                // The error toast is posted to the main thread, since prepareSource may be called
                // from any thread.
                runOnUi(() -> showSourceError());
                return true;
            }
        }
        // Lower-casing with Locale.ROOT keeps the match independent of the device locale, for
        // example the Turkish dotless i.
        if (JniBridge.ji(url.toLowerCase(Locale.ROOT).contains(StringEncrypt.r(new int[]{46129, 3350, 50815, 37182, 20496}, 2061157762)) ? 1 : 0, -773297290, -660375866, -53301395) != 0) {
            try {
                this.proxyServer = new LocalProxyServer(url);
                this.mediaUrl = this.proxyServer.startServer();
            } catch (IOException e2) {
                StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20581, 100, 65226, 46601, 31781, 7011, 56713}, 2061157762);
                StringEncrypt.r(new int[]{46167, 3383, 50719, 37227, 7883, 29699, 43659, 58560, 9587, 38435}, 2061157762);
                // A proxy start failure is not fatal: the renderer is given the original URL and
                // the method still reports success.
                this.mediaUrl = url;
            }
        } else {
            this.mediaUrl = url;
        }
        return false;
    }

    /**
     * Resets the skip state for a new item before reading the per-video value, so an item without
     * a video name keeps offset 0 and never triggers applyStartOffset.
     */
    public final void loadStartOffset() {
        this.startSeekDone = false;
        this.startOffset = 0;
        String cid = this.host.getVideoName();
        if (JniBridge.ji(TextUtils.isEmpty(cid) ? 1 : 0, 1846741540, -704459102, 1300788827) == 0) {
            this.startOffset = SkipController.readDuration(this.host.getFragmentActivity(), cid);
        }
    }

    public final void showSourceError() {
        Toast.makeText(this.host.getFragmentActivity(), StringEncrypt.r(new int[]{54067, 23115, 42201, 52484, 7883, 29699, 43659, 58560, 9587, 38435}, 2061157762), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the worker and uses mediaUrl as prepareSource left it, so prepareSource must finish
     * before this task is queued.
     */
    public final void playOnDevice(DLNADevice device, String title) {
        this.castSession.castMedia(device, this.mediaUrl, title);
    }

    /**
     * Cancels any previous task so only one poll loop exists, and zeroes failures so errors from
     * an earlier session do not count. The fixed-delay schedule measures the gap from the end of
     * each poll, so a slow getDeviceDetails never overlaps the next one.
     */
    public final void startPolling() {
        cancelPolling();
        this.failCount.set(0);
        this.pollTask = this.scheduler.scheduleWithFixedDelay(() -> pollStatus(), ConstEncrypt.b(-986708156419443618L, -7651169450506664597L), ConstEncrypt.b(3422677836944249630L, 5251439742015480363L), TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(true) interrupts a poll in progress, and nulling the field lets startPolling create a
     * fresh task.
     */
    public final void cancelPolling() {
        switch (JniBridge.x(86713040)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.jo(this.pollTask, 1020318253, 893507636, -66537276) != null) {
            this.pollTask.cancel(true);
            this.pollTask = null;
        }
    }

    // Polls the renderer for its transport state, position and duration.
    public final void pollStatus() {
        // The device is copied once so the whole poll works on one renderer even if a reset clears
        // the field meanwhile.
        DLNADevice device = this.currentDevice;
        // Queries only while not scrubbing, with a device and with the ji check on playing
        // passing; otherwise the tick does nothing.
        if (JniBridge.ji(this.scrubbing ? 1 : 0, -1084264031, -1622913775, -712864147) == 0 && JniBridge.jo(device, -974986743, -1379303065, -1649225293) != null && JniBridge.ji(this.playing ? 1 : 0, -1636717976, -1851976005, -92991986) != 0) {
            try {
                // The details array carries state, position string and duration string at indices
                // 0, 1 and 2; a shorter array throws and is counted as a failed poll below.
                String[] details = this.castSession.getDeviceDetails(device);
                String state = details[0];
                String posStr = details[1];
                String durStr = details[2];
                int isPlaying = StringEncrypt.r(new int[]{46159, 3383, 50701, 37138, 20577, 75, 65251}, 2061157762).equalsIgnoreCase(state) ? 1 : 0;
                int isPaused = StringEncrypt.r(new int[]{46159, 3386, 50713, 37144, 20589, 65, 65275, 46648, 31758, 6983, 56738, 38891, 8628, 25361, 45452}, 2061157762).equalsIgnoreCase(state) ? 1 : 0;
                // Either active state proves the renderer is running: transitioning becomes true
                // and the failure count returns to zero.
                if (JniBridge.ji(isPlaying, -1439096671, 641793991, 2044751291) != 0 || JniBridge.ji(isPaused, 953520424, 1794176330, -1480796481) != 0) {
                    this.transitioning = true;
                    this.failCount.set(0);
                }
                // Two further state strings end the poll at once, without a UI update and without
                // counting a failure.
                if (JniBridge.ji(StringEncrypt.r(new int[]{46155, 3369, 50701, 37125, 20603, 76, 65264, 46625, 31757, 6984, 56754, 38887, 8626}, 2061157762).equalsIgnoreCase(state) ? 1 : 0, -1403010066, -1164951331, -480890386) != 0 || JniBridge.ji(StringEncrypt.r(new int[]{46159, 3369, 50697, 37147, 20585, 87, 65261, 46630, 31749}, 2061157762).equalsIgnoreCase(state) ? 1 : 0, -889586754, 1816268537, 1394755482) != 0) {
                    return;
                }
                // idle becomes 1 when the state matches either of two more strings and 0
                // otherwise, the final value coming from JniBridge.ji; a state matching none of
                // the six strings also lands in the active branch.
                int idle = JniBridge.ji(JniBridge.ji(StringEncrypt.r(new int[]{46156, 3375, 50691, 37147, 20600, 64, 65248}, 2061157762).equalsIgnoreCase(state) ? 1 : 0, 1140798957, -1562002723, 344145389) == 0 && JniBridge.ji(StringEncrypt.r(new int[]{46161, 3380, 50707, 37126, 20589, 65, 65261, 46633, 31773, 6998, 56745, 38892, 8614, 25367, 45449, 61057}, 2061157762).equalsIgnoreCase(state) ? 1 : 0, 400537240, -219087321, 280427106) == 0 ? 0 : 1, 145226445, 1780861419, -1759804933);
                if (idle == 0) {
                    // The match stored in isPaused leads to onPlaying, and the match stored in
                    // isPlaying leads to onPaused.
                    if (JniBridge.ji(isPaused, 285817431, 1970080712, -1845656766) != 0) {
                        runOnUi(() -> onPlaying());
                    } else if (JniBridge.ji(isPlaying, 2142234990, -637968764, 1406076215) != 0) {
                        runOnUi(() -> onPaused());
                    }
                    final long p = parseDuration(posStr);
                    final long currentDuration = parseDuration(durStr);
                    // Position and duration are stored only when the parsed duration passes this
                    // threshold, so a renderer reporting no duration leaves the last good values
                    // and the bars unchanged.
                    if (currentDuration > ConstEncrypt.b(-8736008624568102241L, -2207782291390390206L)) {
                        this.duration = currentDuration;
                        this.position = p;
                        applyStartOffset(p, currentDuration);
                        runOnUi(() -> updateProgressAsync(p, currentDuration));
                    }
                    return;
                }
                // An idle report before any active state has been seen is ignored, because the
                // renderer may not have started yet.
                if (JniBridge.ji(this.transitioning ? 1 : 0, 496500243, -1603263750, 1216245300) == 0) {
                    return;
                }
                // finished is 1 only when duration and position both pass their thresholds and
                // position has reached duration times the ConstEncrypt.c factor, which separates a
                // natural end from a renderer that stopped early.
                int finished = JniBridge.ji(this.duration <= ConstEncrypt.b(9102308236496309326L, 1859690712218484371L) || this.position <= ConstEncrypt.b(-271494648637322606L, -7231546478704707505L) || !(this.position >= this.duration * ConstEncrypt.c(368192809, -552501572)) ? 0 : 1, 1055559986, -1326923809, 2073795632);
                // A natural end hands over to retryPlayback, which ends the cast on the last item
                // or moves the host on otherwise.
                if (finished != 0) {
                    this.failCount.set(0);
                    runOnUi(() -> retryPlayback());
                    return;
                }
                // An early stop counts as a failure; once the JniBridge.jlt check of the new count
                // against 2 is false, the count is cleared and the cast is torn down through
                // resetAfterError.
                if (!JniBridge.jlt(this.failCount.incrementAndGet(), 2, 885668076, 491533619, -601899262)) {
                    this.failCount.set(0);
                    runOnUi(() -> resetAfterError());
                }
            } catch (Exception e) {
                StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20581, 100, 65226, 46601, 31781, 7011, 56713}, 2061157762);
                StringEncrypt.r(new int[]{46191, 3337, 50723, 37164, 20570, 96, 65239, 46619, 31842, 7030, 56724, 38853, 8601}, 2061157762);
                if (!JniBridge.jlt(this.failCount.incrementAndGet(), 2, 1416066491, 2119351526, -542344320)) {
                    this.failCount.set(0);
                    runOnUi(() -> resetAfterError());
                }
            }
        }
    }

    // Fires once when the position reaches the last startOffset seconds of the media.
    public final void applyStartOffset(long position, long duration) {
        // Requires that it has not fired yet, that startOffset passes the jlt check against 3 and
        // that the duration passes its threshold, so items without a skip value or with an unknown
        // length never trigger.
        if (JniBridge.ji(this.startSeekDone ? 1 : 0, 1055299345, 1780962436, -1588039352) == 0 && !JniBridge.jlt(this.startOffset, 3, 1501957285, -2085402828, 799865164) && duration > ConstEncrypt.b(-1549455719777919412L, -8223522344075187055L)) {
            // Duration is in milliseconds and startOffset in seconds; both sides are brought to a
            // common unit before comparing.
            long durationSeconds = duration / ConstEncrypt.b(300492027725468077L, 7184534623797403800L);
            // The first test requires the media to be longer than the offset, and the second
            // compares the position with the start of the final offset window less a small margin.
            if (durationSeconds >= this.startOffset * ConstEncrypt.b(-1347987136786432316L, -8442583456452064229L) && position >= (durationSeconds - this.startOffset) * ConstEncrypt.b(-3889171408947655036L, -5937445316066771023L) - ConstEncrypt.b(-3905387510893909780L, -5885552681447960183L)) {
                // Set before posting, so the next poll cannot queue onStartPlayback a second time.
                this.startSeekDone = true;
                runOnUi(() -> onStartPlayback());
            }
        }
    }

    /**
     * Runs on the main thread with values from pollStatus. The bars are left alone while
     * scrubbing, but the time labels are still refreshed.
     */
    public final void updateProgress(long pos, long dur) {
        switch (JniBridge.x(-872416487)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.ji(this.scrubbing ? 1 : 0, -1577093405, 455577583, 1329679313) == 0) {
            if (JniBridge.jo(this.overlaySeekBar, -299407362, 876007156, 797449175) != null) {
                this.overlaySeekBar.setDuration(dur);
                this.overlaySeekBar.setPosition(pos);
                // The buffered position is set to the playback position because the renderer
                // reports no buffering level.
                this.overlaySeekBar.setBufferedPosition(pos);
            }
            if (JniBridge.jo(this.expandedSeekBar, 54336436, 1008589463, -893815810) != null) {
                this.expandedSeekBar.setDuration(dur);
                this.expandedSeekBar.setPosition(pos);
                this.expandedSeekBar.setBufferedPosition(pos);
            }
        }
        String current = formatTime(pos, dur);
        // The total is formatted with dur as both arguments, so current and total labels choose
        // the same hour or no-hour layout.
        String total = formatTime(dur, dur);
        if (JniBridge.jo(this.overlayCurrentText, 75758806, 988809716, -873838593) != null) {
            this.overlayCurrentText.setText(current);
        }
        if (JniBridge.jo(this.overlayTotalText, 680137784, -1059189143, 500017292) != null) {
            this.overlayTotalText.setText(total);
        }
        if (JniBridge.jo(this.expandedCurrentText, 700512616, -408638994, 1006494299) != null) {
            this.expandedCurrentText.setText(current);
        }
        if (JniBridge.jo(this.expandedTotalText, -1712527069, 863067757, 1594099091) != null) {
            this.expandedTotalText.setText(total);
        }
    }

    /**
     * No-op until bindViews has set overlayView; the work is posted to the UI thread, so it may be
     * called from any thread.
     */
    public final void showControls() {
        if (JniBridge.jo(this.overlayView, -888057182, -539835635, -514186382) != null) {
            this.host.getFragmentActivity().runOnUiThread(() -> showControlsNow());
        }
    }

    /**
     * Same guard and thread hop as showControls; hideOverlayOnUi relies on overlayView being set.
     */
    public final void hideOverlay() {
        if (JniBridge.jo(this.overlayView, -1271128964, 1056285108, 2135953173) != null) {
            this.host.getFragmentActivity().runOnUiThread(() -> hideOverlayOnUi());
        }
    }

    /**
     * Records the flag in paused and updates all three controls. The expanded play and pause
     * buttons are switched in opposite directions, and the overlay button shows
     * alivc_playstate_pause for true and alivc_playstate_play for false.
     */
    public final void updatePlayState(boolean isPaused) {
        switch (JniBridge.x2(-528848804)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        this.paused = isPaused;
        if (JniBridge.jo(this.expandedPlayButton, 1141988738, -1009070118, 1917984901) != null) {
            this.expandedPlayButton.setVisibility(JniBridge.ji(isPaused ? 1 : 0, 2131061738, -1854510375, 468366318) != 0 ? ConstEncrypt.a(-735467173, 565189518) : View.VISIBLE);
        }
        if (JniBridge.jo(this.expandedPauseButton, 261561391, 1379131642, -1472377336) != null) {
            this.expandedPauseButton.setVisibility(JniBridge.ji(isPaused ? 1 : 0, 1699849062, 1643141328, -247969429) == 0 ? ConstEncrypt.a(-1020602981, 917727054) : View.VISIBLE);
        }
        if (JniBridge.jo(this.overlayPlayPauseButton, -206019975, -40501629, -72077785) != null) {
            this.overlayPlayPauseButton.setImageResource(JniBridge.ji(isPaused ? 1 : 0, 252646371, 228067804, -150034206) != 0 ? com.video.R.drawable.alivc_playstate_pause : com.video.R.drawable.alivc_playstate_play);
        }
    }

    /**
     * Cast-only (fullscreen host) mode goes straight to the expanded content and marks the
     * controls visible; otherwise only the collapsed bar shows. The host gets
     * onPlayStateChanged(true, expanded) either way.
     */
    public final void showControlsNow() {
        this.overlayView.setVisibility(View.VISIBLE);
        if (JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -462057017, 299160048, 3732202) != 0) {
            if (JniBridge.jo(this.collapsedGroup, 126021357, -811704485, 1032127339) != null) {
                this.collapsedGroup.setVisibility(ConstEncrypt.a(1466261806, -1560488965));
            }
            if (JniBridge.jo(this.expandedContent, 1047619299, -905244020, 31704754) != null) {
                this.expandedContent.setVisibility(View.VISIBLE);
            }
            this.controlsVisible = true;
            this.host.onPlayStateChanged(true, true);
            return;
        }
        if (JniBridge.jo(this.collapsedGroup, -1425595192, -1341838123, -291784000) != null) {
            this.collapsedGroup.setVisibility(View.VISIBLE);
        }
        if (JniBridge.jo(this.expandedContent, -202936464, 1506405173, 1605842584) != null) {
            this.expandedContent.setVisibility(ConstEncrypt.a(981682949, -820315696));
        }
        this.controlsVisible = false;
        this.host.onPlayStateChanged(true, false);
    }

    /**
     * Runs on the UI thread. The expanded layout is undone only when it was applied (expanded
     * outside fullscreen). Z order and expanded decoration are reset, the overlay is hidden, the
     * progress views are cleared and the host is told the overlay is gone.
     */
    public final void hideOverlayOnUi() {
        if (JniBridge.ji(this.controlsVisible ? 1 : 0, 840889902, -981612504, 49974491) != 0 && JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -1389410332, 1551272510, 79724295) == 0) {
            applyCollapsedLayout();
            this.overlayView.setTranslationZ(0.0f);
            this.controlsVisible = false;
        }
        if (JniBridge.jo(this.backButton, 535664225, -1380258562, 1204734018) != null) {
            this.backButton.setTranslationZ(0.0f);
        }
        if (JniBridge.jo(this.expandedBackground, -1736897134, -1433406659, -949007246) != null) {
            this.expandedBackground.setVisibility(ConstEncrypt.a(559108679, -724901742));
        }
        if (JniBridge.jo(this.expandedScrim, -1545252757, -351263623, -1116944689) != null) {
            this.expandedScrim.setVisibility(ConstEncrypt.a(2056886396, -1895814487));
        }
        if (JniBridge.jo(this.collapsedGroup, 2102214178, -928499787, 1081916234) != null) {
            // In fullscreen the collapsed bar gets a ConstEncrypt visibility; otherwise it is made
            // visible again for the next showing.
            this.collapsedGroup.setVisibility(JniBridge.ji(this.host.isFullscreen() ? 1 : 0, 1164255067, 672698836, -1729872814) != 0 ? ConstEncrypt.a(1206196099, -1300454058) : View.VISIBLE);
        }
        if (JniBridge.jo(this.expandedContent, 1402472251, -2002173992, 782797374) != null) {
            this.expandedContent.setVisibility(ConstEncrypt.a(1790104957, -1624545368));
        }
        this.overlayView.setVisibility(ConstEncrypt.a(235528067, -74420906));
        resetViews();
        this.host.onPlayStateChanged(false, false);
    }

    /**
     * Expands the overlay: it is raised with translationZ above the player views, the back button
     * is raised with it, the layout is grown, the decoration and cover are shown, the collapsed
     * values are copied into the expanded views and the host is told the overlay is expanded.
     */
    public final void expandPanelNow() {
        if (JniBridge.jo(this.overlayView, -2140273494, -1538449670, -776296307) == null) {
            return;
        }
        this.controlsVisible = true;
        this.overlayView.bringToFront();
        this.overlayView.setTranslationZ(ConstEncrypt.c(1466141926, -533578181));
        if (JniBridge.jo(this.backButton, -217224770, -994865790, -1037609247) != null) {
            this.backButton.bringToFront();
            this.backButton.setTranslationZ(ConstEncrypt.c(582207334, -1780451909));
            // In fullscreen the back button forwards to the back dispatcher; otherwise it only
            // collapses the panel, matching handleBack's first case.
            if (JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -1851165901, 2071136130, 524535404) != 0) {
                this.backButton.setOnClickListener(view -> onExpandedBackClick(view));
            } else {
                this.backButton.setOnClickListener(view -> onCollapseClick(view));
            }
        }
        // Outside cast-only mode the relative rules are swapped and the height set so the panel
        // fills the parent. applyCollapsedLayout reverses this.
        if (JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -377023066, -670194416, -1005387157) == 0) {
            ViewGroup.LayoutParams layoutParams = this.overlayView.getLayoutParams();
            if (JniBridge.ji(JniBridge.i(layoutParams, RelativeLayout.LayoutParams.class) ? 1 : 0, -1247436991, -731446954, -1805964086) != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.removeRule(ConstEncrypt.a(-668787949, 767207880));
                params.removeRule(ConstEncrypt.a(1808224009, -1637941796));
                params.removeRule(ConstEncrypt.a(287222666, -460908219));
                params.removeRule(ConstEncrypt.a(1416664159, -1578555759));
                params.addRule(ConstEncrypt.a(-541806925, 707599460));
                params.addRule(ConstEncrypt.a(426422636, -319618115));
                params.addRule(ConstEncrypt.a(-489329974, 390912003));
                params.addRule(ConstEncrypt.a(-1915048712, 2017664560));
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                this.overlayView.setLayoutParams(params);
            }
        }
        if (JniBridge.jo(this.expandedContent, -993460816, 1616384515, 1359568238) != null) {
            // Top padding equal to the status bar height keeps the expanded content below the
            // status bar once the panel fills the parent.
            this.expandedContent.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        if (JniBridge.jo(this.expandedBackground, 662550732, 119270850, -704649261) != null) {
            this.expandedBackground.setVisibility(View.VISIBLE);
        }
        if (JniBridge.jo(this.expandedScrim, -1106289171, -1478473523, -327768067) != null) {
            this.expandedScrim.setVisibility(View.VISIBLE);
        }
        // The cover is requested on the first expansion only; coverLoaded stays set until release.
        if (JniBridge.ji(this.coverLoaded ? 1 : 0, -876001147, 737387697, 363028201) == 0) {
            loadCover();
        }
        if (JniBridge.jo(this.collapsedGroup, -1039512577, -891505610, -45134572) != null) {
            this.collapsedGroup.setVisibility(ConstEncrypt.a(-825225462, 994688479));
        }
        if (JniBridge.jo(this.expandedContent, -489229422, 1715644080, 1896736767) != null) {
            this.expandedContent.setVisibility(View.VISIBLE);
        }
        // The collapsed views are the ones kept current, so the expanded views must be filled from
        // them each time the panel opens.
        syncViews();
        this.host.onPlayStateChanged(true, true);
        this.host.finishPlayer();
    }

    /**
     * Reverses expandPanelNow outside fullscreen only; in fullscreen the panel is the whole screen
     * and stays expanded. Afterwards the back button goes to the activity's back dispatcher.
     */
    public final void collapseOverlay() {
        if (JniBridge.jo(this.overlayView, 1756671424, 1179589783, -614333558) == null || JniBridge.ji(this.host.isFullscreen() ? 1 : 0, 1969183777, 1828768758, -305781494) != 0) {
            return;
        }
        this.controlsVisible = false;
        applyCollapsedLayout();
        this.overlayView.setTranslationZ(0.0f);
        if (JniBridge.jo(this.backButton, -909583400, -436561311, -643042460) != null) {
            this.backButton.setTranslationZ(0.0f);
            this.backButton.setOnClickListener(view -> onBackClick(view));
        }
        if (JniBridge.jo(this.expandedBackground, -1016090285, -390215309, -565458179) != null) {
            this.expandedBackground.setVisibility(ConstEncrypt.a(145416658, -46968057));
        }
        if (JniBridge.jo(this.expandedScrim, -546159775, -1812405633, -1189932093) != null) {
            this.expandedScrim.setVisibility(ConstEncrypt.a(-1730400483, 1833278920));
        }
        if (JniBridge.jo(this.collapsedGroup, 19726899, 220353097, -107552089) != null) {
            this.collapsedGroup.setVisibility(View.VISIBLE);
        }
        if (JniBridge.jo(this.expandedContent, -1186957802, 2140550761, 860877474) != null) {
            this.expandedContent.setVisibility(ConstEncrypt.a(1271325338, -1101049777));
        }
        this.host.onPlayStateChanged(true, false);
        this.host.finishPlayer();
    }

    /**
     * Restores the collapsed placement: the rules that expandPanelNow may have added and the other
     * anchoring rules are removed, then the overlay is re-anchored to exo_back1 and
     * player_shift_container with a fixed height. It does nothing unless the overlay sits in a
     * RelativeLayout.
     */
    public final void applyCollapsedLayout() {
        switch (JniBridge.x1(-1588592063)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.jo(this.overlayView, 1376634026, -817506988, 1758569251) == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.overlayView.getLayoutParams();
        if (JniBridge.ji(JniBridge.i(layoutParams, RelativeLayout.LayoutParams.class) ? 1 : 0, -757907584, 121236582, 544432443) == 0) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        params.removeRule(ConstEncrypt.a(-1839197205, 1744412976));
        params.removeRule(ConstEncrypt.a(-719523802, 545604339));
        params.removeRule(ConstEncrypt.a(-1084167408, 1257855455));
        params.removeRule(ConstEncrypt.a(-1536130598, 1374237460));
        params.removeRule(ConstEncrypt.a(831744157, -1005921718));
        params.removeRule(ConstEncrypt.a(371889813, -474799036));
        params.removeRule(ConstEncrypt.a(-1002148031, 836623752));
        params.removeRule(ConstEncrypt.a(-196686106, 31423534));
        params.addRule(ConstEncrypt.a(-80591878, 246149409), com.video.R.id.exo_back1);
        params.addRule(ConstEncrypt.a(1187237686, -1285915165), com.video.R.id.player_shift_container);
        params.addRule(ConstEncrypt.a(1743192335, -1837190208), com.video.R.id.player_shift_container);
        params.addRule(ConstEncrypt.a(238770821, -73209781), com.video.R.id.player_shift_container);
        // The height is a fixed ConstEncrypt value instead of MATCH_PARENT, undoing the
        // full-height setting from expandPanelNow.
        params.height = ConstEncrypt.a(-955113102, -848008111);
        this.overlayView.setLayoutParams(params);
    }

    /**
     * Puts both bars and all four time labels back to their reset values. It is called when the
     * overlay hides and whenever setStatus is called with notify=true.
     */
    public final void resetViews() {
        if (JniBridge.jo(this.overlaySeekBar, 1530315108, -305317270, 1130514899) != null) {
            this.overlaySeekBar.setPosition(ConstEncrypt.b(-8981208549682695566L, -1962652803936583505L));
            this.overlaySeekBar.setDuration(ConstEncrypt.b(-3756759435707607092L, -6034162735030950639L));
            this.overlaySeekBar.setBufferedPosition(ConstEncrypt.b(-6354934429475672329L, -4588698483230614486L));
        }
        if (JniBridge.jo(this.overlayCurrentText, 1269494193, -1366969998, 280424990) != null) {
            this.overlayCurrentText.setText(StringEncrypt.r(new int[]{46127, 3403, 50806, 37243, 20504}, 2061157762));
        }
        if (JniBridge.jo(this.overlayTotalText, 185647544, -1456242123, 1471869264) != null) {
            this.overlayTotalText.setText(StringEncrypt.r(new int[]{46127, 3403, 50806, 37243, 20504}, 2061157762));
        }
        if (JniBridge.jo(this.expandedSeekBar, 203998090, 1907608734, -2013086263) != null) {
            this.expandedSeekBar.setPosition(ConstEncrypt.b(-3126228868139738172L, -5547747904272455399L));
            this.expandedSeekBar.setDuration(ConstEncrypt.b(2568999409435725262L, 4916238228048281363L));
            this.expandedSeekBar.setBufferedPosition(ConstEncrypt.b(-4898340875351561417L, -2622626423202031126L));
        }
        if (JniBridge.jo(this.expandedCurrentText, -54338672, 1137597193, 1251291716) != null) {
            this.expandedCurrentText.setText(StringEncrypt.r(new int[]{46127, 3403, 50806, 37243, 20504}, 2061157762));
        }
        if (JniBridge.jo(this.expandedTotalText, -1768872635, -1289907520, -803928744) != null) {
            this.expandedTotalText.setText(StringEncrypt.r(new int[]{46127, 3403, 50806, 37243, 20504}, 2061157762));
        }
    }

    /**
     * Shows the host's source image, center-cropped with rounded corners, as the expanded
     * background. It needs the background view and a non-empty source URL.
     */
    public final void loadCover() {
        switch (JniBridge.x2(-449284087)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        String url = this.host.getSourceUrl();
        if (JniBridge.jo(this.expandedBackground, 1952722457, -1301370661, 865285151) == null || JniBridge.jo(url, 82089468, 476275059, -316783022) == null || JniBridge.ji(url.isEmpty() ? 1 : 0, -56041266, -977637627, -863290090) != 0) {
            return;
        }
        // Set before the request, so a Glide exception is not retried on the next expansion.
        this.coverLoaded = true;
        try {
            Glide.with(this.host.getFragmentActivity()).load(url).centerCrop().transform(new RadiusBitmapTransformation(ConstEncrypt.a(1650460079, -1745242252), ConstEncrypt.c(-653537412, 1834646945))).into(this.expandedBackground);
        } catch (Exception e) {
            StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20581, 100, 65226, 46601, 31781, 7011, 56713}, 2061157762);
            StringEncrypt.r(new int[]{46195, 3348, 50733, 37167, 20586, 105, 65233, 46618, 31792, 7011, 56735, 38891, 8596, 25393, 45484, 61106, 9431, 27898, 60099, 12000, 26402}, 2061157762);
        }
    }

    /**
     * Copies text from each collapsed view into its expanded twin when both exist. Status falls
     * back to statusText and the title to the empty string, the seek bar is filled from the
     * duration and position fields, and the button state is reapplied from paused.
     */
    public final void syncViews() {
        if (JniBridge.jo(this.expandedDeviceName, 947836767, -1556298561, 1859887421) != null && JniBridge.jo(this.overlayDeviceName, -1037341525, 638581395, 297608421) != null) {
            this.expandedDeviceName.setText(this.overlayDeviceName.getText());
        }
        if (JniBridge.jo(this.expandedStatusText, 759376739, 1791182351, -1306927183) != null) {
            this.expandedStatusText.setText(JniBridge.jo(this.overlayStatusText, -470902313, -1329098336, -1498367318) != null ? this.overlayStatusText.getText() : this.statusText);
        }
        if (JniBridge.jo(this.expandedTitleText, 1571260843, -822570086, 1724295404) != null) {
            this.expandedTitleText.setText(JniBridge.jo(this.title, 707131447, 2071304641, -1530277077) != null ? this.title : StringEncrypt.r(new int[0], 2061157762));
        }
        if (JniBridge.jo(this.expandedCurrentText, -1007032488, -1567167282, -1795770037) != null && JniBridge.jo(this.overlayCurrentText, -1648166280, 1908555550, 429488059) != null) {
            this.expandedCurrentText.setText(this.overlayCurrentText.getText());
        }
        if (JniBridge.jo(this.expandedTotalText, -371659328, -1106100083, -1571610736) != null && JniBridge.jo(this.overlayTotalText, 1994093716, -836294377, 1298526046) != null) {
            this.expandedTotalText.setText(this.overlayTotalText.getText());
        }
        if (JniBridge.jo(this.expandedSeekBar, -2033201293, -1937839050, -14118504) != null) {
            this.expandedSeekBar.setDuration(this.duration);
            this.expandedSeekBar.setPosition(this.position);
            this.expandedSeekBar.setBufferedPosition(this.position);
        }
        updatePlayState(this.paused);
    }

    /**
     * Looks up a dimension resource by name, type and package through getIdentifier and returns
     * its pixel size, or 0 when the lookup gives no positive id.
     */
    public final int getStatusBarHeight() {
        switch (JniBridge.x2(-1072135098)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return 0;
            case 2:
                TamperTrapTwo.trigger();
                return 0;
            case 3:
                TamperTrapThree.trigger();
                return 0;
            default:
                TamperTrapDefault.trigger();
                return 0;
        }
        Context context = this.host.getFragmentActivity();
        int resourceId = context.getResources().getIdentifier(StringEncrypt.r(new int[]{46188, 3343, 50733, 37183, 20573, 118, 65275, 46602, 31779, 7028, 56740, 38849, 8592, 25403, 45472, 61117, 9425}, 2061157762), StringEncrypt.r(new int[]{46203, 3346, 50721, 37166, 20550}, 2061157762), StringEncrypt.r(new int[]{46206, 3349, 50728, 37177, 20551, 108, 65216}, 2061157762));
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Attaches the overlay layout. overlayView is stored even when null, but views and listeners
     * are bound only for a non-null overlay. The back button comes from the host, not from the
     * overlay. Calling this again replaces the cached views; listeners on old views remain.
     */
    public void bindViews(View overlay) {
        this.overlayView = overlay;
        if (JniBridge.jo(overlay, 1618268041, 900101673, -1605694595) != null) {
            this.backButton = this.host.findBackView();
            this.collapsedGroup = overlay.findViewById(com.video.R.id.cast_collapsed_group);
            this.overlayDeviceName = (TextView) overlay.findViewById(com.video.R.id.tv_cast_device_name);
            this.overlayStatusText = (TextView) overlay.findViewById(com.video.R.id.tv_cast_overlay_status);
            this.overlayCurrentText = (TextView) overlay.findViewById(com.video.R.id.tv_cast_ov_current);
            this.overlayTotalText = (TextView) overlay.findViewById(com.video.R.id.tv_cast_ov_total);
            this.overlaySeekBar = (TimeBar) overlay.findViewById(com.video.R.id.seekbar_cast_ov);
            View closeButton = overlay.findViewById(com.video.R.id.iv_cast_close);
            View switchButton = overlay.findViewById(com.video.R.id.tv_cast_switch_device);
            this.overlayPlayPauseButton = (ImageView) overlay.findViewById(com.video.R.id.iv_cast_play_pause);
            View rewindButton = overlay.findViewById(com.video.R.id.btn_cast_rewind);
            View forwardButton = overlay.findViewById(com.video.R.id.btn_cast_forward);
            View expandButton = overlay.findViewById(com.video.R.id.iv_cast_expand);
            if (JniBridge.jo(closeButton, -899991272, -526932395, -548065904) != null) {
                closeButton.setOnClickListener(view -> onCloseClick(view));
            }
            if (JniBridge.jo(switchButton, 1635627303, -248247891, 1708132951) != null) {
                switchButton.setOnClickListener(view -> onSwitchDevice(view));
            }
            if (JniBridge.jo(this.overlayPlayPauseButton, 1403947017, 1741167534, -1040244358) != null) {
                this.overlayPlayPauseButton.setOnClickListener(view -> onPlayPauseClick(view));
            }
            if (JniBridge.jo(rewindButton, -126015430, -254572527, -46722314) != null) {
                rewindButton.setOnClickListener(view -> onOverlayRewindClick(view));
            }
            if (JniBridge.jo(forwardButton, 12689483, -2098458394, 2008285808) != null) {
                forwardButton.setOnClickListener(view -> onForwardClick(view));
            }
            if (JniBridge.jo(expandButton, -1807486323, 674000084, 1240870020) != null) {
                expandButton.setOnClickListener(view -> onExpandClick(view));
            }
            if (JniBridge.jo(this.overlaySeekBar, 1990864038, -1555021930, 543400429) != null) {
                // Scrub protocol: start sets scrubbing so polls pause, move only updates the
                // current-time label against the last known duration, and stop seeks (unless
                // canceled or the duration failed its check) before clearing scrubbing.
                this.overlaySeekBar.addListener(new TimeBar.OnScrubListener() {
                    @Override
                    public void onScrubMove(TimeBar bar, long positionMs) {
                        if (JniBridge.jo(overlayCurrentText, 1940693359, -706590831, 1406620707) != null) {
                            overlayCurrentText.setText(formatTime(positionMs, duration));
                        }
                    }

                    @Override
                    public void onScrubStart(TimeBar bar, long positionMs) {
                        scrubbing = true;
                    }

                    @Override
                    public void onScrubStop(TimeBar bar, long positionMs, boolean canceled) {
                        // Seeking needs a known duration; otherwise the drag position means
                        // nothing to the renderer.
                        if (JniBridge.ji(canceled ? 1 : 0, 531029060, 433425146, -202709917) == 0 && duration > ConstEncrypt.b(1866648407174819019L, 9113241734945283606L)) {
                            seekTo(positionMs);
                        }
                        scrubbing = false;
                    }
                });
            }
            this.expandedContent = overlay.findViewById(com.video.R.id.cast_expanded_content);
            this.expandedBackground = (ImageView) overlay.findViewById(com.video.R.id.iv_cast_exp_bg);
            this.expandedScrim = overlay.findViewById(com.video.R.id.cast_exp_scrim);
            this.expandedDeviceName = (TextView) overlay.findViewById(com.video.R.id.tv_cast_exp_device_name);
            this.expandedStatusText = (TextView) overlay.findViewById(com.video.R.id.tv_cast_exp_status);
            this.expandedTitleText = (TextView) overlay.findViewById(com.video.R.id.tv_cast_exp_title);
            this.expandedCurrentText = (TextView) overlay.findViewById(com.video.R.id.tv_cast_exp_current);
            this.expandedTotalText = (TextView) overlay.findViewById(com.video.R.id.tv_cast_exp_total);
            this.expandedSeekBar = (TimeBar) overlay.findViewById(com.video.R.id.seekbar_cast_exp);
            this.expandedPlayButton = (ImageView) overlay.findViewById(com.video.R.id.iv_cast_exp_play);
            this.expandedPauseButton = (ImageView) overlay.findViewById(com.video.R.id.iv_cast_exp_pause);
            ImageView volumeDownButton = (ImageView) overlay.findViewById(com.video.R.id.iv_cast_exp_vol_down);
            ImageView volumeUpButton = (ImageView) overlay.findViewById(com.video.R.id.iv_cast_exp_vol_up);
            View disconnectButton = overlay.findViewById(com.video.R.id.iv_cast_exp_disconnect);
            View expandedSwitchButton = overlay.findViewById(com.video.R.id.tv_cast_exp_switch_device);
            View episodesButton = overlay.findViewById(com.video.R.id.tv_cast_exp_episodes);
            View expandedRewindButton = overlay.findViewById(com.video.R.id.btn_cast_exp_rewind);
            View expandedForwardButton = overlay.findViewById(com.video.R.id.btn_cast_exp_forward);
            if (JniBridge.jo(disconnectButton, -194086016, 1812207387, 1844698694) != null) {
                disconnectButton.setOnClickListener(view -> onDisconnectClick(view));
            }
            // The episodes button gets a ConstEncrypt visibility in fullscreen and acts as a
            // collapse button otherwise.
            if (JniBridge.jo(episodesButton, 1068854085, -565330201, 341927807) != null && JniBridge.ji(this.host.isFullscreen() ? 1 : 0, 633416900, -551409727, 259701208) != 0) {
                episodesButton.setVisibility(ConstEncrypt.a(1008625551, -913844902));
            }
            if (JniBridge.jo(expandedSwitchButton, 1753511579, -1408069435, 823088259) != null) {
                expandedSwitchButton.setOnClickListener(view -> onSwitchDeviceClick(view));
            }
            if (JniBridge.jo(episodesButton, 158694100, -987273019, 969646284) != null && JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -994677680, -875642914, -85892781) == 0) {
                episodesButton.setOnClickListener(view -> onExpandedCollapseClick(view));
            }
            if (JniBridge.jo(this.expandedPlayButton, 1818008243, -742867692, 1249744250) != null) {
                this.expandedPlayButton.setOnClickListener(view -> onPlayClick(view));
            }
            if (JniBridge.jo(this.expandedPauseButton, -1745047146, 1081597559, 571661628) != null) {
                // The expanded pause button sends the stop-side command through onStopClick.
                this.expandedPauseButton.setOnClickListener(view -> onStopClick(view));
            }
            if (JniBridge.jo(expandedRewindButton, -705178202, -362790276, -905042681) != null) {
                expandedRewindButton.setOnClickListener(view -> onExpandedRewindClick(view));
            }
            if (JniBridge.jo(expandedForwardButton, 2096411984, 1313096236, -953596511) != null) {
                expandedForwardButton.setOnClickListener(view -> onExpandedForwardClick(view));
            }
            // Both volume buttons share one handler set and differ only in direction.
            bindVolumeButton(volumeUpButton, true);
            bindVolumeButton(volumeDownButton, false);
            if (JniBridge.jo(this.expandedSeekBar, -104062905, 1943330342, 2139180220) != null) {
                // Same scrub protocol as the collapsed seek bar, so either bar pauses polling
                // while it is dragged.
                this.expandedSeekBar.addListener(new TimeBar.OnScrubListener() {
                    @Override
                    public void onScrubMove(TimeBar bar, long positionMs) {
                        if (JniBridge.jo(expandedCurrentText, -421950302, -990632430, -676063123) != null) {
                            expandedCurrentText.setText(formatTime(positionMs, duration));
                        }
                    }

                    @Override
                    public void onScrubStart(TimeBar bar, long positionMs) {
                        switch (JniBridge.x(1498640823)) {
                            case 0:
                                break;
                            case 1:
                                TamperTrapOne.trigger();
                                return;
                            case 2:
                                TamperTrapTwo.trigger();
                                return;
                            case 3:
                                TamperTrapThree.trigger();
                                return;
                            default:
                                TamperTrapDefault.trigger();
                                return;
                        }
                        scrubbing = true;
                    }

                    @Override
                    public void onScrubStop(TimeBar bar, long positionMs, boolean canceled) {
                        switch (JniBridge.x2(1261582357)) {
                            case 0:
                                break;
                            case 1:
                                TamperTrapOne.trigger();
                                return;
                            case 2:
                                TamperTrapTwo.trigger();
                                return;
                            case 3:
                                TamperTrapThree.trigger();
                                return;
                            default:
                                TamperTrapDefault.trigger();
                                return;
                        }
                        if (JniBridge.ji(canceled ? 1 : 0, 527613288, -1308623330, 1528099243) == 0 && duration > ConstEncrypt.b(-7491851240942416365L, -29115919983215410L)) {
                            seekTo(positionMs);
                        }
                        scrubbing = false;
                    }
                });
            }
        }
    }

    /**
     * Goes through the activity's OnBackPressedDispatcher, so registered back callbacks see the
     * press before the activity does.
     */
    public final void onBackClick(View v) {
        this.host.getFragmentActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public final void onExpandedBackClick(View v) {
        switch (JniBridge.x(-1946129785)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        this.host.getFragmentActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Skipping needs a known duration. The target from JniBridge.u applied to the position and a
     * step is capped at the duration, so a skip near the end lands at the end.
     */
    public void skipForward() {
        if (this.duration <= ConstEncrypt.b(-7464762743982055015L, -2038419698445500L)) {
            return;
        }
        long target = Math.min(this.duration, JniBridge.u(this.position, ConstEncrypt.b(6015017921057907162L, 3811933330163263903L)));
        seekTo(target);
    }

    /**
     * Steps back from the last polled position, with Math.max holding the target at or above a
     * lower bound.
     */
    public void rewind() {
        switch (JniBridge.x(652515078)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        long target = Math.max(ConstEncrypt.b(-5007334055656029950L, -2513721143765912609L), this.position - ConstEncrypt.b(4474921345945040001L, 6450573610632641732L));
        seekTo(target);
    }

    /**
     * Works from the last known device and formats the time on the calling thread; the network
     * call happens on the worker.
     */
    public void seekTo(long positionMs) {
        final DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, 1923699753, -305598855, 1794640013) == null) {
            return;
        }
        final String target = formatDuration(positionMs);
        runAsync(() -> seekOnDevice(device, target));
    }

    /**
     * A false result from setDeviceValue shows an error toast on the main thread; an exception is
     * not caught here and ends the worker task.
     */
    public final void seekOnDevice(DLNADevice device, String time) {
        switch (JniBridge.x2(-1945092707)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.ji(this.castSession.setDeviceValue(device, time) ? 1 : 0, -999945329, -1963517390, -1157061792) == 0) {
            runOnUi(() -> showErrorToast());
        }
    }

    /**
     * The button state changes at once, before the device answers; the next poll corrects it if
     * the command had no effect.
     */
    public final void onPlayClick(View v) {
        requestPlay();
        updatePlayState(true);
    }

    /**
     * Toggles on the paused flag: when it is set the stop-side command is sent and the flag
     * cleared, otherwise the play-side command is sent and the flag set.
     */
    public final void onPlayPauseClick(View v) {
        if (JniBridge.ji(this.paused ? 1 : 0, 1878493025, 1175130641, -597350483) != 0) {
            stopPlayback();
            updatePlayState(false);
        } else {
            requestPlay();
            updatePlayState(true);
        }
    }

    /**
     * Sends the play-side action on the worker through checkDeviceReady; the status text changes
     * only when the device reports success.
     */
    public void requestPlay() {
        switch (JniBridge.x(-979401670)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        final DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, 46883448, -711503975, 583376700) == null) {
            return;
        }
        runAsync(() -> checkDeviceReady(device));
    }

    public final void onStopClick(View v) {
        stopPlayback();
        updatePlayState(false);
    }

    /**
     * Sends the control command on the worker through onDeviceReadyCheck; the status changes only
     * on success.
     */
    public void stopPlayback() {
        final DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, -292881978, 1378426177, 1228559962) == null) {
            return;
        }
        runAsync(() -> onDeviceReadyCheck(device));
    }

    public final void onOverlayRewindClick(View v) {
        rewind();
    }

    public final void onForwardClick(View v) {
        skipForward();
    }

    /**
     * The collapsed switch button reopens the device dialog, and picking a device re-enters
     * onDeviceSelected.
     */
    public final void onSwitchDevice(View v) {
        switch (JniBridge.x2(775828303)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        showCastDialog(this.host.getFragmentManager());
    }

    public final void onSwitchDeviceClick(View v) {
        switch (JniBridge.x(1634573785)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        showCastDialog(this.host.getFragmentManager());
    }

    public final void onExpandClick(View v) {
        expandPanelNow();
    }

    /**
     * The expanded disconnect button and the collapsed close button both end the cast through
     * disconnect.
     */
    public final void onDisconnectClick(View v) {
        disconnect();
    }

    public final void onCloseClick(View v) {
        disconnect();
    }

    public final void onCollapseClick(View v) {
        collapseOverlay();
    }

    public final void onExpandedCollapseClick(View v) {
        switch (JniBridge.x(992708373)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        collapseOverlay();
    }

    public final void onExpandedRewindClick(View v) {
        rewind();
    }

    public final void onExpandedForwardClick(View v) {
        switch (JniBridge.x(1434533715)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        skipForward();
    }

    /**
     * onPlaying and onDeviceIdle set the same status string, and onPaused and onDeviceResumed
     * share another; only onPlaying and onPaused also change the buttons.
     */
    public final void onPlaying() {
        setStatus(StringEncrypt.r(new int[]{53917, 23847, 41697, 62581}, 2061157762), false);
        updatePlayState(false);
    }

    public final void onPaused() {
        setStatus(StringEncrypt.r(new int[]{57212, 23123, 41697, 62581}, 2061157762), false);
        updatePlayState(true);
    }

    public final void onDeviceIdle() {
        setStatus(StringEncrypt.r(new int[]{53917, 23847, 41697, 62581}, 2061157762), false);
    }

    public final void onDeviceResumed() {
        switch (JniBridge.x2(111624831)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        setStatus(StringEncrypt.r(new int[]{57212, 23123, 41697, 62581}, 2061157762), false);
    }

    /**
     * Called once the item reaches its final skip window. Depending on the ji checks on
     * host.isLastItem and canCast it either defers to retryPlayback or sets a status and asks the
     * host to refresh.
     */
    public final void onStartPlayback() {
        if (JniBridge.ji(this.host.isLastItem() ? 0 : 1, 507270878, -538854696, 876895963) == 0 || JniBridge.ji(canCast() ? 1 : 0, -2024391052, -1682642011, -377788660) != 0) {
            retryPlayback();
        } else {
            setStatus(StringEncrypt.r(new int[]{14828, 33468, 46091, 52597}, 2061157762), true);
            this.host.refreshPlayer();
        }
    }

    /**
     * Decides what follows the end of an item. Polling stops first so no more end-of-media events
     * fire. Depending on the ji check on host.isLastItem the cast ends here; otherwise canCast
     * leads to a status-only branch, and anything else asks the host to refresh.
     */
    public final void retryPlayback() {
        switch (JniBridge.x1(2078231470)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        cancelPolling();
        // End of the last item: playing is cleared, but currentDevice and casting stay, and the
        // overlay hides only outside fullscreen.
        if (JniBridge.ji(this.host.isLastItem() ? 0 : 1, -173931090, 1011876945, 1013691170) == 0) {
            this.playing = false;
            setStatus(StringEncrypt.r(new int[]{53426, 26693, 40384, 62299}, 2061157762), true);
            if (JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -837787127, -418715364, -595379768) == 0) {
                hideOverlay();
            }
            this.host.finishPlayer();
            return;
        }
        if (JniBridge.ji(canCast() ? 1 : 0, -2029322491, -1859654154, -474701778) != 0) {
            setStatus(StringEncrypt.r(new int[]{54047, 22901, 34892, 1933}, 2061157762), true);
            return;
        }
        setStatus(StringEncrypt.r(new int[]{57212, 23123, 38124, 7734}, 2061157762), true);
        this.host.refreshPlayer();
    }

    /**
     * Entry point for repeated poll failures; it performs the same full teardown as a disconnect
     * without the extra stop that disconnect queues.
     */
    public final void resetAfterError() {
        switch (JniBridge.x2(-458480932)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        resetState();
    }

    /**
     * No null check of its own; setDeviceName checks the view before posting this call.
     */
    public final void setExpandedTitle(String title) {
        this.expandedTitleText.setText(title);
    }

    /**
     * Prefixes the device's name with a fixed string and writes it to both name views on the UI
     * thread.
     */
    public final void setDeviceTitle(String name) {
        final String text = StringEncrypt.r(new int[]{54922, 20788, 38012, 37233, 20488}, 2061157762) + name;
        this.host.getFragmentActivity().runOnUiThread(() -> setDeviceNameText(text));
    }

    /**
     * Writes the media title into the expanded title view, not a device name; it is skipped when
     * that view is not bound.
     */
    public final void setDeviceName(String text) {
        if (JniBridge.jo(this.expandedTitleText, 2110813632, -1595990840, 680975317) != null) {
            this.host.getFragmentActivity().runOnUiThread(() -> setExpandedTitle(text));
        }
    }

    public final void setDeviceNameText(String text) {
        if (JniBridge.jo(this.overlayDeviceName, 1798644032, 646061537, -1204908420) != null) {
            this.overlayDeviceName.setText(text);
        }
        if (JniBridge.jo(this.expandedDeviceName, -501325542, 1198636486, 1358327297) != null) {
            this.expandedDeviceName.setText(text);
        }
    }

    /**
     * statusText is updated at once on the calling thread, so syncViews sees it before the posted
     * view update runs. notify=true also clears the progress views.
     */
    public final void setStatus(final String text, final boolean notify) {
        this.statusText = text;
        this.host.getFragmentActivity().runOnUiThread(() -> updateStatusViews(text, notify));
    }

    public final void updateStatusViews(String text, boolean notify) {
        switch (JniBridge.x(-2109249874)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.jo(this.overlayStatusText, 575226851, 38424980, -711286614) != null) {
            this.overlayStatusText.setText(text);
        }
        if (JniBridge.jo(this.expandedStatusText, -1699743654, 247803904, 1643346567) != null) {
            this.expandedStatusText.setText(text);
        }
        if (JniBridge.ji(notify ? 1 : 0, -1203795433, 1787206421, 656450527) != 0) {
            resetViews();
        }
    }

    /**
     * Caches the host title for syncViews and returns it to the caller.
     */
    public final String loadTitle() {
        this.title = this.host.getTitle();
        return this.title;
    }

    /**
     * The listener is stored first, any devices already known are replayed to it on the main
     * thread, and discovery is then started, so devices found later reach the new listener through
     * onDeviceAdded.
     */
    public void setListener(CastListener listener) {
        switch (JniBridge.x(1906113399)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        this.listener = listener;
        if (JniBridge.ji(this.devices.isEmpty() ? 1 : 0, -1781633554, 1136115059, 601907776) == 0) {
            runOnUi(() -> notifyDevices(listener));
        }
        this.castSession.start();
    }

    /**
     * Discovery is shut down only when no device is in use, so closing the dialog during a cast
     * keeps the session alive.
     */
    public void detachListener() {
        this.listener = null;
        if (JniBridge.jo(this.currentDevice, 299275387, 232629787, -376274755) == null) {
            this.castSession.shutdown();
        }
    }

    /**
     * Iterates a live view of the concurrent map, so devices added during the replay may or may
     * not be included. An exception from one callback is swallowed and the replay continues.
     */
    public final void notifyDevices(CastListener target) {
        Iterator<DLNADevice> iterator = this.devices.values().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1341910460, -761456203, -1761560276) != 0) {
            DLNADevice device = iterator.next();
            try {
                target.onDeviceFound(device);
            } catch (Exception e) {
            }
        }
    }

    public final void showErrorToast() {
        Toast.makeText(this.host.getFragmentActivity(), StringEncrypt.r(new int[]{14828, 33303, 40829, 7278}, 2061157762), Toast.LENGTH_SHORT).show();
    }

    /**
     * Skips a finishing or destroyed activity, where showing a fragment would fail, and swallows
     * show errors such as state already saved.
     */
    public final void showConfirmDialog(MaterialConfirmDialog dialog) {
        switch (JniBridge.x(-127624318)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        Activity activity = this.host.getFragmentActivity();
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 1755902230, 1340815586, -757433559) != 0 || JniBridge.ji(activity.isDestroyed() ? 1 : 0, 407092349, -1097128987, 1396780357) != 0) {
            return;
        }
        try {
            dialog.show3(this.host.getFragmentManager());
        } catch (Exception e) {
            StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20581, 100, 65226, 46601, 31781, 7011, 56713}, 2061157762);
            StringEncrypt.r(new int[]{46188, 3347, 50723, 37180, 20588, 108, 65221, 46596, 31789, 7009, 56744, 38856, 8595, 25399}, 2061157762);
        }
    }

    /**
     * Any earlier repeat is stopped first, so only one loop runs. The runnable steps once at once
     * and then re-posts itself after a delay until stopRepeat removes it. It runs on the main
     * thread but only queues network work through stepVolume.
     */
    public void startVolumeRepeat(final boolean isUp) {
        stopRepeat();
        this.volumeRepeatTask = new Runnable() {
            @Override
            public void run() {
                stepVolume(isUp);
                uiHandler.postDelayed(this, ConstEncrypt.b(-2679778179303418988L, -4805177845500386893L));
            }
        };
        this.uiHandler.post(this.volumeRepeatTask);
    }

    /**
     * Safe to call at any time; with no repeat running it does nothing.
     */
    public void stopRepeat() {
        if (JniBridge.jo(this.volumeRepeatTask, -564004084, -1203591514, -1816465545) != null) {
            this.uiHandler.removeCallbacks(this.volumeRepeatTask);
            this.volumeRepeatTask = null;
        }
    }

    /**
     * Uses the device current at the moment of the call; the adjustment itself runs on the worker.
     */
    public void stepVolume(final boolean increase) {
        final DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, 1503331709, -100700457, 1442699639) == null) {
            return;
        }
        runAsync(() -> applyVolume(device, increase));
    }

    /**
     * A tap steps once. A long press starts the repeat and returns true, consuming the press so no
     * extra click step follows. The touch listener stops the repeat on action 1 or 3 (MotionEvent
     * ACTION_UP and ACTION_CANCEL, compared through JniBridge.jeq) and returns false, so click and
     * long-click detection still work.
     */
    public final void bindVolumeButton(ImageView button, boolean increase) {
        switch (JniBridge.x(-1097451585)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.jo(button, -8063380, 1786343761, 1617180128) == null) {
            return;
        }
        button.setOnClickListener(view -> onVolumeClick(increase, view));
        button.setOnLongClickListener(view -> onVolumeLongClick(increase, view));
        button.setOnTouchListener((view, event) -> onVolumeTouch(view, event));
    }

    public final void onVolumeClick(boolean increase, View view) {
        stepVolume(increase);
    }

    public final boolean onVolumeLongClick(boolean increase, View view) {
        startVolumeRepeat(increase);
        return true;
    }

    public final boolean onVolumeTouch(View view, MotionEvent event) {
        switch (JniBridge.x(1631105478)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return false;
            case 2:
                TamperTrapTwo.trigger();
                return false;
            case 3:
                TamperTrapThree.trigger();
                return false;
            default:
                TamperTrapDefault.trigger();
                return false;
        }
        if (JniBridge.jeq(event.getAction(), 1, -2044811151, -1418531925, -654970617) || JniBridge.jeq(event.getAction(), 3, 973081175, 1361711282, -1632393160)) {
            stopRepeat();
        }
        return false;
    }

    /**
     * Runs on the worker. An unknown level (-1) is first read from the device, or set to a
     * ConstEncrypt default if that read throws. The level then moves by one within bounds: at 0, a
     * decrease gives Math.max(0, -1) = 0, and at 5 an increase gives the smaller of 6 and the
     * upper cap. The new level is stored before it is sent, so a failed send leaves the stored
     * level ahead of the device.
     */
    public final void applyVolume(DLNADevice device, boolean increase) {
        switch (JniBridge.x2(1402998529)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        try {
            if (this.volume.get() < 0) {
                try {
                    this.volume.set(this.castSession.getVolume(device));
                } catch (Exception e) {
                    this.volume.set(ConstEncrypt.a(1364525291, -1530088956));
                }
            }
            int current = this.volume.get();
            int next = JniBridge.ji(increase ? 1 : 0, 1705179289, -76398033, 1799948395) != 0 ? Math.min(ConstEncrypt.a(529096455, -367989314), current + 1) : Math.max(0, current - 1);
            this.volume.set(next);
            this.castSession.setVolume(device, next);
        } catch (Exception e2) {
            StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20581, 100, 65226, 46601, 31781, 7011, 56713}, 2061157762);
            StringEncrypt.r(new int[]{46206, 3359, 50726, 37182, 20571, 113, 65266, 46599, 31790, 7027, 56726, 38860}, 2061157762);
        }
    }

    /**
     * Sends the transport command to a device that may no longer be current; failures are
     * swallowed because the device may already be gone.
     */
    public final void stopDevice(DLNADevice device) {
        try {
            this.castSession.sendTransportCommand(device);
        } catch (Exception e) {
            StringEncrypt.r(new int[]{46172, 3354, 50751, 37183, 20581, 100, 65226, 46601, 31781, 7011, 56713}, 2061157762);
            StringEncrypt.r(new int[]{46188, 3343, 50723, 37179}, 2061157762);
        }
    }

    /**
     * Reads currentDevice when the task runs, so a reset before then cancels the switch. The
     * transport command goes first, and a pause lets the renderer settle before castMedia. A
     * failure or interrupt in that step is swallowed and castMedia still runs.
     */
    public final void playMediaAsync(String title) {
        DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, 792865991, 529534337, -984902757) == null) {
            return;
        }
        try {
            this.castSession.sendTransportCommand(device);
            Thread.sleep(ConstEncrypt.b(4631969463822098215L, 2870790136655457294L));
        } catch (Exception e) {
        }
        this.castSession.castMedia(device, this.mediaUrl, title);
    }

    /**
     * Sends the action command on the worker; only a true result updates the status, on the main
     * thread.
     */
    public final void checkDeviceReady(DLNADevice device) {
        if (JniBridge.ji(this.castSession.sendActionCommand(device) ? 1 : 0, 1102891265, 1298688202, -112389354) != 0) {
            runOnUi(() -> onDeviceResumed());
        }
    }

    /**
     * Turns the saved local position into a resume point. When the item has a video name and the
     * saved position is below a threshold, the position is raised to at least the
     * SkipController.readPosition value converted from seconds to milliseconds, which skips a
     * recorded intro. A result at or below the final threshold sends no seek.
     */
    public final void applySeek(long seekPosition) {
        String cid = this.host.getVideoName();
        if (JniBridge.ji(TextUtils.isEmpty(cid) ? 1 : 0, 2025107068, -1081605844, 849681805) == 0 && seekPosition < ConstEncrypt.b(-5576489437141915986L, -3097557747300181421L)) {
            int introSeconds = SkipController.readPosition(this.host.getFragmentActivity(), cid);
            if (introSeconds > 0) {
                seekPosition = Math.max(seekPosition, introSeconds * ConstEncrypt.b(4615177078512607648L, 2851747084382326933L));
            }
        }
        if (seekPosition <= ConstEncrypt.b(-5434197319577707200L, -3239550960851653515L)) {
            return;
        }
        final long target = seekPosition;
        runAsync(() -> seekDeviceNow(target));
    }

    /**
     * Waits on the worker before seeking so the renderer can finish starting; this also delays
     * every command queued behind it. currentDevice is read after the wait, so a disconnect
     * meanwhile cancels the seek, and seek errors are swallowed.
     */
    public final void seekDeviceNow(long posMs) {
        try {
            Thread.sleep(ConstEncrypt.b(-5989096541237824284L, -3783758531998119987L));
        } catch (InterruptedException e) {
        }
        DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, -34956050, 1922129214, 2061660941) != null) {
            try {
                this.castSession.setDeviceValue(device, formatDuration(posMs));
            } catch (Exception e2) {
            }
        }
    }

    /**
     * The stop is queued from a copy of the device before resetState clears currentDevice;
     * resetState may queue a second stop, which runs after this one on the single worker.
     */
    public void disconnect() {
        switch (JniBridge.x1(-1013785225)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        final DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, 1785513137, 1918952432, -308963940) == null) {
            return;
        }
        runAsync(() -> stopDevice(device));
        cancelPolling();
        resetState();
    }

    /**
     * Returns everything to the not-casting state. The device is copied and a stop queued unless
     * the user chose to disconnect. Playback state is saved before the fields are cleared. Then
     * polling, servers and the volume repeat stop, the overlay hides and the host is told. When a
     * cast was playing outside fullscreen, the local player seeks to the renderer's last position
     * and resumes after a delay.
     */
    public void resetState() {
        final DLNADevice device = this.currentDevice;
        if (JniBridge.jo(device, -1803577154, 1418980818, 896911281) != null && JniBridge.ji(this.disconnectedByUser ? 1 : 0, 1885927712, 1547155834, -641273209) == 0) {
            runAsync(() -> stopDeviceAsync(device));
        }
        boolean wasPlaying = this.playing;
        long pos = this.position;
        this.playing = false;
        this.casting = false;
        this.transitioning = false;
        this.currentDevice = null;
        this.volume.set(-1);
        this.duration = ConstEncrypt.b(6125331286608096392L, 3647523855289097813L);
        this.position = ConstEncrypt.b(8993508095794647084L, 1968156816200770289L);
        this.currentPosition = ConstEncrypt.b(-615322292935278028L, -8004312268333420311L);
        cancelPolling();
        closeSources();
        stopRepeat();
        hideOverlay();
        this.host.finishPlayer();
        if (JniBridge.ji(wasPlaying ? 1 : 0, -936993599, 1749370748, 1442474336) != 0 && JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -68688336, -1529231354, -1431855893) == 0) {
            if (pos > ConstEncrypt.b(-4123861149635111086L, -6820123400893192817L)) {
                // The remote position is in milliseconds, the same unit the local player uses, so
                // the local player continues where the renderer was.
                this.player.seekTo(pos);
            }
            // The resume is delayed and goes through playIfAlive, so a closing activity does not
            // restart playback.
            this.mainHandler.postDelayed(() -> playIfAlive(), ConstEncrypt.b(1005293940886438629L, 7668665101913305262L));
        }
    }

    /**
     * Queued by resetState; failures are ignored since the device may already be gone.
     */
    public final void stopDeviceAsync(DLNADevice device) {
        switch (JniBridge.x2(1759236939)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        try {
            this.castSession.sendTransportCommand(device);
        } catch (Exception e) {
        }
    }

    /**
     * Clears both the local device map and the session's list, so previously found devices must be
     * discovered again.
     */
    public void clearDevices() {
        this.devices.clear();
        this.castSession.clearDevices();
    }

    /**
     * Final teardown. resetState runs first while the views are still bound, so hideOverlay can
     * act. Then callbacks and pending handler work are dropped, the Glide request is cleared if
     * the activity is alive, and all views are nulled. The executors are shut down on a background
     * task because awaiting the worker can block.
     */
    public void release() {
        resetState();
        this.castSession.setListener(null);
        this.listener = null;
        this.devices.clear();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.uiHandler.removeCallbacksAndMessages(null);
        if (JniBridge.jo(this.backButton, -585036684, 742673622, 83686015) != null) {
            this.backButton.setTranslationZ(0.0f);
            this.backButton = null;
        }
        if (JniBridge.jo(this.expandedBackground, -1514224630, -1035707199, -1838994922) != null && JniBridge.ji(this.host.getFragmentActivity().isDestroyed() ? 1 : 0, 501313907, 271805981, -129258061) == 0) {
            try {
                Glide.with(this.host.getFragmentActivity()).clear(this.expandedBackground);
            } catch (Exception e) {
            }
        }
        this.overlayView = null;
        this.collapsedGroup = null;
        this.expandedContent = null;
        this.overlayPlayPauseButton = null;
        this.expandedBackground = null;
        this.expandedScrim = null;
        this.overlayDeviceName = null;
        this.overlayStatusText = null;
        this.overlayCurrentText = null;
        this.overlayTotalText = null;
        this.overlaySeekBar = null;
        this.expandedDeviceName = null;
        this.expandedStatusText = null;
        this.expandedTitleText = null;
        this.expandedCurrentText = null;
        this.expandedTotalText = null;
        this.expandedSeekBar = null;
        this.expandedPlayButton = null;
        this.expandedPauseButton = null;
        this.controlsVisible = false;
        this.coverLoaded = false;
        AsyncTaskRunner.executeBackground(() -> shutdownExecutors());
    }

    /**
     * Stops both kinds of local server and nulls them; safe to repeat when none is running.
     */
    public final void closeSources() {
        if (JniBridge.jo(this.proxyServer, 488790046, -1008085728, 726810595) != null) {
            this.proxyServer.stop();
            this.proxyServer = null;
        }
        if (JniBridge.jo(this.m3u8Source, -890001858, 1831523273, 1379977002) != null) {
            this.m3u8Source.stop();
            this.m3u8Source = null;
        }
    }

    /**
     * Stops the session, then the executors. The scheduler is stopped at once; the worker may
     * finish queued commands within a bounded wait before being forced. When interrupted, the
     * interrupt flag is restored after forcing shutdown.
     */
    public final void shutdownExecutors() {
        switch (JniBridge.x1(1877187734)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        try {
            this.castSession.shutdown();
        } catch (Throwable th) {
        }
        if (JniBridge.ji(this.scheduler.isShutdown() ? 1 : 0, 2020054783, -1841354972, 532742918) == 0) {
            this.scheduler.shutdownNow();
        }
        if (JniBridge.ji(this.worker.isShutdown() ? 1 : 0, -135365831, 1057447760, 1030788788) == 0) {
            this.worker.shutdown();
            try {
                if (JniBridge.ji(this.worker.awaitTermination(ConstEncrypt.b(2363101267231775303L, 5139869216143943833L), TimeUnit.SECONDS) ? 1 : 0, 341693054, 856717540, -757852089) == 0) {
                    this.worker.shutdownNow();
                }
            } catch (InterruptedException e) {
                this.worker.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Sends the control command on the worker; only a true result updates the status text.
     */
    public final void onDeviceReadyCheck(DLNADevice device) {
        switch (JniBridge.x2(919385754)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.ji(this.castSession.sendControlCommand(device) ? 1 : 0, 1313694029, -1241363378, 232169438) != 0) {
            runOnUi(() -> onDeviceIdle());
        }
    }

    /**
     * Resumes the local player unless the activity is finishing or destroyed by the time the
     * delayed post runs.
     */
    public final void playIfAlive() {
        Activity activity = this.host.getFragmentActivity();
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 2074315882, -2081117750, 231643005) == 0 && JniBridge.ji(activity.isDestroyed() ? 1 : 0, -1702508425, 441312938, 1968282624) == 0) {
            this.player.resume();
        }
    }

    /**
     * Tasks submitted after shutdown are dropped silently rather than let execute throw
     * RejectedExecutionException.
     */
    public final void runAsync(Runnable runnable) {
        switch (JniBridge.x1(818082470)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.ji(this.worker.isShutdown() ? 1 : 0, 1081919844, -281474019, 1524397988) == 0) {
            this.worker.execute(runnable);
        }
    }

    /**
     * The activity is checked both before posting and again when the task runs, since it may
     * finish between the two; tasks posted to a closing activity are dropped.
     */
    public final void runOnUi(Runnable runnable) {
        FragmentActivity activity = this.host.getFragmentActivity();
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -365241556, -71449230, -467751805) == 0 && JniBridge.ji(activity.isDestroyed() ? 1 : 0, 670637998, -1976072699, 1482107766) == 0) {
            this.mainHandler.post(() -> {
                if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -60197396, -1000112895, -845956560) == 0 && JniBridge.ji(activity.isDestroyed() ? 1 : 0, 1556202094, 1209747198, -515688883) == 0) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Expects exactly three fields separated by the first separator string. The seconds field is
     * cut at the second separator string, so any fraction is dropped. Fields 1, 2 and 3 convert to
     * 3,600,000, 120,000 and 3,000 ms, which JniBridge.u combines. A different field count, a null
     * or a non-numeric field returns the fallback constant instead of throwing.
     */
    public static long parseDuration(String timeStr) {
        try {
            String[] parts = timeStr.split(StringEncrypt.r(new int[]{46117}, 2061157762));
            if (JniBridge.jeq(parts.length, 3, 1091196371, -601211384, 1757010182)) {
                int hours = Integer.parseInt(parts[0]);
                int minutes = Integer.parseInt(parts[1]);
                String secPart = parts[2];
                int seconds = Integer.parseInt(secPart.split(StringEncrypt.r(new int[]{46147, 3413}, 2061157762))[0]);
                return JniBridge.u(JniBridge.u(TimeUnit.HOURS.toMillis(hours), TimeUnit.MINUTES.toMillis(minutes)), TimeUnit.SECONDS.toMillis(seconds));
            }
            return ConstEncrypt.b(-8634837510897558446L, -1173765167588954481L);
        } catch (Exception e) {
            return ConstEncrypt.b(-8634837510897558446L, -1173765167588954481L);
        }
    }

    /**
     * Builds the time string sent to the renderer. Hours are durationMs / 3,600,000 with no upper
     * bound, and minutes and seconds are reduced by ConstEncrypt moduli. For 3,723,000 ms the hour
     * field is 1, and the minute and second counts before reduction are 62 and 3,723. Locale.US
     * keeps the digits ASCII on any device locale.
     */
    public static String formatDuration(long durationMs) {
        switch (JniBridge.x(469956859)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return null;
            case 2:
                TamperTrapTwo.trigger();
                return null;
            case 3:
                TamperTrapThree.trigger();
                return null;
            default:
                TamperTrapDefault.trigger();
                return null;
        }
        return String.format(Locale.US, StringEncrypt.r(new int[]{46138, 3403, 50814, 37167, 20498, 32, 65172, 46682, 31782, 6972, 56798, 38809, 8647, 25398}, 2061157762), Long.valueOf(durationMs / 3600000L), Long.valueOf(durationMs / 60000L % ConstEncrypt.b(-748630464153310461L, -7925416926191117854L)), Long.valueOf(durationMs / 1000L % ConstEncrypt.b(4204533908224493300L, 6757253857213412373L)));
    }

    /**
     * Called through runOnUi from pollStatus, so updateProgress always runs on the main thread.
     */
    public final void updateProgressAsync(long pos, long dur) {
        updateProgress(pos, dur);
    }

    /**
     * Formats a label for the seek bar. Whether hours appear depends on the duration, not on the
     * position, so every label of one item uses the same layout; for example a position of
     * 3,723,000 ms gives h = 1 when hours are shown. Shorter media uses the two-field format.
     */
    public static String formatTime(long positionMs, long durationMs) {
        switch (JniBridge.x1(-1571098853)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return null;
            case 2:
                TamperTrapTwo.trigger();
                return null;
            case 3:
                TamperTrapThree.trigger();
                return null;
            default:
                TamperTrapDefault.trigger();
                return null;
        }
        long hourThresholdMs = TimeUnit.MINUTES.toMillis(ConstEncrypt.b(8628985616716734448L, 1179740207273127185L));
        boolean showHours = durationMs >= hourThresholdMs;
        long h = positionMs / 3600000L;
        long m = (positionMs / 60000L) % ConstEncrypt.b(-4014346732657347541L, -5776645875741964598L);
        long s = (positionMs / 1000L) % ConstEncrypt.b(-4565730432170340450L, -6396145457133617793L);
        if (JniBridge.ji(showHours ? 1 : 0, -390743976, -260272622, -313490281) != 0) {
            return String.format(Locale.US, StringEncrypt.r(new int[]{46138, 3403, 50814, 37167, 20498, 32, 65172, 46682, 31782, 6972, 56798, 38809, 8647, 25398}, 2061157762), Long.valueOf(h), Long.valueOf(m), Long.valueOf(s));
        }
        return String.format(Locale.US, StringEncrypt.r(new int[]{46138, 3403, 50814, 37167, 20498, 32, 65172, 46682, 31782}, 2061157762), Long.valueOf(m), Long.valueOf(s));
    }

    public boolean isPlaying() {
        switch (JniBridge.x(983362769)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return false;
            case 2:
                TamperTrapTwo.trigger();
                return false;
            case 3:
                TamperTrapThree.trigger();
                return false;
            default:
                TamperTrapDefault.trigger();
                return false;
        }
        return this.playing;
    }

    public boolean isCasting() {
        switch (JniBridge.x(488916475)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return false;
            case 2:
                TamperTrapTwo.trigger();
                return false;
            case 3:
                TamperTrapThree.trigger();
                return false;
            default:
                TamperTrapDefault.trigger();
                return false;
        }
        return this.casting;
    }

    /**
     * True during connection as well as playback, which is wider than isPlaying or isCasting
     * alone.
     */
    public boolean isCastActive() {
        switch (JniBridge.x2(1964863387)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return false;
            case 2:
                TamperTrapTwo.trigger();
                return false;
            case 3:
                TamperTrapThree.trigger();
                return false;
            default:
                TamperTrapDefault.trigger();
                return false;
        }
        return JniBridge.ji(this.playing ? 1 : 0, 1502959715, 60803271, -1349311879) != 0 || JniBridge.ji(this.casting ? 1 : 0, 1220388788, 524444794, -1570344685) != 0;
    }

    /**
     * Delegates to host.hasSource(); onStartPlayback and retryPlayback use it to choose their
     * branch.
     */
    public final boolean canCast() {
        switch (JniBridge.x1(-210934350)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return false;
            case 2:
                TamperTrapTwo.trigger();
                return false;
            case 3:
                TamperTrapThree.trigger();
                return false;
            default:
                TamperTrapDefault.trigger();
                return false;
        }
        return this.host.hasSource();
    }

    /**
     * Back handling in priority order: collapse an expanded panel outside fullscreen; abandon a
     * connection still in progress and resume local playback; ask before leaving an active cast.
     * Returns false only when none applies, leaving the press to the caller.
     */
    public boolean handleBack() {
        if (JniBridge.ji(this.controlsVisible ? 1 : 0, 1308963261, -846922610, 1981317102) != 0 && JniBridge.ji(this.host.isFullscreen() ? 1 : 0, 496347737, -488456324, 183412728) == 0) {
            collapseOverlay();
            return true;
        }
        if (JniBridge.ji(this.casting ? 1 : 0, 1536371156, -2136080666, 782722543) != 0) {
            this.casting = false;
            hideOverlay();
            this.player.resume();
            this.host.finishPlayer();
            return true;
        }
        if (JniBridge.ji(this.playing ? 1 : 0, -1647113524, 915503580, 1591460301) != 0) {
            // The positive answer runs handleDisconnect(true) and the negative one
            // handleDisconnect(false); both end the cast, and they differ only in the device stop
            // command and the local resume.
            showConfirmDialog(MaterialConfirmDialog.newInstance().setTitle(StringEncrypt.r(new int[]{57212, 23123, 42201, 52484}, 2061157762)).setMessage(StringEncrypt.r(new int[]{60236, 24374, 44335, 50787, 12989, 23626, 39433, 54102, 33614, 32041, 35293, 51189, 19095, 40013}, 2061157762)).setPositiveText(StringEncrypt.r(new int[]{58435, 26137, 22092, 49329}, 2061157762)).setNegativeText(StringEncrypt.r(new int[]{64450, 28282, 22092, 49329}, 2061157762)).setCallback(new MaterialConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    switch (JniBridge.x2(-1035463263)) {
                        case 0:
                            break;
                        case 1:
                            TamperTrapOne.trigger();
                            return;
                        case 2:
                            TamperTrapTwo.trigger();
                            return;
                        case 3:
                            TamperTrapThree.trigger();
                            return;
                        default:
                            TamperTrapDefault.trigger();
                            return;
                    }
                    handleDisconnect(true);
                }

                @Override
                public void onCancel() {
                    switch (JniBridge.x2(1724681281)) {
                        case 0:
                            break;
                        case 1:
                            TamperTrapOne.trigger();
                            return;
                        case 2:
                            TamperTrapTwo.trigger();
                            return;
                        case 3:
                            TamperTrapThree.trigger();
                            return;
                        default:
                            TamperTrapDefault.trigger();
                            return;
                    }
                    handleDisconnect(false);
                }
            }));
            return true;
        }
        return false;
    }

    /**
     * finish=true does a full resetState, which stops the device and may resume local playback.
     * finish=false marks the disconnect as user-chosen and tears down without a stop command, seek
     * or resume, leaving the renderer as it is. In both cases the activity finishes unless the
     * host is fullscreen.
     */
    public final void handleDisconnect(boolean finish) {
        switch (JniBridge.x2(1925827715)) {
            case 0:
                break;
            case 1:
                TamperTrapOne.trigger();
                return;
            case 2:
                TamperTrapTwo.trigger();
                return;
            case 3:
                TamperTrapThree.trigger();
                return;
            default:
                TamperTrapDefault.trigger();
                return;
        }
        if (JniBridge.ji(finish ? 1 : 0, 290049532, 810148502, -728130121) != 0) {
            this.disconnectedByUser = false;
            resetState();
        } else {
            this.disconnectedByUser = true;
            this.playing = false;
            this.casting = false;
            this.currentDevice = null;
            cancelPolling();
            closeSources();
            stopRepeat();
            hideOverlay();
            this.host.finishPlayer();
        }
        if (JniBridge.ji(this.host.isFullscreen() ? 1 : 0, -847454557, -1508787707, -1628121477) != 0) {
            return;
        }
        this.host.getFragmentActivity().finish();
    }

    /**
     * Uses the host's cleaned URL; onDeviceSelected aborts when it is null or empty.
     */
    public final String getCurrentUrl() {
        return this.host.getCleanedUrl();
    }

}
