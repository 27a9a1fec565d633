/*
 * Stand-in for an internal class of the bundled garlaren DSP ad SDK, which the tree does not hold:
 * only the members the SDK's ui classes call.
 */
package com.garlaren.dsp.internal.util;

/** Records an error the DSP caught and carried on from. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Logger2.logThrowable("Dsp", error);
    }
}
