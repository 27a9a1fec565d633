/*
 * Four shared FadeEvaluator instances turn a transition fraction into a pair of alpha values
 * between 0 and 255. forFadeMode picks one of them from a mode code and the entering flag.
 */
package android;

class FadeModes {
   public static final FadeEvaluator FADE_IN = new FadeEvaluator() {
      @Override
      public FadeResult evaluate(float fraction, float startFraction, float endFraction, float threshold) {
         return FadeResult.startOnTop(255, InterpolationUtil.lerp(0, 255, startFraction, endFraction, fraction));
      }
   };
   public static final FadeEvaluator FADE_IN_OUT = new FadeEvaluator() {
      @Override
      public FadeResult evaluate(float fraction, float startFraction, float endFraction, float threshold) {
         // Splits the range at the threshold share of its length. With start 0.2, end 1.0 and
         // threshold 0.3 the split is 0.44, so the first alpha goes from 255 to 0 over 0.2–0.44
         // and the second from 0 to 255 over 0.44–1.0.
         float thresholdFraction = (endFraction - startFraction) * threshold + startFraction;
         return FadeResult.endOnTop(InterpolationUtil.lerp(255, 0, startFraction, thresholdFraction, fraction), InterpolationUtil.lerp(0, 255, thresholdFraction, endFraction, fraction));
      }
   };
   public static final FadeEvaluator FADE_OUT = new FadeEvaluator() {
      @Override
      public FadeResult evaluate(float fraction, float startFraction, float endFraction, float threshold) {
         return FadeResult.endOnTop(InterpolationUtil.lerp(255, 0, startFraction, endFraction, fraction), 255);
      }
   };
   public static final FadeEvaluator FADE_THROUGH = new FadeEvaluator() {
      @Override
      public FadeResult evaluate(float fraction, float startFraction, float endFraction, float threshold) {
         return FadeResult.endOnTop(InterpolationUtil.lerp(255, 0, startFraction, endFraction, fraction), InterpolationUtil.lerp(0, 255, startFraction, endFraction, fraction));
      }
   };

   /**
    * Mode 0 gives FADE_IN when entering and FADE_OUT otherwise, and mode 1 the reverse. Modes 2
    * and 3 ignore the direction. Any other code goes to ArgumentErrors3.throwIllegalArgument.
    */
   public static FadeEvaluator forFadeMode(int fadeMode, boolean entering) {
      switch(fadeMode) {
      case 0:
         if (entering) {
            return FADE_IN;
         }

         return FADE_OUT;
      case 1:
         if (entering) {
            return FADE_OUT;
         }

         return FADE_IN;
      case 2:
         return FADE_THROUGH;
      case 3:
         return FADE_IN_OUT;
      default:
         ArgumentErrors3.throwIllegalArgument("Invalid fade mode: ", fadeMode);
         return null;
      }
   }
}
