/*
 * Applies status bar styles to an Activity through SystemBarsHelper builder chains: one resets the
 * status bar color, the other sets a white bar with light-bar icons that content extends into.
 * applyBarStyle picks between the two from the results of native JniBridge calls. Every method
 * casts the Context to Activity, so any other Context throws ClassCastException.
 */
package android;

import android.app.Activity;
import android.content.Context;

import com.video.app.utils.JniBridge;

public abstract class StatusBarStyler {
    public static void applyDefaultBarStyle(Context context) {
        SystemBarsHelper.forActivity((Activity) context).resetStatusBarColor().apply();
    }

    public static void applyLightStatusBar(Context context) {
        SystemBarsHelper.forActivity((Activity) context).setStatusBarColor(com.video.R.color.white).autoLightStatusBars(true).setExtendIntoStatusBar(true).apply();
    }

    public static void applyBarStyle(boolean useLightStyle, Context context) {
        // Only a result of 0 from x2 reaches either style; 1, 2, 3 and any other value hand off to
        // RuntimeThrower, StateTwoHandler, UnsupportedHelper or NonInstantiable instead.
        switch (JniBridge.x2(-1268885001)) {
            case 0:
                // The flag is passed as 1 or 0; a nonzero result selects the default style and
                // zero selects the white light bar.
                if (JniBridge.ji(useLightStyle ? 1 : 0, 486009420, -336996206, 42434563) != 0) {
                    applyDefaultBarStyle(context);
                    return;
                } else {
                    applyLightStatusBar(context);
                    return;
                }
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }
}
