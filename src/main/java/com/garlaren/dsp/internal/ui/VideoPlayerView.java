/*
 * Plays an ad video in a VideoView and reports its progress to a PlaybackListener. setVideo
 * resolves the URL through the proxy manager when one exists, and the prepared listener then
 * stores the MediaPlayer, the video size and the duration in seconds. playFrom works only after
 * that point: it seeks, starts and runs progressTask on the main handler to report the seconds
 * left. Completion, error and stopAndGetPosition clear mediaPlayer, and the next playFrom loads
 * the source again. release tears everything down and leaves handler null.
 */
package com.garlaren.dsp.internal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import com.garlaren.dsp.Dsp;
import com.garlaren.dsp.internal.util.Logger2;
import com.garlaren.dsp.internal.util.ErrorReporter;
import com.garlaren.dsp.internal.video.VideoProxyManager;

import java.util.HashMap;

/**
 * 广告视频播放组件
 */
public class VideoPlayerView extends VideoView {

    public static final String TAG = "FSVV";

    public interface PlaybackListener {
        void onPrepared(int duration);

        void onCompleted();

        void onError(int code, String error);

        void onCountdown(int countdown);
    }

    public PlaybackListener listener = null;
    public boolean soundEnabled = false;
    public MediaPlayer mediaPlayer;
    public String videoUrl;
    public String resolvedUrl;
    public boolean prepared;
    public int duration;
    /**
     * Counts the ticks in a row where the video is not playing; it is reset to 0 whenever the
     * video is seen playing or playFrom runs.
     */
    public int countdown;
    /**
     * Makes sure onPrepared is reported only once, even when a new source is set later and
     * prepared again.
     */
    public boolean durationReported;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int videoWidth;
    public int videoHeight;

