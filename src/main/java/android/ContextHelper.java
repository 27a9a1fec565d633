package android;

import android.content.Context;

/**
 * Work that ContextRunnable runs against a context.
 */
public interface ContextHelper {
    void execute(Context context);
}
