package android;

import com.google.android.material.shape.EdgeTreatment;

/**
 * An edge treatment of a material shape that can say whether its path must meet the next edge
 * (ArrowEdgeTreatment answers yes).
 */
public abstract class ShapeEdge extends EdgeTreatment {
    public boolean isEdgeTreatment() {
        return false;
    }
}
