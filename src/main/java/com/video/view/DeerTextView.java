/*
 * A TextView that starts and stops the animatable drawables among its compound drawables as the
 * view attaches, detaches, changes visibility or gets new drawables. The lifecycle callbacks and
 * setters call updateAnimationState. It builds one flag from isAttachedToWindow, isShown and
 * getWindowVisibility and hands it to updateCompoundDrawables. That method passes every entry of
 * both the absolute and the relative compound drawable arrays to updateAnimations.
 * updateAnimations recurses through LayerDrawable layers and starts or stops Animatable leaves.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import com.video.app.utils.JniBridge;

public class DeerTextView extends TextView {

    public DeerTextView(Context context) {
        super(context);
    }

    public DeerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static and recursive. A drawable that passes the LayerDrawable test is never started itself:
     * the method descends into its layers by index through getDrawable(i) and then returns. A
     * drawable that fails the Animatable test returns without any action.
     */
    public static void updateAnimations(Drawable drawable, boolean shouldBeRunning) {
        if (JniBridge.ji(JniBridge.i(drawable, LayerDrawable.class) ? 1 : 0, 2111704026, -1858551872, 427755207) != 0) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i = 0; !JniBridge.jge(i, layerDrawable.getNumberOfLayers(), -737444287, 1079701880, 1640512996); i++) {
                updateAnimations(layerDrawable.getDrawable(i), shouldBeRunning);
            }
            return;
        }
        if (JniBridge.ji(JniBridge.i(drawable, Animatable.class) ? 1 : 0, -1950579008, 1324937481, 819840276) == 0) {
            return;
        }
        Animatable animatable = (Animatable) drawable;
        // start and stop are each gated by tests on both shouldBeRunning and
        // animatable.isRunning(). A drawable whose state already matches the flag is therefore
        // left untouched, so repeated calls with the same flag do not restart animations.
        if (JniBridge.ji(shouldBeRunning ? 1 : 0, -1355624942, -892614422, -1872710619) != 0
                && JniBridge.ji(animatable.isRunning() ? 1 : 0, 766184537, -2122481453, 1498365527) == 0) {
            animatable.start();
            return;
        }
        if (JniBridge.ji(shouldBeRunning ? 1 : 0, 1465030478, 1904145543, -743059180) == 0
                && JniBridge.ji(animatable.isRunning() ? 1 : 0, 363617301, 1767896108, -1989535004) != 0) {
            animatable.stop();
        }
    }

    public final void updateCompoundDrawables(boolean shouldBeRunning) {
        // Only a result of 0 from JniBridge.x continues into the drawable walk. Every other result
        // calls one of the qx methods and returns without touching any drawable.
        switch (JniBridge.x(1456162454)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // Both getCompoundDrawables and getCompoundDrawablesRelative are walked, so drawables set
        // through either setter below are reached. Each entry of both arrays gets the same flag.
        Drawable[] compoundDrawables = getCompoundDrawables();
        for (int length = compoundDrawables.length, i = 0; !JniBridge.jge(i, length, 102011866, 1783897512, -1713816401); i++) {
            updateAnimations(compoundDrawables[i], shouldBeRunning);
        }
        Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
        for (int i = 0, length = compoundDrawablesRelative.length; !JniBridge.jge(i, length, 575628557, 1876470243, -1207009741); i++) {
            updateAnimations(compoundDrawablesRelative[i], shouldBeRunning);
        }
    }

    // Animations run only while the view is attached, shown and its window is visible.
    public final void updateAnimationState() {
        updateCompoundDrawables(JniBridge.ji(isAttachedToWindow() ? 1 : 0, 34678467, -227340442, 100375416) != 0
                && JniBridge.ji(isShown() ? 1 : 0, -325389039, -933111073, -782066413) != 0
                && JniBridge.ji(getWindowVisibility(), -2145683851, -1956635209, -18687713) == 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputes the animation state after the base class has handled attachment.
        updateAnimationState();
    }

    @Override
    public void onDetachedFromWindow() {
        // Drawables are stopped unconditionally before the base detach runs, whatever the
        // visibility, so nothing keeps animating on a detached view.
        updateCompoundDrawables(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        // Same gate as in updateCompoundDrawables. Only result 0 lets the base visibility handling
        // and the state update run.
        switch (JniBridge.x(-1585806835)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        super.onVisibilityAggregated(isVisible);
        updateAnimationState();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateAnimationState();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Stopping first matters: once super replaces the drawables, the old ones are no longer
        // returned by getCompoundDrawables, so this is the last point where they can be stopped.
        // updateAnimationState then starts the new ones if the view qualifies.
        updateCompoundDrawables(false);
        super.setCompoundDrawables(left, top, right, bottom);
        updateAnimationState();
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        // Same stop, replace and recompute order as setCompoundDrawables, for the relative
        // variant.
        updateCompoundDrawables(false);
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        updateAnimationState();
    }

}
