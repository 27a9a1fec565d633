package com.video.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Places the player's drawer dialogs: a panel sliding in from the right edge over a landscape
 * fullscreen player, or a sheet at the bottom otherwise.
 */
public final class DrawerDialogLayoutHelper {

    public enum DisplayMode {
        BOTTOM_ADAPTIVE,
        RIGHT_FULL
    }

    private DrawerDialogLayoutHelper() {
    }

    public static DisplayMode resolveDisplayMode(boolean fullscreen, boolean landscape) {
        return fullscreen && landscape ? DisplayMode.RIGHT_FULL : DisplayMode.BOTTOM_ADAPTIVE;
    }

    /**
     * RIGHT_FULL: full height at the right edge, ratio of the screen width wide. BOTTOM_ADAPTIVE:
     * full width at the bottom, as high as its content.
     */
    public static void applyLayout(Window window, Context context, DisplayMode mode, float ratio) {
        if (window == null) return;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float share = ratio > 0f && ratio <= 1f ? ratio : 1f;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (mode == DisplayMode.RIGHT_FULL) {
            lp.gravity = Gravity.END | Gravity.TOP;
            lp.width = share >= 1f ? WindowManager.LayoutParams.MATCH_PARENT : (int) (metrics.widthPixels * share);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
        applyDisplayMode(window, mode);
    }

    /** A right drawer keeps the system bars hidden, as the fullscreen player under it does. */
    @SuppressWarnings("deprecation")
    public static void applyDisplayMode(Window window, DisplayMode mode) {
        if (window == null || mode != DisplayMode.RIGHT_FULL) return;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
