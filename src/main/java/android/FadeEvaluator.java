package android;

/**
 * Gives the two alphas of a fade at a point of the transition (FadeModes holds one per mode).
 */
public interface FadeEvaluator {
    FadeResult evaluate(float fraction, float startFraction, float endFraction, float threshold);
}
