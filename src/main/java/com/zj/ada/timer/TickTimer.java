package com.zj.ada.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: onTick every interval with the time left, onFinish at the end.
 * It can be paused and resumed; cancel stops it for good.
 */
public abstract class TickTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private long remaining;
    private long endAt;
    private boolean running;
    public boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                finished = true;
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public TickTimer(long millisInFuture, long countDownInterval) {
        this.remaining = millisInFuture;
        this.interval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        if (running || finished) {
            return;
        }
        running = true;
        endAt = SystemClock.elapsedRealtime() + remaining;
        handler.post(tick);
    }

    public void pause() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        remaining = Math.max(0, endAt - SystemClock.elapsedRealtime());
    }

    public void resume() {
        start();
    }

    public void cancel() {
        running = false;
        finished = true;
        handler.removeCallbacks(tick);
    }
}
