/*
 * Wraps another zw1 edge and shifts the position it is drawn at by a fixed offset, forwarding
 * every other value unchanged.
 */
package android;

import com.google.android.material.shape.ShapePath;

public final class OffsetEdge extends zw1 {
    public final zw1 delegate;
    public final float offset;

    public OffsetEdge(zw1 delegate, float offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public boolean qx() {
        return this.delegate.qx();
    }

    @Override
    public void du(float length, float position, float interpolation, ShapePath shapePath) {
        // Position 10 with offset 3 reaches the delegate as 7; length, interpolation and the path
        // pass through unchanged.
        this.delegate.du(length, position - this.offset, interpolation, shapePath);
    }
}
