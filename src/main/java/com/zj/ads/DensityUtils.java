package com.zj.ads;

import android.LinkOpener;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen sizes, and opening a URL with a bare context. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics(context));
    }

    /** Opens a URL in whichever app handles it; false when none does. */
    public static boolean openUrl(Context context, String url) {
        return LinkOpener.openUrl(context, url);
    }
}
