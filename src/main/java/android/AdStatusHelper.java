package android;

import android.content.Context;

/**
 * Ad SDK status queries.
 */
public abstract class AdStatusHelper {

    /**
     * Returns the network name reported by the ad SDK manager.
     *
     * @param context Context
     * @return network name or null if manager not created
     */
    public static String getNetworkName(Context context) {
        AdSdkManager instance = AdSdkManager.getInstance(context);
        if (instance == null) {
            return null;
        }
        return instance.getTargetNetworkName();
    }

    /**
     * This returns false when no manager exists for the context; otherwise it returns the
     * manager's static initialized flag.
     */
    public static boolean isReady(Context context) {
        if (AdSdkManager.getInstance(context) == null) {
            return false;
        }
        return AdSdkManager.isInitialized();
    }
}
