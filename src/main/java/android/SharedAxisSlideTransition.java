/*
 * Builds slide animators for views that appear or disappear, moving each along X or Y by a pixel
 * distance chosen from a gravity value. createAppearAnimator and createDisappearAnimator pass the
 * scene root, which is used only to resolve START and END through its layout direction, plus the
 * instance fields gravity and distance, to the static entry or exit builders. Entry animations
 * start offset and travel back to the view's current translation; exit animations start there and
 * travel away. Both listeners reset the translation to its starting value when the animation ends.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * distance and gravity are public and mutable; they are read each time an animator is requested,
 * so changes affect only animators created afterwards.
 */
public final class SharedAxisSlideTransition implements VisibilityAnimatorProvider{
    /** Constant for the direction param. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SlideDirection {}


    /**
     * A value of -1 makes getSlideDistance fall back to the Material slide-distance dimension; the
     * field default of 0 is used as-is and produces no movement.
     */
    public int distance;
    /**
     * Compared by exact equality against LEFT, RIGHT, START, END, TOP and BOTTOM; the default 0,
     * or combined values such as LEFT | TOP, reach the invalid-direction branch.
     */
    @SlideDirection
    public int gravity;


    /**
     * Creates the incoming View portion of the slide animation.
     *
     * @param startTransitionSource View whose layout direction decides how START and END are resolved.
     * @param transitionTarget The view to apply the slide transition on.
     */
    public static Animator createSlideEntryAnimation(View startTransitionSource, View transitionTarget,
                                               int gravity, int slideDistance) {

        // Both current translations are captured first, so the slide is relative to where the view
        // already sits.
        final float initialTranslationX = transitionTarget.getTranslationX();
        final float initialTranslationY = transitionTarget.getTranslationY();

        switch (gravity) {
            case Gravity.LEFT:
                // LEFT enters from the right: with translationX 0 and distance 30, it runs from 30
                // to 0.
                return createTranslationXAnimator(transitionTarget,
                        initialTranslationX + slideDistance,
                        initialTranslationX,
                        initialTranslationX);
            case Gravity.RIGHT:
                // RIGHT is the mirror of LEFT, e.g. from -30 to 0.
                return createTranslationXAnimator(transitionTarget,
                        initialTranslationX - slideDistance ,
                        initialTranslationX,
                        initialTranslationX);
            case Gravity.START:
                float translationXBy;
                // START begins at minus distance in left-to-right layout and plus distance in
                // right-to-left layout, e.g. -30 or +30 from a translation of 0.
                if(isRtl(startTransitionSource)){
                    translationXBy =  initialTranslationX + slideDistance;
                }else{
                    translationXBy =  initialTranslationX - slideDistance;
                }
                return createTranslationXAnimator(
                            transitionTarget,
                            translationXBy,
                            initialTranslationX,
                            initialTranslationX);

            case Gravity.END:
                // END uses the opposite sign from START for each layout direction.
                if(isRtl(startTransitionSource)){
                    translationXBy = initialTranslationX - slideDistance;
                }else{
                    translationXBy = initialTranslationX + slideDistance;
                }
                return createTranslationXAnimator(
                        transitionTarget,
                        translationXBy,
                        initialTranslationX,
                        initialTranslationX);

            case Gravity.TOP:
                // TOP starts distance above and moves down to the initial Y; BOTTOM below starts
                // distance below.
                return createTranslationYAnimator(transitionTarget,
                        initialTranslationY - slideDistance,
                        initialTranslationY,
                        initialTranslationY);

            case Gravity.BOTTOM:
                return createTranslationYAnimator(transitionTarget,
                        initialTranslationY + slideDistance,
                        initialTranslationY,
                        initialTranslationY);

            default:
                // Any other gravity goes to ArgumentChecks.throwIllegalArgument with the value in
                // the message; null is returned only if that call returns.
                ArgumentChecks.throwIllegalArgument("Invalid slide direction: " + gravity);
                return null;
        }
    }

