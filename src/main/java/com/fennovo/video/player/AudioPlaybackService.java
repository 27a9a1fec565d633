/*
 * Runs audio playback as a foreground service around a player that other code stores in a static
 * field with setPlayer. onCreate creates the notification channel, enters the foreground and opens
 * a MediaSession whose callbacks drive the player. Each onStartCommand handles stop or toggle
 * actions, reads the title and track extras, then restarts a repeating main-thread task. That task
 * pushes state to the session, reposts the notification and saves progress through
 * VideoProgressTracker at a throttled rate. onDestroy stops the task, saves a final position,
 * releases the session and clears the shared player.
 */
package com.fennovo.video.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.AppContext;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.VideoProgressTracker;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.media3.exoplayer.ExoPlayer;

import com.fennovo.video.PlayerActivity;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Foreground service that keeps audio playback alive with a media notification and a MediaSession.
 */
public class AudioPlaybackService extends Service {

    /** Notification action that pauses playback and stops the service. */
    private static final String ACTION_STOP = StringEncrypt.r(new int[]{38578, 12250, 58607, 45995, 29333, 8867, 56331, 38100, 24295, 14822, 65347, 46350, 863, 16889, 37734, 52277, 1578, 19992, 51244, 3081, 17863, 37404, 53745, 2004, 48483, 30402, 14794}, -1139660417);
    /** Notification action that toggles between play and pause. */
    private static final String ACTION_TOGGLE = StringEncrypt.r(new int[]{38578, 12250, 58607, 45995, 29333, 8867, 56331, 38100, 24295, 14822, 65347, 46350, 863, 16889, 37734, 52277, 1578, 19992, 51244, 3081, 17863, 37404, 53745, 2007, 48507, 30412, 14787, 55461, 40364, 21168, 8742, 57361, 47073}, -1139660417);

    /**
     * Shared by the whole process and set from outside. Every method that reads it checks for null
     * first, because clearPlayer or onDestroy can empty it at any time.
     */
    public static ExoPlayer player;
    public MediaSession mediaSession;
    public String title = StringEncrypt.r(new int[0], -1139660417);
    /**
     * Key under which progress is saved, taken from the title extra in onStartCommand.
     * reportProgress saves nothing while it is empty.
     */
    public String mediaKey = StringEncrypt.r(new int[0], -1139660417);
    public int trackIndex = 0;
    /**
     * Wall-clock time of the last saved report, compared with System.currentTimeMillis in
     * reportProgress to throttle writes.
     */
    public long lastReportTime = ConstEncrypt.b(8567155777257660503L, 1259795190499594890L);

    /**
     * Bound to the main looper, so the progress task, session updates and notification refreshes
     * all run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself at the end of each run, so it repeats until removeCallbacks is called in
     * onStartCommand or onDestroy.
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updatePlaybackState();
            refreshNotification();
            reportProgress();
            handler.postDelayed(this, ConstEncrypt.b(-6037609681490360707L, -3771467547860830392L));
        }
    };

    /**
     * Until this is called, every control path in the service returns early or does nothing.
     */
    public static void setPlayer(ExoPlayer p) {
        player = p;
    }

