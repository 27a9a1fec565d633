package android;

import com.google.android.material.shape.ShapePath;

/**
 * An edge treatment that draws its edge into a ShapePath (CutCornerEdgeTreatment overrides it);
 * the plain edge adds nothing.
 */
public abstract class BaseEdgeTreatment {
    public void addEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
    }
}
