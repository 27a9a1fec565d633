package com.video.app.internal;

import android.content.Context;

/**
 * Loads the protector's shell library, which carries the app's native methods (YcApp,
 * BootstrapProvider, UrlCenter...). Runs before anything else touches native code; when the library
 * cannot be loaded, load returns false and getFailReason says why.
 */
public final class ShellLoader {
    /** libshell.so, packed into the app by the protector. */
    public static final String LIBRARY = "shell";

    private static volatile Boolean loaded;
    private static volatile String failReason;

    private ShellLoader() {
    }

    public static synchronized boolean load(Context context) {
        if (loaded != null) {
            return loaded;
        }
        try {
            System.loadLibrary(LIBRARY);
            loaded = Boolean.TRUE;
        } catch (Throwable t) {
            failReason = "shell_pack: " + t.getClass().getSimpleName();
            loaded = Boolean.FALSE;
        }
        return loaded;
    }

    public static String getFailReason() {
        return failReason;
    }
}
