package android;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public abstract class Ranges {
    public static ClosedFloatingPointRange range(float from, float to) {
        return RangesKt.rangeTo(from, to);
    }

    /**
     * A null step throws at getClass before isPositive is checked; otherwise it throws through
     * Failures.fail unless isPositive.
     */
    public static final void checkStep(boolean isPositive, Number step) {
        step.getClass();
        if (isPositive) {
            return;
        }
        Failures.fail("Step must be positive, was: ", step, 46);
    }
}
