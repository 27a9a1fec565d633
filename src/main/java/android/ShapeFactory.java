/*
 * Interface whose methods return qx instances built from a spec, an int array or a radius.
 */
package android;

import com.google.android.material.shape.qx;

public interface ShapeFactory {
  boolean isEmptyShape();

  qx getDefaultShape();

  qx fromShapePath(ShapeSpec shapeSpec);

  qx fromIntArray(int[] cornerRadii);

  qx withRadius(float cornerRadius);

  qx[] toArray();
}
