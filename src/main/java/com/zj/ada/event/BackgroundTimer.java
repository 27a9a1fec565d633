package com.zj.ada.event;

/** Times how long the app spent in the background after an ad opened another app. */
public class BackgroundTimer {
    public static class Holder {
        public static final BackgroundTimer INSTANCE = new BackgroundTimer();
    }

    /** When the app went to the background; 0 while no deep link is pending. */
    public volatile long startTime;

    public void reset() {
        startTime = 0;
    }

    /** The time spent in the background, or -1 when none was started; resets the timer. */
    public long takeDuration() {
        long start = startTime;
        if (start <= 0) {
            return -1L;
        }
        startTime = 0;
        return System.currentTimeMillis() - start;
    }
}
