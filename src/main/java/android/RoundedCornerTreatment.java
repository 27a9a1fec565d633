package android;

import com.google.android.material.shape.ShapePath;

public class RoundedCornerTreatment extends ShapeCornerUpdater {

    public float cornerSize = -1;

    /**
     * Treatment that cuts a round corner shape out of the corners of the MaterialShapeDrawable for
     * the desired size.
     */
    public RoundedCornerTreatment() {
    }

    @Override
    public void applyCornerSize(
            ShapePath shapePath, float angle, float interpolation, float radius) {
        shapePath.reset(
                0,
                radius * interpolation,
                180,
                180 - angle);

        // Scales the diameter by interpolation. For example, radius 8 and interpolation 0.5 give
        // an offset of 8.
        final float offset = (radius * 2 * interpolation);
        shapePath.addArc(0, 0, offset, offset, 180, angle);
    }
}
