/*
 * Static helper that returns a fresh EditorBoundsInfo.Builder on each create call. The class holds
 * no state.
 */
package android;

import android.view.inputmethod.EditorBoundsInfo;

public abstract class EditorBoundsFactory {
    public static EditorBoundsInfo.Builder create() {
        return new EditorBoundsInfo.Builder();
    }
}
