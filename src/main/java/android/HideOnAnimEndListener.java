/*
 * Sets the wrapped view to GONE when the animation ends; the view field must be set first.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimEndListener extends AnimatorListenerAdapter {

    public ViewWrapper view;

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewWrapper.getView(view).setVisibility(View.GONE);

    }

}
