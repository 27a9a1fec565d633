/*
 * Builds fade animators for a view appearing or disappearing. Each one drives a ValueAnimator from
 * 0 to 1 and turns that progress into an alpha through InterpolationUtil.lerp. Appear fades from 0
 * up to the view's current alpha and passes targetAlpha as the end fraction. Disappear fades from
 * the current alpha down to 0 over fractions 0 to 1. Both set a fixed alpha once the animation
 * ends.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeTransition implements TransitionAnimator {
  /**
   * Passed as the end fraction of the appear fade; it is 0 unless assigned.
   */
  public float targetAlpha;

  @Override
  public Animator createAppearAnimator(ViewGroup sceneRoot, View view) {
    // A view already at alpha 0 would fade to nothing, so 0 becomes 1; an alpha of 0.5 stays 0.5.
    float initialAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();

    return createFadeAnimator(view, 0.0f, initialAlpha, 0.0f, targetAlpha, initialAlpha);
  }

  @Override
  public Animator createDisappearAnimator(ViewGroup sceneRoot, View view) {
    float initialAlpha = view.getAlpha() == 0.0f ? 1.0f : view.getAlpha();

    // The final alpha is initialAlpha, so once the fade ends the view is set back to its starting
    // opacity rather than left at 0.
    return createFadeAnimator(view, initialAlpha, 0.0f, 0.0f, 1.0f, initialAlpha);
  }

  public static Animator createFadeAnimator(
          final View view,
          final float startAlpha,
          final float endAlpha,
          final float startFraction,
          final float endFraction,
          final float finalAlpha) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.addUpdateListener(
            new ValueAnimator.AnimatorUpdateListener() {
              @Override
              public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                float alpha =
                        InterpolationUtil.lerp(
                                startAlpha, endAlpha, startFraction, endFraction, progress);
                view.setAlpha(alpha);
              }
            });
    animator.addListener(
            new AnimatorListenerAdapter() {
              // Android also calls onAnimationEnd after a cancel, so a cancelled fade still ends
              // at finalAlpha.
              @Override
              public void onAnimationEnd(Animator animation) {
                // Set the view's alpha to the expected final value.
                view.setAlpha(finalAlpha);
              }
            });
    return animator;
  }
}
