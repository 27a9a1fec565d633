/*
 * Paints soft shadows for shape corners and edges from three shades of one base colour. Corners
 * use a radial gradient on a pie-shaped arc, and edges use a vertical linear gradient on a
 * rectangle. Each is drawn under the given Matrix between canvas save and restore. The colour and
 * position arrays are static and rewritten before each gradient, and drawEdge and the outward
 * corner case change the RectF the caller passes in.
 */
package android;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
   public static final int[] linearColors = new int[3];
   public static final float[] linearPositions = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] radialColors = new int[4];
   public static final float[] radialPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public int alphaEdge;
   public int alphaLow;
   /**
    * Despite their names, alphaMid is the darkest shade (alpha 68), alphaLow is lighter (20) and
    * alphaEdge is fully transparent, all in the base RGB.
    */
   public int alphaMid;
   public final Paint clearPaint;
   public final Paint cornerPaint;
   public final Path cornerPath;
   public final Paint edgePaint;
   public final Paint shadowPaint;

   public ShadowRenderer() {
      this(-16777216);
   }

   public ShadowRenderer(int color) {
      this.cornerPath = new Path();
      this.clearPaint = new Paint();
      this.shadowPaint = new Paint();
      this.setBaseColor(color);
      this.clearPaint.setColor(0);
      // Flag 4 is Paint.DITHER_FLAG; edgePaint copies this paint, so it also dithers and fills.
      this.cornerPaint = new Paint(4);
      this.cornerPaint.setStyle(Paint.Style.FILL);
      this.edgePaint = new Paint(this.cornerPaint);
   }

   public void drawCorner(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float startAngle, float sweepAngle, float[] cornerPosition) {
      float angle = startAngle;
      if (sweepAngle > 0.0F) {
         angle = startAngle + sweepAngle;
         // Makes the sweep negative so that drawCornerShadow takes its inside branch. For example,
         // start 180 with sweep 90 becomes start 270 with sweep −90, the same arc traced
         // backwards. A sweep of 0 is left unchanged.
         sweepAngle = -sweepAngle;
      }

      this.drawCornerShadow(canvas, matrix, bounds, elevation, angle, sweepAngle);
      Path path = this.cornerPath;
      path.rewind();
      path.moveTo(cornerPosition[0], cornerPosition[1]);
      path.arcTo(bounds, angle, sweepAngle);
      path.close();
      canvas.save();
      canvas.concat(matrix);
      canvas.scale(1.0F, bounds.height() / bounds.width());
      canvas.drawPath(path, this.clearPaint);
      canvas.drawPath(path, this.shadowPaint);
      canvas.restore();
   }

   public void drawCornerShadow(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float startAngle, float sweepAngle) {
      boolean drawInside;
      if (sweepAngle < 0.0F) {
         drawInside = true;
      } else {
         drawInside = false;
      }

      Path path = this.cornerPath;
      float radius;
      int[] colors;
      float[] positions;
      // With a negative sweep, the gradient runs from transparent outward to the darkest shade,
      // within the original bounds. With a zero or positive sweep, the bounds grow by elevation
      // and the shade fades outward, clipped outside the wedge.
      if (drawInside) {
         colors = radialColors;
         colors[0] = 0;
         colors[1] = this.alphaEdge;
         colors[2] = this.alphaLow;
         colors[3] = this.alphaMid;
      } else {
         path.rewind();
         path.moveTo(bounds.centerX(), bounds.centerY());
         path.arcTo(bounds, startAngle, sweepAngle);
         path.close();
         radius = (float)(-elevation);
         // Insetting by a negative amount enlarges the caller's RectF: elevation 5 turns a 40-wide
         // rect into a 50-wide one.
         bounds.inset(radius, radius);
         colors = radialColors;
         colors[0] = 0;
         colors[1] = this.alphaMid;
         colors[2] = this.alphaLow;
         colors[3] = this.alphaEdge;
      }

      radius = bounds.width() / 2.0F;
      if (radius <= 0.0F) {
         return;
      }

      // Puts the second colour where the shadow ring begins. Width 40 gives radius 20, and
      // elevation 5 then gives positions 0, 0.75, 0.875 and 1.
      float startRatio = 1.0F - (float)elevation / radius;
      positions = radialPositions;
      positions[1] = startRatio;
      positions[2] = startRatio + (1.0F - startRatio) / 2.0F;
      RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
      this.cornerPaint.setShader(gradient);
      canvas.save();
      canvas.concat(matrix);
      canvas.scale(1.0F, bounds.height() / bounds.width());
      if (!drawInside) {
         // Excludes the wedge itself, so the shadow paints only outside it.
         canvas.clipPath(path, Region.Op.DIFFERENCE);
         canvas.drawPath(path, this.clearPaint);
      }

      canvas.drawArc(bounds, startAngle, sweepAngle, true, this.cornerPaint);
      canvas.restore();
   }

   public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
      // Net effect is to move the top up by elevation and keep the bottom: top 10, bottom 20 and
      // elevation 4 give top 6, bottom 20.
      bounds.bottom += (float)elevation;
      bounds.offset(0.0F, (float)(-elevation));
      int[] colors = linearColors;
      // Runs from top to bottom, going from transparent to the darkest shade.
      colors[0] = this.alphaEdge;
      colors[1] = this.alphaLow;
      colors[2] = this.alphaMid;
      LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, colors, linearPositions, Shader.TileMode.CLAMP);
      this.edgePaint.setShader(gradient);
      canvas.save();
      canvas.concat(matrix);
      canvas.drawRect(bounds, this.edgePaint);
      canvas.restore();
   }

   public Paint getShadowPaint() {
      return this.shadowPaint;
   }

   public void setBaseColor(int color) {
      this.alphaMid = ColorUtils.setAlphaComponent(color, 68);
      this.alphaLow = ColorUtils.setAlphaComponent(color, 20);
      this.alphaEdge = ColorUtils.setAlphaComponent(color, 0);
      this.shadowPaint.setColor(this.alphaMid);
   }
}
