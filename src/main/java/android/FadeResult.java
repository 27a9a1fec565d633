package android;

/**
 * The alphas of the outgoing (start) and incoming (end) content of a fade, and which one is drawn
 * on top.
 */
public final class FadeResult {
    public final int startAlpha;
    public final int endAlpha;
    public final boolean endOnTop;

    private FadeResult(int startAlpha, int endAlpha, boolean endOnTop) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endOnTop = endOnTop;
    }

    public static FadeResult startOnTop(int startAlpha, int endAlpha) {
        return new FadeResult(startAlpha, endAlpha, false);
    }

    public static FadeResult endOnTop(int startAlpha, int endAlpha) {
        return new FadeResult(startAlpha, endAlpha, true);
    }
}
