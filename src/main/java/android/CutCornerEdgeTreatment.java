/*
 * Appends one edge of the given length to a ShapePath, with a bump centred at center whose
 * half-width and height are size times interpolation.
 */
package android;

import com.google.android.material.shape.ShapePath;

public class CutCornerEdgeTreatment extends BaseEdgeTreatment {
   public float size;
   public boolean inside;

   @Override
   public void addEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
      // When inside is set, the path runs as a line, then a quad through y=+size*interpolation,
      // then a line to length. Otherwise two quads peak at y=-size*interpolation. Example: size 8
      // and interpolation 0.5 give a bump spanning center±4.
      if (this.inside) {
         shapePath.lineTo(center - this.size * interpolation, 0.0F);
         shapePath.quadToPoint(center, this.size * interpolation, center + this.size * interpolation, 0.0F);
         shapePath.lineTo(length, 0.0F);
      } else {
         shapePath.quadToPoint(center - this.size * interpolation, 0.0F, center, -this.size * interpolation);
         shapePath.quadToPoint(center + this.size * interpolation, 0.0F, length, 0.0F);
      }
   }
}
