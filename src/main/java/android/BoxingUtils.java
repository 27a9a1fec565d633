/*
 * Static helpers that wrap primitive boolean, float, int and long values in their boxed types.
 */
package android;

public abstract class BoxingUtils {
    /**
     * Autoboxing goes through Boolean.valueOf, so the result is always the shared TRUE or FALSE
     * instance.
     */
    public static final Boolean boxBoolean(boolean $this$boxBoolean) {
        return $this$boxBoolean;
    }

    public static final Float boxFloat(float $this$boxFloat) {
        // Allocates a new wrapper on each call.
        return new Float($this$boxFloat);
    }

    public static final Integer boxInt(int $this$boxInt) {
        return new Integer($this$boxInt);
    }

    public static final Long boxLong(long $this$boxLong) {
        return new Long($this$boxLong);
    }
}
