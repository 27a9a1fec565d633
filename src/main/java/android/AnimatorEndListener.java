/*
 * Clears an AnimatorHolder's animator field once that same animator finishes, so the holder stops
 * pointing at a completed animation.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorEndListener extends AnimatorListenerAdapter {
    public AnimatorHolder holder;

    AnimatorEndListener(AnimatorHolder animatorHolder) {
        this.holder = animatorHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorHolder animatorHolder = this.holder;
        // The identity check keeps a newer animator, stored after this one started, from being
        // cleared.
        if (animatorHolder.animator == animation) {
            animatorHolder.animator = null;
        }
    }
}
