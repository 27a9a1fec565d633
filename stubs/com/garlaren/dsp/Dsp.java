/*
 * Stand-in for the DSP ad SDK (com.garlaren.dsp), which can't be had: only the members the bundled
 * ad views call.
 */
package com.garlaren.dsp;

/** The DSP SDK's entry: its debug log switch (off). */
public final class Dsp {
    private static volatile boolean debugLog;

    private Dsp() {
    }

    public static boolean isDebugLogEnable() {
        return debugLog;
    }
}
