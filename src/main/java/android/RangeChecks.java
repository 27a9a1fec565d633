package android;

/**
 * Argument checks for the range helpers (NumberClamp, RangeCoercions).
 */
public final class RangeChecks {

    private RangeChecks() {
    }

    public static void checkRange(int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
    }

    public static void checkStepIsPositive(boolean isPositive, Number step) {
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
    }
}
