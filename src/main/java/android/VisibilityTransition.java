package android;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the animators that show and hide a view in a scene (SlideTransitions slides it).
 */
public interface VisibilityTransition {
    Animator createAppearAnimator(ViewGroup sceneRoot, View view);

    Animator createDisappearAnimator(ViewGroup sceneRoot, View view);
}
