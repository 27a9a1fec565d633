/*
 * Lets a player overlay claim touches before the views it covers, under conditions involving
 * portrait full screen, the bound player view and gesture helper, and whether the player
 * controller is fully visible. `bind` and `setPortraitFullScreen` set the state that
 * `dispatchTouchEvent` reads on each touch. A touch the helper accepts ends dispatch here; every
 * other touch goes on through normal `FrameLayout` dispatch.
 */
package com.fennovo.video.player.watchtogether;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.PlayerGestureHelper;

import androidx.media3.ui.PlayerView;

import com.video.app.utils.JniBridge;

public class WatchTogetherPassThroughFrame extends FrameLayout {
    /**
     * Null until `bind` runs; the touch guard checks both this and `interceptor` before either is
     * used.
     */
    public PlayerView playerView;
    public PlayerGestureHelper interceptor;
    public boolean portraitFullScreen;

    public WatchTogetherPassThroughFrame(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The guard involves four inputs: the portrait full-screen flag, non-null `playerView` and
        // `interceptor`, and whether the controller is fully visible.
        if (JniBridge.ji(portraitFullScreen ? 1 : 0, -349260576, 179781027, 335559582) == 0 && JniBridge.jo(playerView, -2544191, 1121936387, 1218444063) != null && JniBridge.jo(interceptor, 1964246244, 23363793, -2115422488) != null && JniBridge.ji(playerView.isControllerFullyVisible() ? 1 : 0, 774528842, 1924470175, -1459161080) != 0) {
            // Map the touch into the player view's coordinates before offering it to the interceptor
            MotionEvent mapped = MotionEvent.obtain(event);
            int[] location = new int[2];
            playerView.getLocationOnScreen(location);
            // Raw screen coordinates minus the view's screen origin give view-local ones, e.g. raw
            // (500, 800) with the view at (0, 200) becomes (500, 600).
            mapped.setLocation(event.getRawX() - (float) location[0], event.getRawY() - (float) location[1]);
            try {
                if (JniBridge.ji(interceptor.offerTouch(mapped) ? 1 : 0, 1202683055, 214720579, -1090867663) != 0) {
                    return true;
                }
            } finally {
                // The copy from `obtain` is released even when `offerTouch` throws or the method
                // returns early.
                mapped.recycle();
            }
        }
        // Touches the helper does not take are passed on unchanged, in this frame's own
        // coordinates.
        return super.dispatchTouchEvent(event);
    }

    public void bind(PlayerView boundPlayerView, PlayerGestureHelper boundInterceptor) {
        this.playerView = boundPlayerView;
        this.interceptor = boundInterceptor;
    }

    public void setPortraitFullScreen(boolean enabled) {
        this.portraitFullScreen = enabled;
    }

    public WatchTogetherPassThroughFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatchTogetherPassThroughFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
