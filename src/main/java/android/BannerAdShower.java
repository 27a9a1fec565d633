package android;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Shows the open-screen ad in a container: onFinish runs once when the splash is over (shown and
 * closed, failed, or not available), beforeShow just before the ad is put on screen. The returned
 * controller is what AdHelper.dismissAd takes.
 */
public abstract class BannerAdShower {
    public static Object showBanner(Activity activity, FrameLayout container, Runnable onFinish, Runnable beforeShow) {
        SplashAdController controller = new SplashAdController(activity, AdIds.openScreenId, onFinish::run)
                .setContainer(container)
                .setPreShowAction(beforeShow);
        controller.startLoad();
        return controller;
    }
}
