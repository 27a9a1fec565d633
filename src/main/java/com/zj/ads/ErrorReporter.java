package com.zj.ads;

import com.zj.ada.core.logging.TimberImpl;

/** Records an error the ad SDK caught and carried on from. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        TimberImpl.Holder.INSTANCE.withFlag(true).e(error);
    }
}
