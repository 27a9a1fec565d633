/*
 * Tracks, in SdkState, whether a provider-backed SDK was initialized and whether it is supported.
 * init must run first: it stores the provider's support answer for the application context and
 * then sets the initialized flag. Until init has run, both isInitialized and getOuid end in
 * RuntimeExceptionHelper.throwRuntime.
 */
package android;

import android.content.Context;

public abstract class SdkManager {
    /**
     * Despite the name, this returns the stored support flag once init has run, not whether init
     * ran.
     */
    public static boolean isInitialized() {
        if (SdkState.initialized) {
            return SdkState.supported;
        }
        RuntimeExceptionHelper.throwRuntime("SDK Need Init First!");
        // Never reached, because throwRuntime always throws; the line only satisfies the boolean
        // return type.
        return false;
    }

    public static String getOuid(Context context) {
        if (SdkState.initialized) {
            // Asks the provider for the value keyed "OUID", passing the application context.
            return ((SdkProviders.Holder) null).provider.getValue(context.getApplicationContext(), "OUID");
        }
        RuntimeExceptionHelper.throwRuntime("SDK Need Init First!");
        return null;
    }

    public static void init(Context context) {
        // The support answer is recorded before the initialized flag is set.
        SdkState.supported = ((SdkProviders.Holder) null).provider.isSupported(context.getApplicationContext());
        SdkState.initialized = true;
    }
}
