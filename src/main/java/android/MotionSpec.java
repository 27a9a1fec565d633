package android;

public final class MotionSpec extends MotionSpecBase<MotionTokens> {

  public static final int durationLong1 = com.google.android.material.R.attr.motionDurationLong1;
    public static final int easingEmphasized = com.google.android.material.R.attr.motionEasingEmphasizedInterpolator;

    /**
     * Both showing and hiding use the same emphasized easing and long duration. The values are
     * attribute ids, not resolved values.
     */
    @Override
    public int getEasing(boolean visible) {
    return easingEmphasized;
  }

  @Override
  public int getDuration(boolean visible) {
    return durationLong1;
  }
}
