/*
 * Stand-in for QuickJSLoader of the QuickJS Android wrapper (wang.harlon.quickjs:wrapper-android),
 * which no registry serves here. init loads the wrapper's native library; where it is missing the
 * engine stays unavailable and isLoaded says so.
 */
package com.whl.quickjs.android;

public final class QuickJSLoader {
    private static volatile boolean loaded;

    private QuickJSLoader() {
    }

    public static synchronized void init() {
        if (loaded) {
            return;
        }
        try {
            System.loadLibrary("quickjs-android-wrapper");
            loaded = true;
        } catch (Throwable ignored) {
            loaded = false;
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
