package android;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Heights at the bottom of a screen: the app's bottom bar (dp) that sits above the system
 * navigation bar, and the navigation bar inset itself.
 */
public final class NavBarInsetsHelper {

    /** Height of the app's bottom bar content, in dp. */
    public static final float BAR_HEIGHT_DP = 56f;

    private NavBarInsetsHelper() {
    }

    /** Height in dp of a bottom bar's content above a navigation bar inset of bottomInsetPx. */
    public static float computeBarHeight(Context context, int bottomInsetPx) {
        return BAR_HEIGHT_DP;
    }

    /** The navigation bar inset of the activity's window, in dp. */
    public static int computeBottomInsetDp(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round(navigationInsetPx(activity) / density);
    }

    /** Bottom space in px that content keeps free: the navigation bar inset plus the bar height. */
    public static int computeBottomOffset(Activity activity) {
        int inset = navigationInsetPx(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        return inset + Math.round(computeBarHeight(activity, inset) * density);
    }

    private static int navigationInsetPx(Activity activity) {
        View decor = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        WindowInsetsCompat insets = decor == null ? null : ViewCompat.getRootWindowInsets(decor);
        if (insets == null) return 0;
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        return bars.bottom;
    }
}
