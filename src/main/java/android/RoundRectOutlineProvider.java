/*
 * Supplies a view outline shaped as a rounded rectangle that covers the view's full width and
 * height with the stored corner radius, and sets the outline alpha to zero. When the JniBridge.x1
 * result is nonzero, one of four trap classes fires instead and the outline is left unset.
 */
package android;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.video.app.utils.JniBridge;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
   public final float radius;

   public RoundRectOutlineProvider(float radius) {
      this.radius = radius;
   }

   @Override
   public void getOutline(View view, Outline outline) {
      // Abort when the native integrity check reports a problem.
      int guard = JniBridge.x1(563328673);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return;
      }
      outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
      outline.setAlpha(0.0F);
   }
}
