/*
 * Contract for objects whose Material Components ShapeAppearanceModel can be read and replaced.
 */
package android;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceOwner {
   void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);

   ShapeAppearanceModel getShapeAppearanceModel();
}
