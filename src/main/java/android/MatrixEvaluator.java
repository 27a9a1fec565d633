/*
 * TypeEvaluator that blends two matrices entry by entry. It reuses its arrays and result Matrix,
 * so each returned Matrix is overwritten by the next evaluate call.
 */
package android;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
   public final Matrix resultMatrix = new Matrix();
   public final float[] resultValues = new float[9];
   public final float[] startValues = new float[9];

   @Override
   public Matrix evaluate(float fraction, Matrix startMatrix, Matrix endMatrix) {
      startMatrix.getValues(this.startValues);
      endMatrix.getValues(this.resultValues);

      for(int i = 0; i < 9; ++i) {
         float[] values = this.resultValues;
         // Linear blend in place: start 1, end 3 and fraction 0.25 give 1 + (3 − 1) × 0.25 = 1.5.
         values[i] = this.startValues[i] + (values[i] - this.startValues[i]) * fraction;
      }

      this.resultMatrix.setValues(this.resultValues);
      return this.resultMatrix;
   }
}