    public static Animator createTranslationXAnimator(
            final View view, float start, float end, final float newTranslationX) {
        // Animates TRANSLATION_X from start to end; onAnimationEnd also runs after a cancel, so
        // the listener still sets newTranslationX when the animation is cut short.
        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, start, end));
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // For entry animators this equals end; for exit animators it snaps the
                        // view back to its pre-animation translation after it has moved away.
                        view.setTranslationX(newTranslationX);
                    }
                });
        return animator;
    }

    public static Animator createTranslationYAnimator(
            final View view, float start, float end, final float newTranslationY) {
        // Y counterpart of createTranslationXAnimator, with the same reset at the end.
        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, start, end));
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setTranslationY(newTranslationY);
                    }
                });
        return animator;
    }

    /**
     * Creates the outgoing View portion of the slide animation.
     *
     * @param startTransitionSource View whose layout direction decides how START and END are resolved.
     * @param transitionTarget The view to apply the slide transition on.
     */
    public static Animator createSlideExitAnimation(View startTransitionSource, View transitionTarget,
                                              int gravity, int slideDistance) {

        final float initialTranslationX = transitionTarget.getTranslationX();
        final float initialTranslationY = transitionTarget.getTranslationY();

        switch (gravity) {
            case Gravity.LEFT:
                // Exit reverses the entry direction for each gravity: with a distance of 30, LEFT
                // moves from 0 to -30, and the listener then restores 0.
                return createTranslationXAnimator(
                                transitionTarget,
                                initialTranslationX,
                                initialTranslationX - slideDistance,
                                initialTranslationX);
            case Gravity.RIGHT:
                return createTranslationXAnimator(
                            transitionTarget,
                            initialTranslationX,
                            initialTranslationX + slideDistance ,
                            initialTranslationX);
            case Gravity.START:
                float translationXBy;
                // START exits to minus distance in right-to-left layout and plus distance
                // otherwise, the reverse of its entry offset.
                if(isRtl(startTransitionSource)){
                    translationXBy =  initialTranslationX - slideDistance;
                }else{
                    translationXBy =  initialTranslationX + slideDistance;
                }
                return createTranslationXAnimator(
                        transitionTarget,
                        initialTranslationX,
                        translationXBy,
                        initialTranslationX);

            case Gravity.END:
                // END exit uses the signs of START's exit, reversed.
                if(isRtl(startTransitionSource)){
                    translationXBy = initialTranslationX + slideDistance;
                }else{
                    translationXBy = initialTranslationX - slideDistance;
                }
                return createTranslationXAnimator(
                        transitionTarget,
                        initialTranslationX,
                        translationXBy,
                        initialTranslationX);

            case Gravity.TOP:
                // TOP exits downward by distance and BOTTOM upward, each reset to the starting Y
                // afterwards.
                return createTranslationYAnimator(
                                transitionTarget,
                                initialTranslationY,
                                initialTranslationY + slideDistance,
                                initialTranslationY);

            case Gravity.BOTTOM:
                return createTranslationYAnimator(
                            transitionTarget,
                            initialTranslationY,
                            initialTranslationY - slideDistance,
                            initialTranslationY);

            default:
                ArgumentChecks.throwIllegalArgument("Invalid slide direction: " + gravity);
                return null;
        }
    }


    public static boolean isRtl(View view) {
        // Only this view's resolved layout direction counts; in the provider methods it is the
        // scene root, not the animated view.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public Animator createAppearAnimator(ViewGroup sceneRoot, View view) {
        // Distance is resolved from the target view's context on each call.
        return createSlideEntryAnimation(sceneRoot, view, gravity, getSlideDistance(view.getContext()));
    }

    public final int getSlideDistance(Context context) {
        // Any value other than -1, including 0 or negatives, is returned unchanged.
        int slideDistance = distance;
        if (slideDistance != -1) {
            return slideDistance;
        }
        // Falls back to the Material library's shared-axis slide distance, converted to whole
        // pixels by getDimensionPixelSize.
        return context
                .getResources()
                .getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_transition_shared_axis_slide_distance);
    }

    @Override
    public Animator createDisappearAnimator(ViewGroup sceneRoot, View view) {
        return createSlideExitAnimation(sceneRoot, view, gravity, getSlideDistance(view.getContext()));
    }
}
