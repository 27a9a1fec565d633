package android;

/**
 * The kind of motion a MotionSpecBase describes; MotionSpec names it and uses no member of it.
 */
public interface MotionTokens {
}
