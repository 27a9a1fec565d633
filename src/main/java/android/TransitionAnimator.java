package android;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies animators for a view entering or leaving its parent.
 */
public interface TransitionAnimator {
    Animator createAppearAnimator(ViewGroup viewGroup, View view);

    Animator createDisappearAnimator(ViewGroup viewGroup, View view);
}
