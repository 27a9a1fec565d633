/*
 * Static helper that builds an android.window.BackEvent from its raw constructor arguments.
 */
package android;

import android.window.BackEvent;

public abstract class BackEventFactory {
    public static BackEvent createBackEvent(float f, float f2, float f3, int i, long j) {
        return new BackEvent(f, f2, f3, i, j);
    }
}
