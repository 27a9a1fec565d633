/*
 * Holds six immutable float bounds: four outer edges plus an inner left and an inner bottom value,
 * all set in the constructor.
 */
package android;

class BoundsF {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float innerLeft;
    public final float innerBottom;

    public BoundsF(float l, float t, float r, float b, float innerLeft, float innerBottom) {
        this.left = l;
        this.top = t;
        this.right = r;
        this.bottom = b;
        this.innerLeft = innerLeft;
        this.innerBottom = innerBottom;
    }
}
