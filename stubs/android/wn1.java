package android;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the device-identifier SDK (OAID) that the app bundled and no registry serves:
 * fw registers the application, du answers the advertising id. No OAID service exists on this
 * host, so du answers null and DeviceHelper takes its own ANDROID_ID path.
 */
public final class wn1 {
    private static Application registered;

    private wn1() {
    }

    public static void fw(Application application) {
        registered = application;
    }

    public static String du(Context context) {
        return null;
    }
}