    /**
     * While playing, reports whole seconds left and runs again after 900 ms; for a duration of
     * 30000 ms at position 12500 it reports 17500 / 1000 = 17. When not playing it checks again
     * each second and gives up after five checks, with countdown going from 0 to 4.
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (listener == null) {
                    return;
                }
                if (isPlaying()) {
                    countdown = 0;
                    int position = getCurrentPosition();
                    int duration = getDuration();
                    int time = duration - position;
                    listener.onCountdown(time / 1000);
                    if (time >= 0) {
                        handler.postDelayed(this, 900);
                    } else {
                        // removeCallbacksAndMessages(null) clears everything queued on this
                        // handler, not only this task.
                        handler.removeCallbacksAndMessages(null);
                    }
                } else {
                    if (countdown++ < 5) {
                        handler.postDelayed(this, 1000);
                    } else {
                        countdown = 0;
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            } catch (Throwable t) {
                if (Dsp.isDebugLogEnable()) {
                    Logger2.error(TAG, "video runnable error", t);
                }
            }
        }
    };

    public VideoPlayerView(Context context) {
        super(context);
        setupListeners();
    }

    /**
     * 释放资源
     */
    public void release() throws Throwable {
        // Errors from the handler step and from the playback step are kept and the last one is
        // thrown at the end, so every step still runs; a failure from mediaPlayer.release is only
        // logged.
        Throwable t1 = null;
        try {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        } catch (Throwable throwable) {
            t1 = throwable;
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Throwable throwable) {
                if (Dsp.isDebugLogEnable()) {
                    Logger2.logException(TAG, "VideoView.release", throwable);
                }
            }
        }
        try {
            stopPlayback();
            setOnCompletionListener(null);
            setOnPreparedListener(null);
            listener = null;
            suspend();
        } catch (Throwable throwable) {
            t1 = throwable;
        }
        if (t1 != null) {
            throw t1;
        }
    }

    /**
     * 停止并获取位置
     */
    public int stopAndGetPosition() {
        // The position is read before stopPlayback, because VideoView reports 0 once playback has
        // stopped. Clearing mediaPlayer makes the next playFrom load the source again.
        int position = getCurrentPosition();
        stopPlayback();
        mediaPlayer = null;
        return position;
    }

    public final void setupListeners() {
        // 当媒体准备好时调用
        setOnPreparedListener(mp -> {
            prepared = true;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // 设置播放不循环
            mp.setLooping(false);
            // 缩放模式
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer = mp;
            // 根据需要设置是否静音
            setSoundEnabled(soundEnabled);
            // Duration is stored in whole seconds: a 15500 ms video gives 15.
            duration = mp.getDuration() / 1000;
            // 时长只回调一次
            if (!durationReported) {
                durationReported = true;
                if (listener != null) {
                    listener.onPrepared(duration);
                }
            }
        });
        // 当媒体文件播放完毕时调用
        setOnCompletionListener(mp -> {
            mediaPlayer = null;
            // 调用回调接口
            if (listener != null) {
                listener.onCompleted();
            }
        });
        // 当播放视频发生错误时的回调
        setOnErrorListener((mp, what, extra) -> {
            mediaPlayer = null;
            if (Dsp.isDebugLogEnable()) {
                Logger2.error(TAG, "VideoView.onVideoError.what = " + what + " & extra = " + extra);
            }
            // Errors are passed to the listener only before preparation. Returning true marks the
            // error as handled, so VideoView neither shows its own error dialog nor calls the
            // completion listener.
            if (!prepared) {
                // 调用回调接口
                if (listener != null) {
                    listener.onError(what, String.valueOf(extra));
                }
                return true;
            }
            return true;
        });
        setOnInfoListener((mp, what, extra) -> {
            // Any info event clears the view's background colour; returning false leaves the event
            // to default handling.
            setBackgroundColor(0);
            return false;
        });
    }

    /**
     * Returns the current position in milliseconds, unlike getVideoDuration, which is in seconds.
     */
    public int getPlayDuration() {
        return getCurrentPosition();
    }

    public int getVideoDuration() {
        return duration;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setVideo(String url) {
        videoUrl = url;
        VideoProxyManager videoProxyManager = VideoProxyManager.getInstance();
        if (videoProxyManager != null) {
            resolvedUrl = videoProxyManager.getProxyUrl(url);
        } else {
            resolvedUrl = url;
        }
        setVideoPath(resolvedUrl);
    }

    /**
     * Does nothing until the first preparation. timeMs is in milliseconds, and the first progress
     * tick runs 100 ms after start.
     */
    public void playFrom(int timeMs) {
        if (!prepared) {
            return;
        }

        if (mediaPlayer == null) {
            try {
                setVideo(videoUrl);
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        }
        setVisibility(VISIBLE);
        seekTo(timeMs);
        start();
        countdown = 0;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(progressTask, 100);
    }

    /**
     * 获取当前帧画面
     */
    public Bitmap getCurrentFrame() {
        Bitmap image = null;
        try (MediaMetadataRetriever mmr = new MediaMetadataRetriever()) {
            if (resolvedUrl.startsWith("file:///")) {
                mmr.setDataSource(getContext(), Uri.parse(resolvedUrl));
            } else {
                mmr.setDataSource(resolvedUrl, new HashMap<>());
            }
            // API 28 and later take the last frame by index. Older versions ask for the frame
            // nearest the stored duration in microseconds (15 s gives 15,000,000) and convert the
            // result to ARGB_8888.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String frameCount = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
                if (frameCount != null) {
                    image = mmr.getFrameAtIndex(Integer.parseInt(frameCount) - 1, new MediaMetadataRetriever.BitmapParams());
                }
            } else {
                image = mmr.getFrameAtTime(this.getVideoDuration() * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST);
                if (image != null && image.getConfig() != Bitmap.Config.ARGB_8888) {
                    image = image.copy(Bitmap.Config.ARGB_8888, true);
                }
            }
        } catch (Throwable t) {
            Logger2.logThrowable("VV", t);
        }
        return image;
    }

    public boolean isPortraitVideo() {
        // A square video, and the 0 x 0 size before preparation, both count as portrait.
        return videoWidth <= videoHeight;
    }

    public void focusIfNotPrepared() {
        if (!prepared) {
            requestFocus();
        }
    }

    /**
     * The flag is always stored, but the volume changes only on a prepared player; otherwise the
     * prepared listener applies it later.
     */
    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        if (mediaPlayer == null || !prepared) {
            return;
        }
        try {
            if (soundEnabled) {
                mediaPlayer.setVolume(1, 1);
            } else {
                mediaPlayer.setVolume(0, 0);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

}