    public static void clearPlayer() {
        player = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // With null returned the service can be started but not bound, so all control comes
        // through start intents and the media session.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createChannel();
        // The service enters the foreground at once, before the session exists, and keeps its
        // notification from the first moment.
        showForegroundNotification();

        mediaSession = new MediaSession(this, StringEncrypt.r(new int[]{38530, 12253, 58595, 46071, 29325, 8861, 56323, 38082, 24297, 14759, 65381, 46347, 858, 16869, 37739, 52346, 1544, 20016}, -1139660417));
        mediaSession.setCallback(new MediaSession.Callback() {
            // The callbacks refresh the notification at once, so its play/pause action and text
            // change without waiting for the next task tick.
            @Override public void onPlay()  { if (player != null) player.play();  refreshNotification(); }
            @Override public void onPause() { if (player != null) player.pause(); refreshNotification(); }
            @Override
            public void onStop() {
                if (player != null) player.pause();
                // Stopping leads to onDestroy, which saves progress and releases this session.
                stopSelf();
            }
        });
        mediaSession.setActive(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The foreground state is reasserted on every start command, including stop and toggle
        // taps from the notification.
        showForegroundNotification();

        if (intent != null) {
            String action = intent.getAction();

            if (ACTION_STOP.equals(action)) {
                if (player != null) player.pause();
                // The notification is removed before stopSelf so it does not stay behind.
                // Returning here skips rescheduling the progress task.
                stopForeground(STOP_FOREGROUND_REMOVE);
                stopSelf();
                return START_NOT_STICKY;
            }
            if (ACTION_TOGGLE.equals(action)) {
                togglePlayPause();
            } else if (intent.hasExtra(StringEncrypt.r(new int[]{38580, 12237, 58614, 46071, 29319, 8852, 56350, 38095, 24312, 14756, 65360}, -1139660417))) {
                title = nullToEmpty(intent.getStringExtra(StringEncrypt.r(new int[]{38580, 12237, 58614, 46071, 29319, 8852, 56350, 38095, 24312, 14756, 65360}, -1139660417)));
                // The trimmed and filtered result is used both as the notification title and as
                // the source of mediaKey.
                title = title.trim().replaceAll(StringEncrypt.r(new int[]{46810}, -1139660417), StringEncrypt.r(new int[0], -1139660417));
                // The progress key is the part of the title before the separator.
                int dot = title.indexOf(StringEncrypt.r(new int[]{38641, 12034, 58530}, -1139660417));
                // dot > 0 sends a missing separator (-1) or one at index 0 to the whole-title
                // branch. With the separator at index 5, the key is the first five characters,
                // trimmed.
                mediaKey = dot > 0 ? title.substring(0, dot).trim() : title;
            }
            if (intent.hasExtra(StringEncrypt.r(new int[]{38580, 12237, 58614, 46071, 29319, 8852, 56335, 38102, 24293, 14779, 65370, 46339, 862, 16835, 37728, 52341, 1551, 20030, 51200}, -1139660417))) {
                // Read whatever the action is, so a toggle intent can still change the track
                // index. The default of 0 applies only when the extra holds no int.
                trackIndex = intent.getIntExtra(StringEncrypt.r(new int[]{38580, 12237, 58614, 46071, 29319, 8852, 56335, 38102, 24293, 14779, 65370, 46339, 862, 16835, 37728, 52341, 1551, 20030, 51200}, -1139660417), 0);
            }
        }
        updatePlaybackState();
        showForegroundNotification();
        // Removing the task before posting it means repeated start commands never leave two copies
        // running.
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, ConstEncrypt.b(4887072307288808023L, 2615827884715060066L));
        return START_NOT_STICKY;
    }

