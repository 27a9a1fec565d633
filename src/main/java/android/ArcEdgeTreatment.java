/*
 * Overrides a corner hook to restart a ShapePath at the scaled corner size and draw one straight
 * line at the given angle.
 */
package android;

import com.google.android.material.shape.ShapePath;

public class ArcEdgeTreatment extends ShapeCornerUpdater {
    public float angleOffset = -1f;

    @Override
    public void applyCornerSize(ShapePath shapePath, float angle, float interpolation, float radius) {
        float cornerSize = radius * interpolation;
        shapePath.reset(
                0,
                cornerSize,
                180,
                180 - angle);

        // Since sin(90 - angle) equals cos(angle), the end point lies cornerSize from the origin;
        // with angle 90 it is (cornerSize, 0).
        float orthogonalAngle = 90F - angle;
        shapePath.lineTo( 
                (float)((double)cornerSize * Math.sin(Math.toRadians(angle))),
                (float)((double)cornerSize * Math.sin(Math.toRadians(orthogonalAngle)))
        );
    }

}
