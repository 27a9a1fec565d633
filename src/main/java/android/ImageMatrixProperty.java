/*
 * Animatable Property over an ImageView's image matrix. get copies the current matrix into one
 * reused instance, so each call overwrites what earlier calls returned.
 */
package android;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
   public final Matrix tempMatrix = new Matrix();

   public ImageMatrixProperty() {
      super(Matrix.class, "imageMatrixProperty");
   }

   @Override
   public Matrix get(ImageView view) {
      this.tempMatrix.set(view.getImageMatrix());
      return this.tempMatrix;
   }

   @Override
   public void set(ImageView view, Matrix matrix) {
      view.setImageMatrix(matrix);
   }
}
