package android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.video.app.utils.StringEncrypt;

/**
 * Touch gestures on the player (VideoPlayer.getGestureHelper): a double tap plays or pauses, a
 * long press plays at the long-press speed until the finger lifts, a horizontal drag seeks, and a
 * vertical drag changes the brightness (left half) or the volume (right half). Single taps are
 * left to the PlayerView, which shows and hides its controller.
 */
public final class PlayerGestureHelper implements View.OnTouchListener {
    static final float DEFAULT_BOOST_SPEED = 2f;
    /** A drag across the whole width seeks this far. */
    static final long SEEK_SPAN_MS = 120_000L;

    public final PlayerView playerView;
    public final ExoPlayer player;
    public final ScrubPreviewController progress;
    public final GestureDetector detector;
    public final AudioManager audioManager;

    public boolean boosting;
    public float speedBeforeBoost = 1f;
    /** 0: none yet, 1: seeking, 2: brightness, 3: volume. */
    public int dragMode;
    public long seekStart;
    public long seekTarget = -1;
    public float dragBase;
    /** Last brightness and volume set by a drag or synced from the more menu, -1 before any. */
    public float brightness = -1f;
    public float volume = -1f;

    public PlayerGestureHelper(PlayerView playerView, ExoPlayer player, ScrubPreviewController progress) {
        this.playerView = playerView;
        this.player = player;
        this.progress = progress;
        Context context = playerView.getContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (player.isPlaying()) player.pause(); else player.play();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (player.isPlaying()) setBoosting(true);
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                return onDrag(down, e);
            }
        });
        playerView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean dragged = dragMode != 0 || boosting;
            finishDrag();
            setBoosting(false);
            return dragged;
        }
        return handled && dragMode != 0;
    }

    /** Offers an event in the player view's coordinates (WatchTogetherPassThroughFrame); true if a gesture took it. */
    public boolean offerTouch(MotionEvent event) {
        return onTouch(playerView, event);
    }

    final boolean onDrag(MotionEvent down, MotionEvent e) {
        if (down == null || boosting) return false;
        int width = Math.max(1, playerView.getWidth());
        int height = Math.max(1, playerView.getHeight());
        float totalX = e.getX() - down.getX();
        float totalY = down.getY() - e.getY();
        if (dragMode == 0) {
            if (Math.abs(totalX) > Math.abs(totalY)) {
                dragMode = 1;
                seekStart = player.getCurrentPosition();
            } else {
                dragMode = down.getX() < width / 2f ? 2 : 3;
                dragBase = dragMode == 2
                        ? (brightness >= 0 ? brightness : currentBrightness())
                        : (volume >= 0 ? volume : currentVolume());
            }
        }
        if (dragMode == 1) {
            long duration = player.getDuration();
            long target = seekStart + (long) (totalX / width * SEEK_SPAN_MS);
            if (duration > 0) target = Math.min(target, duration);
            seekTarget = Math.max(0, target);
        } else if (dragMode == 2) {
            brightness = clamp(dragBase + totalY / height);
            setWindowBrightness(brightness);
        } else {
            volume = clamp(dragBase + totalY / height);
            setStreamVolume(volume);
        }
        return true;
    }

    final void finishDrag() {
        if (dragMode == 1 && seekTarget >= 0) {
            player.seekTo(seekTarget);
            if (progress != null) progress.startProgressUpdates();
        }
        dragMode = 0;
        seekTarget = -1;
    }

    /** Starts (true) or ends (false) playing at the long-press speed. */
    public void setBoosting(boolean on) {
        if (on == boosting) return;
        boosting = on;
        if (on) {
            speedBeforeBoost = player.getPlaybackParameters().speed;
            player.setPlaybackSpeed(boostSpeed());
        } else {
            player.setPlaybackSpeed(speedBeforeBoost);
        }
    }

    /** The long-press speed chosen in the more menu (ExoShowMoreView), under the same keys. */
    final float boostSpeed() {
        SharedPreferences sp = playerView.getContext().getSharedPreferences(StringEncrypt.r(new int[]{17290, 64195, 12785, 26342, 42889, 63423}, 207916829), Context.MODE_PRIVATE);
        String saved = sp.getString(StringEncrypt.r(new int[]{17319, 64192, 12790, 26360, 42915, 63393, 2306, 16857, 35813, 60577, 10864, 24590, 54865, 38115, 18038, 6501}, 207916829), StringEncrypt.r(new int[]{17311, 64199, 12778, 26358, 42911, 63412}, 207916829));
        try {
            float value = Float.parseFloat(saved);
            return value > 0f ? value : DEFAULT_BOOST_SPEED;
        } catch (NumberFormatException | NullPointerException e) {
            return DEFAULT_BOOST_SPEED;
        }
    }

    public void reset() {
        finishDrag();
        setBoosting(false);
    }

    public void syncBrightness(float fraction) {
        brightness = clamp(fraction);
    }

    /** progress is the more menu's volume bar, 0 to 100. */
    public void syncVolume(int progress) {
        volume = clamp(progress / 100f);
    }

    /** Detaches from the view. */
    public void detach() {
        setBoosting(false);
        playerView.setOnTouchListener(null);
    }

    final float currentBrightness() {
        Activity activity = activity();
        if (activity != null) {
            float value = activity.getWindow().getAttributes().screenBrightness;
            if (value >= 0f) return value;
        }
        return 0.5f;
    }

    final void setWindowBrightness(float value) {
        Activity activity = activity();
        if (activity == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0.01f, value);
        activity.getWindow().setAttributes(lp);
    }

    final float currentVolume() {
        if (audioManager == null) return 0f;
        int max = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }

    final void setStreamVolume(float value) {
        if (audioManager == null) return;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(value * max), 0);
    }

    final Activity activity() {
        Context context = playerView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
