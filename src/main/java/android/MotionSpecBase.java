package android;

/**
 * A transition's motion: the theme attributes of its easing and duration, for showing or hiding
 * (MotionSpec answers with the emphasized easing and long duration).
 */
public abstract class MotionSpecBase<T> {
    public abstract int getEasing(boolean visible);

    public abstract int getDuration(boolean visible);
}
