/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * Its ad server can't be reached, so every load ends in the listener's load failure.
 */
package com.zj.ada.banner;

/** A pending shake interaction of an ad, finished when its screen goes away. */
public class ShakeTask {
    public void finish() {
    }

    /** What a presenter holds while a shake task is pending. */
    public static class TaskCallback {
        public final ShakeTask shakeTask;

        public TaskCallback(ShakeTask shakeTask) {
            this.shakeTask = shakeTask;
        }
    }
}
