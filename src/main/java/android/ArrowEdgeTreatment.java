/*
 * Draws an edge as a single right-angled point at the given center, sized from the constructor
 * radius and ignoring edge length and fraction.
 */
package android;

import com.google.android.material.shape.ShapePath;

public final class ArrowEdgeTreatment extends ShapeEdge {
    public final float radius;

    public ArrowEdgeTreatment(float f) {
        // The path is built from this value, slightly below what was passed in, not from the
        // argument itself.
        this.radius = f - 0.001f;
    }

    @Override
    public void getEdgePath(float length, float center, float fraction, ShapePath shapePath) {
        float halfSide = (float) ((this.radius * Math.sqrt(2.0d)) / 2.0d);
        // Since r² − (r√2/2)² = r²/2, rise always equals halfSide, so both legs slope at 45°;
        // radius 10 gives about 7.07 for each.
        float rise = (float) Math.sqrt(Math.pow(this.radius, 2.0d) - Math.pow(halfSide, 2.0d));
        // The apex sits at −r(√2 − 1), about −4.14 for radius 10, so the ends lie near 2.93.
        shapePath.reset(center - halfSide, ((float) (-((this.radius * Math.sqrt(2.0d)) - this.radius))) + rise);
        shapePath.lineTo(center, (float) (-((this.radius * Math.sqrt(2.0d)) - this.radius)));
        shapePath.lineTo(center + halfSide, ((float) (-((this.radius * Math.sqrt(2.0d)) - this.radius))) + rise);
    }

    @Override
    public boolean isEdgeTreatment() {
        return true;
    }
}
