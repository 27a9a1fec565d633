/*
 * Runnable that calls helper.execute(context); both public fields must be set before run is
 * called.
 */
package android;

import android.content.Context;

public class ContextRunnable implements Runnable {
    public Context context;
    public ContextHelper helper;

    @Override
    public void run() {
        helper.execute(context);
    }
}
