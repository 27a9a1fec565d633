/*
 * Wires a top container and an animated bottom bar to navigation state and colors through static
 * helpers, and the singleton instance holds no state. bindNavigation hands swipe handling to
 * ScreenInsets. setupSelection paints the container's background and derives the bar's colors from
 * that same background color.
 */
package android;

import android.app.Activity;
import android.widget.FrameLayout;

import com.video.main.view.AnimatedBottomBar;

public final class BottomBarBinder {
    public static final BottomBarBinder INSTANCE = new BottomBarBinder();

    public static final void bindNavigation(
        FrameLayout topContainer,
        AnimatedBottomBar bottomBar,
        PositionCalculator.NavLayoutState navState,
        BooleanCallback startVideoDetailCallback
    ) {
        // Each getClass() call throws NullPointerException on a null argument, so a missing view
        // or callback fails here before any insets are applied.
        topContainer.getClass();
        bottomBar.getClass();
        navState.getClass();
        startVideoDetailCallback.getClass();
        ScreenInsets.applySwipeState(topContainer, navState, bottomBar, startVideoDetailCallback);
    }

    public static final void setupSelection(
        FrameLayout topContainer,
        AnimatedBottomBar bottomBar,
        Activity activity,
        Integer bgColor
    ) {
        // These are the same fail-fast null checks; bgColor is not checked and is passed on as is.
        topContainer.getClass();
        bottomBar.getClass();
        activity.getClass();
        ScreenInsets.applySolidBackground(topContainer, bgColor);
        // The bar's colors derive from bgColor: an alpha-adjusted bright color, plus a dark-mode
        // factor that also depends on the activity.
        bottomBar.applyColors(
            EmbedColorUtils.brightColorAlpha(bgColor),
            EmbedColorUtils.getDarkModeFactor(activity, bgColor)
        );
    }
}
