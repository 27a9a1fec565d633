/*
 * Reads and updates the theme of an Activity's window. applyTheme overlays a style on the
 * context's theme and, for activities, also on the decor view context's theme that
 * getActivityTheme finds.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

public final class ThemeUtils {

    public static Resources.Theme getActivityTheme(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        // peekDecorView does not create the decor view, so before it exists this returns null and
        // no theme is found.
        View decorView = window.peekDecorView();
        if (decorView == null) {
            return null;
        }
        Context windowContext = decorView.getContext();
        if (windowContext == null) {
            return null;
        }
        return windowContext.getTheme();
    }

    public static void applyTheme(Context context, int themeResId) {
        Resources.Theme appliedTheme = context.getTheme();
        // With force set to true, the style's attributes overwrite values already present in the
        // theme.
        appliedTheme.applyStyle(themeResId, true);
        if (context instanceof Activity) {
            Resources.Theme activityTheme = getActivityTheme((Activity) context);
            if (activityTheme != null) {
                // The decor view's context may hold a separate Theme object, so the style is
                // applied to it as well.
                activityTheme.applyStyle(themeResId, true);
            }
        }
    }
}
