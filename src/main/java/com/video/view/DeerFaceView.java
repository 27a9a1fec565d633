/*
 * ImageView that runs an animated drawable only while the view can be seen, and stops it
 * otherwise. Each lifecycle and visibility callback, and each change of image, leads to
 * updateAnimation. That method compares whether the view is attached, shown and window-visible
 * with whether the Animatable is running, then starts or stops it to match. Drawables that are not
 * Animatable are left alone. On detach the animation is stopped before the view leaves its window.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.yq7;
import android.zq7;

import com.video.app.utils.JniBridge;

public class DeerFaceView extends ImageView {

    public DeerFaceView(Context context) {
        super(context);
    }

    public DeerFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeerFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Calling it here starts a drawable that was set while the view was detached, when
        // updateAnimation had left it stopped.
        updateAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the animation directly rather than through updateAnimation, which during this
        // callback still sees the view as attached and would not stop it.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        updateAnimation();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateAnimation();
    }

    public final void updateAnimation() {
        // a non-zero native state hands off to its handler and aborts
        int x2 = JniBridge.x2(-241918903);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        Drawable drawable = getDrawable();
        if (JniBridge.ji(JniBridge.i(drawable, Animatable.class) ? 1 : 0,
                         822629148, 509165719, -624385706) == 0) {
            return;
        }
        // All three must hold: the view is attached, isShown is true up the parent chain, and
        // getWindowVisibility passed through ji gives 0, the value of View.VISIBLE.
        boolean shouldAnimate = JniBridge.ji(isAttachedToWindow() ? 1 : 0, -1453797378, 1607862619, 51868792) != 0
                && JniBridge.ji(isShown() ? 1 : 0, 1415948755, 215638176, -1389986898) != 0
                && JniBridge.ji(getWindowVisibility(), -295020177, -230133343, -373581293) == 0;
        Animatable anim = (Animatable) drawable;
        // Start and stop are each called only when the state has to change, so repeated callbacks
        // do not restart an animation that is already running.
        if (JniBridge.ji(shouldAnimate ? 1 : 0, -195096289, -1311197104, -1340204142) != 0
            && JniBridge.ji(anim.isRunning() ? 1 : 0, 128282739, -1434185218, 1488507728) == 0) {
            anim.start();
        } else if (JniBridge.ji(shouldAnimate ? 1 : 0, -366516320, -91593807, -449530164) == 0
                   && JniBridge.ji(anim.isRunning() ? 1 : 0, -884388158, 1466011519, 1773237088) != 0) {
            anim.stop();
        }
    }

    public final void stopAnimation() {
        Drawable drawable = getDrawable();
        if (JniBridge.ji(JniBridge.i(drawable, Animatable.class) ? 1 : 0,
                         -446320481, 1648435028, 1924996374) != 0) {
            Animatable anim = (Animatable) drawable;
            if (JniBridge.ji(anim.isRunning() ? 1 : 0, 1810936095, -1232974354, 686509612) != 0) {
                anim.stop();
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable oldDrawable = getDrawable();
        // The old animation is stopped only when JniBridge.jac tells it apart from the new
        // drawable; setting the same drawable again leaves it running, and updateAnimation keeps
        // it that way.
        if (JniBridge.ji(JniBridge.i(oldDrawable, Animatable.class) ? 1 : 0,
                         -1223598248, -882942929, -1982352982) != 0
            && !JniBridge.jac(oldDrawable, drawable, 1579657290, 1847595859, -979498556)) {
            ((Animatable) oldDrawable).stop();
        }
        super.setImageDrawable(drawable);
        updateAnimation();
    }

    @Override
    public void setImageResource(int resId) {
        // a non-zero native state hands off to its handler and aborts
        int x = JniBridge.x(-2028477002);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        Drawable oldDrawable = getDrawable();
        // Unlike setImageDrawable, this stops the old animation without comparing it to the new
        // image; if the same animated drawable comes back, updateAnimation starts it again when
        // the view is visible.
        if (JniBridge.ji(JniBridge.i(oldDrawable, Animatable.class) ? 1 : 0,
                         -41559283, 745585836, 611112316) != 0) {
            ((Animatable) oldDrawable).stop();
        }
        super.setImageResource(resId);
        updateAnimation();
    }
}
