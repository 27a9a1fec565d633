/*
 * Reacts to media3 player callbacks by driving the owning PlayerActivity. It forwards play/pause
 * changes to the playback host, the fullscreen panel, the custom progress bar and the brightness
 * controller, and it reacts to state changes, seeks and errors. It also records when the first
 * video frame has been drawn. The activity is held through a weak reference, so each callback
 * first resolves it and returns when it is gone. Two flags track first-frame rendering: an
 * instance flag guarding onRenderedFirstFrame and a static flag shared by all instances, read by
 * isRendered and onPlaybackStateChanged; reset clears both along with the activity's auto-play
 * flag.
 */
package com.fennovo.video.player;

import android.aj8;
import android.bj8;
import android.PlaybackHost;
import android.Logger2;
import android.view.View;
import android.yq7;
import android.zq7;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.DeerTimeBar;

import java.lang.ref.WeakReference;

public class PlayerListener implements Player.Listener {
    /**
     * Weak so the listener, which the player holds, does not keep a finished activity reachable;
     * every callback checks get() for null before use.
     */
    public final WeakReference<PlayerActivity> activityRef;
    /**
     * Optional receiver of play/pause changes; when it is null, onIsPlayingChanged simply skips
     * it.
     */
    public PlaybackHost playbackHost;

    /**
     * Static, so one value is shared by every PlayerListener: it is set on the first rendered
     * frame and cleared by reset and by each constructor.
     */
    public static boolean rendered = false;

    /**
     * Per-instance guard that makes the work in onRenderedFirstFrame run once until reset clears
     * it.
     */
    public boolean firstFrameShown = false;

    public static boolean isRendered() {
        return rendered;
    }

