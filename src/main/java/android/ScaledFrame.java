/*
 * Holds a frame index with its horizontal and vertical scale factors as immutable public fields.
 */
package android;

public class ScaledFrame {
    public final int frameIndex;
    public final float scaleX;
    public final float scaleY;

    public ScaledFrame(int frameIndex, float scaleX, float scaleY) {
        this.frameIndex = frameIndex;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
