package com.zj.ads;

import com.zj.ada.ys.ext.AdLogger;

/** Logs a line built up in a StringBuilder, with one value appended. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(StringBuilder line, Object value) {
        AdLogger.log(line.append(value).toString());
    }
}