    /**
     * The notification reflects the new state because onStartCommand rebuilds it right after this
     * call.
     */
    public final void togglePlayPause() {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    /** Pushes the player's current state and position to the media session. */
    public final void updatePlaybackState() {
        // Needs both the session and the player, so it does nothing before onCreate finishes or
        // after onDestroy. The speed is always reported as 1f.
        if (mediaSession == null || player == null) return;
        mediaSession.setPlaybackState(
                new PlaybackState.Builder()
                        .setState(player.isPlaying()
                                ? PlaybackState.STATE_PLAYING
                                : PlaybackState.STATE_PAUSED, player.getCurrentPosition(), 1f)
                        .setActions(ConstEncrypt.b(4144246522199864882L, 6781371579881703144L))
                        .build());
    }

    /** Saves the playback position, throttled by the time since the last report. */
    public final void reportProgress() {
        if (player == null || mediaKey.isEmpty()) return;
        long pos = player.getCurrentPosition();
        // Positions at or below a fixed threshold are not saved.
        if (pos <= ConstEncrypt.b(6298602649568279711L, 3528067255457835346L)) return;
        long now = System.currentTimeMillis();
        // lastReportTime moves only when a save goes ahead, so ticks that are skipped for a low
        // position do not delay the next save.
        if (now - lastReportTime < ConstEncrypt.b(5903519931511833604L, 3923360805200475441L)) return;
        lastReportTime = now;
        long dur = player.getDuration();
        // A non-positive duration, as ExoPlayer gives while the length is unknown, is replaced by
        // a fixed fallback before saving.
        if (dur <= ConstEncrypt.b(4760106208224239802L, 2706765238309474919L)) dur = ConstEncrypt.b(8338940733939044484L, 1452069681398637145L);
        VideoProgressTracker.savePlayback(mediaKey, trackIndex, pos, dur);
    }

    /**
     * Starts the service in the foreground, falling back to the basic notification
     * when building or posting the full one fails.
     */
    public final void showForegroundNotification() {
        Notification n;
        try {
            n = buildNotification();
        } catch (RuntimeException e) {
            n = createBaseNotification();
        }
        // The second attempt, with the basic notification, covers failures inside startForeground
        // itself. A failure on that attempt is not caught.
        try {
            startForegroundNotification(n);
        } catch (RuntimeException e) {
            startForegroundNotification(createBaseNotification());
        }
    }

    /** Minimal notification without actions or progress. */
    public final Notification createBaseNotification() {
        // Uses the same channel id as createChannel and buildNotification.
        return new NotificationCompat.Builder(this, StringEncrypt.r(new int[]{38576, 12224, 58598, 46060, 29321, 8852, 56346, 38090, 24301, 14769, 65367, 46342, 856, 16887}, -1139660417))
                .setContentTitle(StringEncrypt.r(new int[]{64946, 30877, 32815, 54971}, -1139660417))
                .setSmallIcon(ConstEncrypt.a(364723640, -517173439))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    public final void startForegroundNotification(Notification n) {
        // From a fixed SDK level on, the media-playback foreground service type is passed
        // explicitly.
        if (Build.VERSION.SDK_INT >= ConstEncrypt.a(841291382, -943938378)) {
            startForeground(ConstEncrypt.a(1943930976, -2042126932), n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(ConstEncrypt.a(1481765100, -1379375840), n);
        }
    }

    public final void refreshNotification() {
        NotificationManager nm = getSystemService(NotificationManager.class);
        // Exceptions from buildNotification are not caught here, unlike in
        // showForegroundNotification, so they reach the caller, including the progress task.
        if (nm != null) nm.notify(ConstEncrypt.a(878437317, -1044220407), buildNotification());
    }

    public final Notification buildNotification() {
        // Works without a player: playing is false and position and duration fall back to
        // constants.
        boolean playing = player != null && player.isPlaying();
        long pos = player != null ? player.getCurrentPosition() : ConstEncrypt.b(-8547628648434183084L, -1225068378537236855L);
        long dur = player != null ? player.getDuration() : ConstEncrypt.b(-3975516130918639031L, -5815494155629238124L);
        // A duration below a threshold, such as ExoPlayer's negative value for an unknown length,
        // is replaced before it is formatted or used for the progress bar.
        if (dur < ConstEncrypt.b(2077530339539266130L, 8884415772819724431L)) dur = ConstEncrypt.b(2790185753681548587L, 4694911266237638646L);
        // The paused text adds a prefix before the same position and duration pair.
        String body = playing
                ? formatTime(pos) + StringEncrypt.r(new int[]{38641, 12186, 58530}, -1139660417) + formatTime(dur)
                : StringEncrypt.r(new int[]{52003, 18743, 46302, 45989, 29382}, -1139660417) + formatTime(pos) + StringEncrypt.r(new int[]{38641, 12186, 58530}, -1139660417) + formatTime(dur);

        // Tapping the notification opens the player screen.
        Intent open = new Intent(this, PlayerActivity.class);
        open.setFlags(ConstEncrypt.a(117148527, -681428558));
        PendingIntent piOpen = PendingIntent.getActivity(this, 0, open,
                ConstEncrypt.a(-207825262, 168125519));

        Intent toggleIntent = new Intent(this, AudioPlaybackService.class);
        toggleIntent.setAction(ACTION_TOGGLE);
        // Request codes 0, 1 and 2 give each PendingIntent its own slot. The toggle and stop
        // intents come back to this service through onStartCommand.
        PendingIntent piToggle = PendingIntent.getService(this, 1, toggleIntent,
                ConstEncrypt.a(562005533, -656001856));

        Intent stopIntent = new Intent(this, AudioPlaybackService.class);
        stopIntent.setAction(ACTION_STOP);
        PendingIntent piStop = PendingIntent.getService(this, 2, stopIntent,
                ConstEncrypt.a(1026581693, -995502496));

        NotificationCompat.Builder b = new NotificationCompat.Builder(this, StringEncrypt.r(new int[]{38576, 12224, 58598, 46060, 29321, 8852, 56346, 38090, 24301, 14769, 65367, 46342, 856, 16887}, -1139660417))
                .setContentTitle(title.isEmpty() ? StringEncrypt.r(new int[]{64946, 30877, 32815, 54971}, -1139660417) : title)
                .setContentText(body)
                .setSmallIcon(AppContext.getLauncherIcon(this))
                .setContentIntent(piOpen)
                .setOngoing(true)
                .addAction(playing ? ConstEncrypt.a(-1227876523, 1111598507) : ConstEncrypt.a(1999188617, -2085060496),
                        playing ? StringEncrypt.r(new int[]{61523, 32745}, -1139660417) : StringEncrypt.r(new int[]{62076, 19083}, -1139660417),
                        piToggle)
                .addAction(ConstEncrypt.a(824046047, -980663494), StringEncrypt.r(new int[]{51106, 47704}, -1139660417), piStop)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The progress bar is shown only when the duration passes a threshold. Both values are
        // divided by the same divisor, which keeps them in proportion while shrinking them to fit
        // the int parameters.
        if (dur > ConstEncrypt.b(617440269861473806L, 8002475852342557907L)) {
            b.setProgress((int) (dur / ConstEncrypt.b(4211505912466290961L, 6768155514050906148L)), (int) (pos / ConstEncrypt.b(-8666030656895039992L, -2295986107340687555L)), false);
        }
        return b.build();
    }

    private static String nullToEmpty(String s) {
        return s == null ? StringEncrypt.r(new int[0], -1139660417) : s;
    }

    /**
     * Whole seconds are split into hours, minutes and leftover seconds. The format with an hour
     * field is used only when hours exceed a threshold.
     */
    public static String formatTime(long millis) {
        long s = millis / ConstEncrypt.b(8954930535326629951L, 2006734222318432522L);
        long h = s / ConstEncrypt.b(-8636214402673289886L, -1172880917424608849L);
        long m = (s % ConstEncrypt.b(-4099753070930639774L, -6879855870821959505L)) / ConstEncrypt.b(3921655786266796547L, 5905225079030026466L);
        long sec = s % ConstEncrypt.b(-7146272313546906339L, -338824448947103748L);
        return h > ConstEncrypt.b(4830222534916076766L, 2636701490875188739L)
                ? String.format(StringEncrypt.r(new int[]{38644, 12241, 58552, 45984, 29398, 8953, 56334, 38044, 24233, 14840, 65287, 46339}, -1139660417), h, m, sec)
                : String.format(StringEncrypt.r(new int[]{38644, 12165, 58544, 46049, 29404, 8942, 56410, 38036, 24296}, -1139660417), m, sec);
    }

    public final void createChannel() {
        // Channels exist only from a given SDK level. Below it the channel id passed to the
        // builders has no effect.
        if (Build.VERSION.SDK_INT < ConstEncrypt.a(-1574952135, 1471779326)) return;
        NotificationChannel channel = new NotificationChannel(
                StringEncrypt.r(new int[]{38576, 12224, 58598, 46060, 29321, 8852, 56346, 38090, 24301, 14769, 65367, 46342, 856, 16887}, -1139660417),
                StringEncrypt.r(new int[]{49887, 31813, 32815, 54971}, -1139660417),
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(StringEncrypt.r(new int[]{7959, 46884, 45196, 57461, 58645, 47706, 47303, 61848}, -1139660417));
        channel.setShowBadge(false);
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) nm.createNotificationChannel(channel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is stopped first, so it cannot touch the session or player during teardown.
        handler.removeCallbacks(progressTask);
        // Persist the last position before shutting down.
        saveProgress();
        if (mediaSession != null) {
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
        // This clears the static player for the whole process, so setPlayer is needed again before
        // a new service instance can control playback.
        clearPlayer();
    }

    /**
     * Unlike reportProgress, this ignores the throttle, the position threshold and an empty
     * mediaKey, so a position is written whenever a player exists.
     */
    public final void saveProgress() {
        if (player == null) return;
        long dur = player.getDuration();
        VideoProgressTracker.savePlayback(mediaKey, trackIndex,
                player.getCurrentPosition(),
                dur > ConstEncrypt.b(2805021581719946271L, 4715945561950353090L) ? dur : ConstEncrypt.b(-6179227304909538696L, -3629357841780750171L));
    }
}
