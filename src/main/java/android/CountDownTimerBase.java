package android;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Fields are read through static accessors while CountDownCallback holds this object's monitor, so
 * writers should hold the same lock.
 */
public abstract class CountDownTimerBase {
    public long targetTime;
    public boolean running;
    public Handler handler;
    public HandlerThread thread;
    public long interval;

    public static boolean isRunning(CountDownTimerBase timer) {
        return timer.running;
    }

    public static long getTargetTime(CountDownTimerBase timer) {
        return timer.targetTime;
    }

    public static long getInterval(CountDownTimerBase timer) {
        return timer.interval;
    }

    public static HandlerThread getThread(CountDownTimerBase timer) {
        return timer.thread;
    }

    public static Handler getHandler(CountDownTimerBase timer) {
        return timer.handler;
    }

    /**
     * onFinish and onTick are called on the handler's looper thread while the timer's monitor is
     * held.
     */
    public abstract void onFinish();

    public abstract void onTick(long remaining);
}
