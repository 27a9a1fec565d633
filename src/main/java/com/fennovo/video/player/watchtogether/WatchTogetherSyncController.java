/*
 * Keeps a shared watch-together room in step. The host publishes its playback state, and each
 * other member applies the host's state to its own player. It listens both to the `media3` player
 * and to the `ChatManager` session. On the host side, a repeating `Handler` task plus player
 * events push snapshots through `RemoteRequests`, throttled by `lastSyncTime`. On the member side,
 * `onPeerChanged` arms `applyPending`, and `applySync` first moves to the host's item and route
 * with a delayed UI-thread restore, then seeks and sets play state and speed once the player
 * reports ready. `start` must run before anything takes effect, and `stop` undoes its
 * registrations.
 */
package com.fennovo.video.player.watchtogether;

import android.aj8;
import android.bj8;
import android.VideoInfo;
import android.PlaybackState2;
import android.os.Handler;
import android.os.Looper;
import android.yq7;
import android.RemoteRequests;
import android.zq7;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.VideoPlayer;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class WatchTogetherSyncController implements Player.Listener, ChatManager.ChatManagerListener {
    public final PlayerActivity activity;
    public final VideoPlayer playerHolder;
    public final ChatManager session;
    public final RemoteRequests syncClient;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Self-rescheduling host loop: it stops re-posting itself once the guard on `active`, host
     * role or room fails, so `scheduleSync` is needed to restart it.
     */
    public final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            if (JniBridge.ji(active ? 1 : 0, -1264646214, 1263494556, 172609787) == 0 || JniBridge.ji(session.isHost() ? 1 : 0, -1546174747, 1985386319, 538450807) == 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, -540401658, -597572635, -164474562) == 0)
                return;
            sendSyncState();
            handler.postDelayed(this, ConstEncrypt.b(-5128678316558586532L, -2356418368625486791L));
        }
    };

    /**
     * `active` is set by `start` and cleared by `stop`. `applyPending` is set when a new remote
     * state arrives and cleared once it has been applied. `resyncPending` is set while an item or
     * route change is in flight. `lastSyncTime` is the wall-clock time of the last snapshot this
     * host sent.
     */
    public boolean active;
    public boolean applyPending;
    public boolean resyncPending;
    public long lastSyncTime;

    public WatchTogetherSyncController(PlayerActivity activity, VideoPlayer playerHolder,
                                       ChatManager session, RemoteRequests syncClient) {
        this.activity = activity;
        this.playerHolder = playerHolder;
        this.session = session;
        this.syncClient = syncClient;
    }

    public void start() {
        // Repeated calls while active return here, so listeners are not registered twice.
        if (JniBridge.ji(active ? 1 : 0, 758923553, 120244080, -544263028) != 0)
            return;
        active = true;
        Player player = playerHolder.getExoPlayer();
        if (JniBridge.jo(player, 1017953782, 1915568044, -1156042617) != null)
            player.addListener(this);
        // The session listener is added even when the player is null, and `stop` removes both
        // registrations.
        session.addListener(this);
        scheduleSync();
    }

    public void stop() {
        active = false;
        applyPending = false;
        resyncPending = false;
        Player player = playerHolder.getExoPlayer();
        if (JniBridge.jo(player, 505077417, -923650474, 594631202) != null) {
            player.removeListener(this);
        }
        session.removeListener(this);
        // Cancels any queued host loop run so nothing is sent after stopping.
        handler.removeCallbacks(syncRunnable);
    }

    public void onPeerChanged() {
        // Only a non-host member with a room reacts; a new remote state drops any in-flight resync
        // so the new state is evaluated from scratch.
        if (JniBridge.ji(active ? 1 : 0, -1051585105, 1143450796, 1894517726) == 0 || JniBridge.ji(session.isHost() ? 1 : 0, 1525179843, 1663737953, -866420865) != 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, 1768053887, -51495045, 1612042713) == 0)
            return;
        resyncPending = false;
        applyPending = true;
        applySync();
    }

    public void sendSyncState() {
        if (JniBridge.ji(active ? 1 : 0, 1906245734, 2066395243, -13892912) == 0 || JniBridge.ji(session.isHost() ? 1 : 0, -7435332, 534024726, 365144951) == 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, 754162905, 1899701441, -1471083835) == 0)
            return;
        long now = System.currentTimeMillis();
        // Throttle: snapshots closer together than a fixed gap are dropped, so bursts of player
        // events yield at most one send per gap.
        if (JniBridge.v(now, lastSyncTime) < ConstEncrypt.b(-3264649497446120388L, -5391172345475320143L))
            return;
        // The timestamp is recorded before the null room check and the request, so a dropped or
        // failed send still starts a new throttle window.
        lastSyncTime = now;
        final String roomId = session.getRoomId();
        if (JniBridge.jo(roomId, 703631462, 504720087, -1032042388) == null)
            return;
        PlaybackState2 state = new PlaybackState2();
        // `count` carries the route (`checkedRoute`) and `index` the play index, which the member
        // compares in `applySync`; either is -1 when unavailable. `startTime` is the position in
        // ms, and `endTime` the host wall clock used for extrapolation.
        state.count = getSyncPosition();
        state.index = getCurrentPosition();
        state.startTime = playerHolder.getCurrentPosition();
        state.playing = playerHolder.isPlaying();
        state.speed = playerHolder.getPlaybackSpeed();
        state.endTime = now;
        syncClient.requestWithPayload(roomId, state, new RemoteRequests.Callback2() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((Void) result);
            }

            public void handleSuccess(Void result) {
                // Native-selected dispatch; only case 0 and case 1 complete normally
                switch (JniBridge.x2(113786142)) {
                    case 0:
                        return;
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
            }
        });
    }

    public final void scheduleSync() {
        // Native-selected dispatch; only case 0 continues
        switch (JniBridge.x(551110716)) {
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
        // Removing first keeps a single pending loop run, however often this is called.
        handler.removeCallbacks(syncRunnable);
        if (JniBridge.ji(active ? 1 : 0, 338257537, 1245895771, -1410201593) == 0 || JniBridge.ji(session.isHost() ? 1 : 0, -1014649338, 701585351, 533547804) == 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, 206228062, -494799740, 458394631) == 0)
            return;
        // Sends one snapshot immediately, then the runnable keeps repeating it after a fixed
        // delay.
        sendSyncState();
        handler.postDelayed(syncRunnable, ConstEncrypt.b(-4491063899204145003L, -6470653514463671824L));
    }

    @Override
    public void onRoomChanged(VideoInfo roomData) {
        // A null room stops the host loop and drops any remote state waiting to be applied.
        if (JniBridge.jo(roomData, -1628283171, -252628967, -1684349927) == null) {
            handler.removeCallbacks(syncRunnable);
            applyPending = false;
            return;
        }
        scheduleSync();
    }

    @Override
    public void onHostChanged(final boolean host) {
        // Native-selected dispatch; only case 0 continues
        switch (JniBridge.x(-1260842625)) {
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
        // Gaining host starts the publish loop; losing it only cancels the loop and leaves
        // `active` unchanged.
        if (JniBridge.ji(host ? 1 : 0, 1626322279, 1166517466, -789470368) != 0) {
            scheduleSync();
        } else {
            handler.removeCallbacks(syncRunnable);
        }
    }

    @Override
    public void onPlayerChanged(PlaybackState2 playerState) {
        applySync();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Native-selected dispatch; only case 0 continues
        switch (JniBridge.x(-1163183353)) {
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
        // 3 is `Player.STATE_READY`; a pending remote state may have been waiting for the player
        // to become ready.
        if (JniBridge.jeq(state, 3, 1624553418, 208715338, -1724007587)) {
            applySync();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (JniBridge.ji(session.isHost() ? 1 : 0, 257099691, 1642922992, -1691896186) == 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, -2099115283, 453461652, 1820130980) == 0)
            return;
        // Play and pause changes on the host are pushed at once, subject to the throttle in
        // `sendSyncState`.
        sendSyncState();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        if (JniBridge.ji(session.isHost() ? 1 : 0, -1383357099, 533540469, 1205811709) == 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, -899720400, 855482883, 221989870) == 0)
            return;
        sendSyncState();
    }

    @Override
    public void onPositionDiscontinuity(final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, int reason) {
        // Reason 1 is `Player.DISCONTINUITY_REASON_SEEK`. Only host seeks that happen a set time
        // after the session's last sync are sent on, so seeks made by the sync itself, which call
        // `markSynced`, are not echoed back.
        if (!JniBridge.jeq(reason, 1, 1652751128, -1952219998, 481834343) || System.currentTimeMillis() - session.getLastSyncTime() < ConstEncrypt.b(6311586933434349755L, 3461109930059123356L) || JniBridge.ji(session.isHost() ? 1 : 0, 766361564, -891759773, 317513314) == 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, 562751477, 1264303962, -1622611342) == 0)
            return;
        sendSyncState();
    }

    public final void applySync() {
        // Native-selected dispatch; only case 0 continues
        switch (JniBridge.x2(1076565363)) {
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
        // Applies only for an active non-host member with a room and a state armed by
        // `onPeerChanged`; host and stale calls return here.
        if (JniBridge.ji(active ? 1 : 0, 428326121, -1413202903, 1205482013) == 0 || JniBridge.ji(applyPending ? 1 : 0, 1150435196, 361224666, -1534307205) == 0 || JniBridge.ji(session.isHost() ? 1 : 0, 454136255, -309209828, 52033150) != 0 || JniBridge.ji(session.hasRoom() ? 1 : 0, -415374802, -1437011291, -1191402922) == 0)
            return;
        PlaybackState2 state = session.getPlayer();
        if (JniBridge.jo(state, -1402284995, -151618932, -1358619540) == null || JniBridge.jo(activity.playerManager, -321508915, 60195704, 450435176) == null) return;
        Player player = playerHolder.getExoPlayer();
        if (JniBridge.jo(player, -529506241, 1568907346, 1214935728) == null) return;
        int currentPos = getCurrentPosition();
        int syncPos = getSyncPosition();
        // A negative remote index or route means the host had none, so it is never treated as a
        // mismatch.
        int rangeChanged = state.index >= 0 && !JniBridge.jeq(currentPos, state.index, 1306803997, -2114892273, 965526479) ? 1 : 0;
        int syncRangeChanged = state.count >= 0 && !JniBridge.jeq(syncPos, state.count, -971584980, -1363983970, -1656997521) ? 1 : 0;
        if (JniBridge.ji(rangeChanged, -2027411551, 1901761972, 65732808) == 0 && JniBridge.ji(syncRangeChanged, 1895419387, -2101217207, 128026479) == 0) {
            // Same item and route: a player that is not yet ready keeps `applyPending` set, and
            // the later ready callback retries.
            if (!JniBridge.jeq(player.getPlaybackState(), 3, -1708043662, -520512653, -1890485284)) {
                return;
            }
        } else {
            // The restore is issued once per mismatch; later calls during the resync only re-check
            // whether it has finished.
            if (JniBridge.ji(resyncPending ? 1 : 0, 1846480886, 1196221145, -589668366) == 0) {
                resyncPending = true;
                session.markSynced();
                // A -1 index asks for a route change only, when just the route differs.
                seekLater(JniBridge.ji(rangeChanged, 1209173822, 2018913761, -975366142) != 0 ? state.index : -1, state.count);
            }
            // The positions are re-read because the restore may already have run, e.g. when this
            // is already on the UI thread.
            currentPos = getCurrentPosition();
            syncPos = getSyncPosition();
            // 1 once both positions match the remote state
            int inSync = (state.index < 0 || JniBridge.jeq(currentPos, state.index, -1956041108, -1815205497, -314657482))
                    && (state.count < 0 || JniBridge.jeq(syncPos, state.count, 214540414, -1356566000, 1450467507)) ? 1 : 0;
            if (JniBridge.ji(inSync, -517310117, -183224056, -509087090) == 0 || !JniBridge.jeq(player.getPlaybackState(), 3, 1712855874, 882791888, -1491076017)) {
                return;
            }
            // Both positions match and the player is ready, so the resync is done and the seek
            // below can proceed.
            resyncPending = false;
        }
        applySyncState(state, player);
        // Cleared only after a successful apply; every early return leaves it set so player
        // callbacks can retry.
        applyPending = false;
    }

    public final void applySyncState(PlaybackState2 state, Player player) {
        long targetMs = state.startTime;
        // Extrapolation applies only when the host was playing and its timestamp is above a lower
        // bound.
        if (JniBridge.ji(state.playing ? 1 : 0, -1531385995, 88000388, 1411355180) != 0 && state.endTime > ConstEncrypt.b(3686260529893346280L, 6104398050309945653L)) {
            long elapsed = System.currentTimeMillis() - state.endTime;
            // Elapsed time counts only inside a fixed window, e.g. `startTime` 60000 with the
            // snapshot taken 1500 ms ago gives 61500 if 1500 lies inside the window; stale or
            // future timestamps leave the target at `startTime`.
            if (elapsed > ConstEncrypt.b(-775985609482598523L, -7880117407688149672L) && elapsed < ConstEncrypt.b(-3797054631320263090L, -5993955569256455773L)) {
                targetMs += elapsed;
            }
        }
        // Clamps the seek target to a minimum so extrapolation or a bad snapshot cannot give a
        // lower position.
        targetMs = Math.max(ConstEncrypt.b(7801787839381744308L, 854157191787452521L), targetMs);
        // Marked before the seek so the discontinuity it causes falls inside the host's
        // echo-suppression window.
        session.markSynced();
        playerHolder.seekTo(targetMs);
        player.setPlayWhenReady(state.playing);
        // Speed is changed only when it differs by more than a tolerance; a failure to set it is
        // swallowed so the seek and play state still stand.
        if (Math.abs(player.getPlaybackParameters().speed - state.speed) > ConstEncrypt.c(-1297784799, 2065630710)) {
            try {
                playerHolder.setPlaybackSpeed(state.speed);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void seekLater(final int state, final int expectedState) {
        // Runs the restore on the UI thread, so the call may complete after `applySync` has
        // returned.
        activity.runOnUiThread(() -> seekOnUiThread(state, expectedState));
    }

    public final void seekOnUiThread(int state, int expectedState) {
        if (JniBridge.jo(activity.playerManager, -1813268764, -467369088, -2108258375) != null) {
            // Route comes first and index second; a -1 index means the index was not mismatched.
            activity.playerManager.restorePlayPosition(expectedState, state);
        }
    }

    public final int getCurrentPosition() {
        try {
            // Returns -1 when there is no player manager or the lookup throws, which `applySync`
            // compares against the remote index.
            return JniBridge.jo(activity.playerManager, -220663722, -375715734, -287683871) == null ? -1 : activity.playerManager.getPlayIndex();
        } catch (Throwable ignored) {
            return -1;
        }
    }

    public final int getSyncPosition() {
        try {
            // Reads the manager's `checkedRoute` field, with the same -1 fallback as
            // `getCurrentPosition`.
            return JniBridge.jo(activity.playerManager, -2048180602, 1831285291, 492158576) == null ? -1 : activity.playerManager.checkedRoute;
        } catch (Throwable ignored) {
            return -1;
        }
    }
}
