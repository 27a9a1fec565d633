/*
 * Builds an android.view.RoundedCorner by passing position, radius and center coordinates straight
 * to its constructor.
 */
package android;

import android.view.RoundedCorner;

public abstract class RoundedCornerFactory {
   public static RoundedCorner create(int position, int radiusPx, int centerX, int centerY) {
      return new RoundedCorner(position, radiusPx, centerX, centerY);
   }
}
