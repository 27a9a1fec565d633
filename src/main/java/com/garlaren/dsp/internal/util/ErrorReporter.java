package com.garlaren.dsp.internal.util;

/** Records an error the DSP caught and carried on from. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Logger2.logThrowable("Dsp", error);
    }
}
