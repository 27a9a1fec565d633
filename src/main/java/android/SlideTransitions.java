package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Slides a view in or out along slideEdge by distance pixels. The view always ends with its
 * translation back at the starting value.
 */
public final class SlideTransitions implements VisibilityTransition {
    public int distance;
    public int slideEdge;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SlideDirection {
    }

    @Override
    public Animator createAppearAnimator(ViewGroup sceneRoot, View view) {
        return createSlideInAnimator(sceneRoot, view, this.slideEdge, getDistance(view.getContext()));
    }

    @Override
    public Animator createDisappearAnimator(ViewGroup sceneRoot, View view) {
        return createSlideOutAnimator(sceneRoot, view, this.slideEdge, getDistance(view.getContext()));
    }

    /**
     * A distance of -1 means use the material shared-axis slide distance resource. Any other
     * value, including 0, is used as is.
     */
    public final int getDistance(Context context) {
        int i = this.distance;
        return i != -1 ? i : context.getResources().getDimensionPixelSize(com.google.android.material.R.dimen.mtrl_transition_shared_axis_slide_distance);
    }

    /**
     * Appear motion: starts distance pixels away and animates back to the current translation.
     * With translationX 0 and distance 30, edge 3 runs 30 to 0 and edge 5 runs -30 to 0.
     */
    public static Animator createSlideInAnimator(View sceneRoot, final View view, int slideEdge, int distance) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        switch (slideEdge) {
            case 3:
                return createTranslationXAnimator(view, distance + translationX, translationX, translationX);
            case 5:
                return createTranslationXAnimator(view, translationX - distance, translationX, translationX);
            case 48:
                return createTranslationYAnimator(view, translationY - distance, translationY, translationY);
            case 80:
                return createTranslationYAnimator(view, distance + translationY, translationY, translationY);
            // Edge 8388611 moves like 3 in right-to-left layouts and like 5 otherwise; 8388613
            // does the reverse. The layout direction is read from sceneRoot, not from the view.
            case 8388611:
                if (isRtl(sceneRoot)) {
                    return createTranslationXAnimator(view, distance + translationX, translationX, translationX);
                }
                return createTranslationXAnimator(view, translationX - distance, translationX, translationX);
            case 8388613:
                if (isRtl(sceneRoot)) {
                    return createTranslationXAnimator(view, translationX - distance, translationX, translationX);
                }
                return createTranslationXAnimator(view, translationX + distance, translationX, translationX);
            default:
                ArgumentErrors3.throwIllegalArgument("Invalid slide direction: ", slideEdge);
                return null;
        }
    }

    /**
     * Disappear motion: starts at the current translation and moves distance pixels away. Edge 3
     * with distance 30 runs 0 to -30.
     */
    public static Animator createSlideOutAnimator(View sceneRoot, final View view, int slideEdge, int distance) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        switch (slideEdge) {
            case 3:
                return createTranslationXAnimator(view, translationX, translationX - distance, translationX);
            case 5:
                return createTranslationXAnimator(view, translationX, distance + translationX, translationX);
            case 48:
                return createTranslationYAnimator(view, translationY, distance + translationY, translationY);
            case 80:
                return createTranslationYAnimator(view, translationY, translationY - distance, translationY);
            case 8388611:
                if (isRtl(sceneRoot)) {
                    return createTranslationXAnimator(view, translationX, translationX - distance, translationX);
                }
                return createTranslationXAnimator(view, translationX, translationX + distance, translationX);
            case 8388613:
                if (isRtl(sceneRoot)) {
                    return createTranslationXAnimator(view, translationX, translationX + distance, translationX);
                }
                return createTranslationXAnimator(view, translationX, translationX - distance, translationX);
            default:
                ArgumentErrors3.throwIllegalArgument("Invalid slide direction: ", slideEdge);
                return null;
        }
    }

    /**
     * onAnimationEnd also fires after cancel, so the view is always put back at finalX. A finished
     * disappear animation therefore leaves the view unshifted for reuse.
     */
    public static Animator createTranslationXAnimator(final View view, float fromX, float toX, final float finalX) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, toX));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationX(finalX);
            }
        });
        return animator;
    }

    public static Animator createTranslationYAnimator(final View view, float fromY, float toY, final float finalY) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(finalY);
            }
        });
        return animator;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == 1;
    }
}
