/*
 * Produces scale animators for views entering and leaving a container; only scale is animated.
 * Each scale field is a multiplier on the view's current scale. reverse swaps the roles of the
 * enter and exit ranges, and setting exitEnabled to false gives no disappear animator.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

public final class ScaleFadeTransition implements TransitionAnimator {
    public float enterStartScale;
    public float enterEndScale;
    public float exitStartScale;
    public float exitEndScale;
    public boolean reverse;
    public boolean exitEnabled;


    /**
     * Animates from base times fromScale to base times toScale; for example, a base of 2 with 0.5
     * to 1 runs from 1 to 2.
     */
    public static Animator createScaleAnimator(final View view, float fromScale, float toScale) {
        float baseX = view.getScaleX();
        float baseY = view.getScaleY();

        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, baseX * fromScale, baseX * toScale),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, baseY * fromScale, baseY * toScale));

        // Restoring the base scale at the end keeps a reused view from staying at its last
        // animated scale.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(baseX);
                view.setScaleY(baseY);
            }
        });

        return animator;
    }

    @Override
    public Animator createAppearAnimator(ViewGroup container, View view) {
        if (reverse) {
            return createScaleAnimator(view, exitStartScale, exitEndScale);
        }
        return createScaleAnimator(view, enterStartScale, enterEndScale);
    }

    @Override
    public Animator createDisappearAnimator(ViewGroup container, View view) {
        if (!exitEnabled) {
            return null;
        }
        if (reverse) {
            // When reversed, the disappear animation plays the enter range backward.
            return createScaleAnimator(view, enterEndScale, enterStartScale);
        }
        return createScaleAnimator(view, exitEndScale, exitStartScale);
    }
}
