/*
 * Listener that, when the observed animation ends, sets targetView to GONE and then starts the
 * second animator; both fields must be assigned first.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnEndListener extends AnimatorListenerAdapter {
    public Animator animator;
    public View targetView;

    @Override
    public void onAnimationEnd(Animator animation) {
        targetView.setVisibility(View.GONE);
        animator.start();
    }
}