    public void reset() {
        // Native route code: only 0 continues with the normal path
        switch (JniBridge.x1(1095554561)) {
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
        // Clearing both flags lets the next onRenderedFirstFrame repeat its one-time work and lets
        // READY sync fullscreen again.
        firstFrameShown = false;
        rendered = false;
        PlayerActivity activity = activityRef.get();
        if (activity != null) {
            activity.autoPlayEnabled3 = false;
        }
    }


    public void setPlaybackHost(PlaybackHost host) {
        this.playbackHost = host;
    }

    /**
     * Constructing a new listener also clears the shared static flag, so any earlier instance's
     * first-frame state is lost.
     */
    public PlayerListener(PlayerActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        firstFrameShown = false;
        rendered = false;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Builds a debug log line from a prefix plus one of two suffixes chosen by isPlaying.
        StringBuilder sb = new StringBuilder();
        int[] chars = {18687, 61448, 11447, 26887, 44380, 52112, 26323, 11781};
        sb.append(StringEncrypt.r(chars, 997437170));
        sb.append(isPlaying ? StringEncrypt.r(new int[]{18225, 49694, 15020, 27704}, 997437170) : StringEncrypt.r(new int[]{29088, 62388, 3677}, 997437170));
        Logger2.d(sb.toString());

        PlayerActivity activity = activityRef.get();
        if (activity == null) return;

        if (playbackHost != null) {
            playbackHost.onPlayingChanged(isPlaying);
        }

        // The panel is hidden while playing and shown while paused.
        if (activity.fullscreenController != null) {
            activity.fullscreenController.setPanelHidden(isPlaying);
        }

        View customProgress = activity.findViewById(R.id.custom_progress);
        if (customProgress instanceof DeerTimeBar) {
            ((DeerTimeBar) customProgress).setRunning(isPlaying);
        }

        if (activity.brightnessController != null) {
            // Danmaku counts as shown when the activity has no player object, so a missing player
            // behaves like visible danmaku below.
            boolean danmaku = activity.player == null || activity.player.isDanmakuShown();

            // Three cases: playing with danmaku shown starts syncing; danmaku hidden pauses
            // whatever the play state; not playing with danmaku shown halts when the player is
            // buffering or idle (no attached player reads as idle) and otherwise pauses.
            if (isPlaying && danmaku) {
                activity.brightnessController.startSync();
            } else if (!danmaku) {
                activity.brightnessController.pause();
            } else {
                Player p = activity.playerView != null ? activity.playerView.getPlayer() : null;
                int state = p != null ? p.getPlaybackState() : Player.STATE_IDLE;
                if (state == Player.STATE_BUFFERING || state == Player.STATE_IDLE) {
                    activity.brightnessController.halt();
                } else {
                    activity.brightnessController.pause();
                }
            }
        }

        // Runs on every play/pause change, after the brightness controller has been updated.
        if (activity.player != null) {
            activity.player.updateDanmakuVisibility();
        }

        // Only a switch to playing hides the controls and resets the media controller; pausing
        // leaves them as they are.
        if (isPlaying) {
            activity.setControlsVisible(false);
            activity.resetMediaController();
        }
    }
    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // Native route code: 0 does nothing
        switch (JniBridge.x1(1879799118)) {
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
    public void onPlaybackStateChanged(int state) {
        PlayerActivity activity = activityRef.get();
        // Also ignores callbacks once the activity is finishing or destroyed, not only after it
        // has been collected.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // Until the first frame has been drawn, each READY syncs fullscreen state; after that,
        // READY skips this step.
        if (state == Player.STATE_READY && !rendered) {
            activity.syncFullscreenState();
        }
        // ENDED, BUFFERING and READY are checked independently, so READY can both sync fullscreen
        // above and call handleBack below.
        if (state == Player.STATE_ENDED) {
            activity.onPlaybackTapped();
        }
        if (state == Player.STATE_BUFFERING) {
            activity.checkBuffering();
        } else if (state == Player.STATE_READY) {
            activity.handleBack();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        PlayerActivity activity = activityRef.get();
        if (activity == null) return;

        int[] chars1 = {11266, 38234, 24160, 2431, 51207, 38953, 26250, 11854};
        StringEncrypt.r(chars1, 997437170);
        int[] chars2 = {11287, 38212, 24179, 2409, 51223, 39026, 26313};
        StringEncrypt.r(chars2, 997437170);

        error.getMessage();
        activity.handlePlayerError(error);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seek discontinuities do any work here; every other reason is ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            PlayerActivity activity = activityRef.get();
            if (activity == null) return;

            // After a seek, the comment loader reschedules its skip and on-screen danmaku is
            // cleared before the activity's own seek handling.
            if (activity.commentLoader != null) activity.commentLoader.rescheduleSkip();
            if (activity.brightnessController != null) activity.brightnessController.clearDanmaku();
            activity.onSeekDiscontinuity();
            // A seek that leaves the player already buffering may produce no new BUFFERING state
            // change, so the buffering check also runs here.
            if (activity.playerView != null
                    && activity.playerView.getPlayer() != null
                    && activity.playerView.getPlayer().getPlaybackState() == Player.STATE_BUFFERING) {
                activity.checkBuffering();
            }
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        StringBuilder sb = new StringBuilder();
        int[] chars = {11325, 38232, 24147, 2403, 51211, 38956, 26252, 11863, 58474, 33583, 17904, 3981, 47562, 64364, 10750, 30430, 48282, 62649, 29334, 46758};
        sb.append(StringEncrypt.r(chars, 997437170));
        Logger2.d(sb.toString());
        PlayerActivity activity = activityRef.get();
        // Once firstFrameShown is set, later calls only log until reset clears it.
        if (activity == null || firstFrameShown) return;

        activity.refreshPlaybackState();
        // Sets the shared static flag, which stops onPlaybackStateChanged from syncing fullscreen
        // on READY.
        rendered = true;
        firstFrameShown = true;
        activity.autoPlayEnabled3 = true;
        if (activity.player != null) {
            // Passes the current video size with an empty callback; playerView and its player are
            // read without null checks, so both must exist whenever activity.player does.
            activity.player.onVideoSizeChanged(activity.playerView.getPlayer().getVideoSize(), () -> {
            });

        }
        // Runs even when activity.player is null.
        activity.restartPlayback();

    }
}
