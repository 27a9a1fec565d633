/*
 * Supplies the animators to run when a view appears in, or disappears from, a parent ViewGroup.
 */
package android;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public interface VisibilityAnimatorProvider {
    Animator createAppearAnimator(ViewGroup viewGroup, View view);

    Animator createDisappearAnimator(ViewGroup viewGroup, View view);
}
