/*
 * Abstract type whose static accessors each take an AnimationSpecs. They are typed to return a
 * SpringSpec, an Animatable or a long, in primary and secondary forms.
 */
package android;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.SpringSpec;

public abstract class AnimationSpecs {
   public static final SpringSpec asSpringSpec(AnimationSpecs specs) {
      throw null;
   }

   public static final Animatable asSecondaryAnimatable(AnimationSpecs specs) {
      throw null;
   }

   public static final long asPackedValue(AnimationSpecs specs) {
      throw null;
   }

   public static final SpringSpec asSecondarySpringSpec(AnimationSpecs specs) {
      throw null;
   }

   public static final Animatable asAnimatable(AnimationSpecs specs) {
      throw null;
   }
}
