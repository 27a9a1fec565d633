/*
 * Collects static helpers that clamp numbers and Comparables to bounds, build Kotlin int and long
 * ranges and progressions, and pick a random int from a range. Clamping with explicit bounds
 * throws IllegalArgumentException when minimum exceeds maximum. Clamping to a ClosedRange sends
 * floating-point ranges to the overload that uses the range's own lessThanOrEquals, and reports
 * empty ranges through ErrorThrower. The progression helpers rebuild through fromClosedRange, so
 * first, last and step stay consistent.
 */
package android;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;

public abstract class RangeCoercions {
    public static double coerceDouble(double value, double minimum, double maximum) {
        // Written as !(minimum > maximum), so a NaN bound skips the throw. Comparisons against NaN
        // are false, so a NaN bound never clamps and a NaN value comes back unchanged. Example:
        // coerceDouble(5.0, 0.0, 3.0) returns 3.0.
        if (!(minimum > maximum)) {
            if (value < minimum) {
                return minimum;
            }
            return value > maximum ? maximum : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");

    }

    /**
     * Example: coerceLong(-7, 0, 10) returns 0. Equal bounds pin every value to that one number.
     */
    public static long coerceLong(long value, long minimum, long maximum) {
        if (minimum <= maximum) {
            if (value < minimum) {
                return minimum;
            }
            return value > maximum ? maximum : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");

    }

    /**
     * A ClosedFloatingPointRange orders values through its own two-argument contains check, so it is sent
     * to that overload instead of compareTo.
     */
    public static Comparable coerceComparableInRange(Comparable comparable, ClosedRange emptiable) {
        if (emptiable instanceof ClosedFloatingPointRange)
            return coerceComparableInRange(comparable, (ClosedFloatingPointRange) emptiable);
        // An empty range has no value to clamp to, so it goes to the error report instead.
        if (!emptiable.isEmpty()) {
            if (comparable.compareTo(emptiable.getStart()) < 0) {
                return (Comparable) emptiable.getStart();
            }
            return (comparable.compareTo(emptiable.getEndInclusive()) > 0) ? (Comparable) emptiable.getEndInclusive() : comparable;
        }
        ErrorThrower.throwWithMessage("Cannot coerce value to an empty range: ", emptiable, 46);
        // Reached only if ErrorThrower returns without throwing.
        return null;
    }

    public static long coerceLongInRange(long x, ClosedRange range) {
        // A floating-point range compares the boxed Long by the range's own ordering, and the
        // result is converted back with longValue.
        if (range instanceof ClosedFloatingPointRange)
            return ((Number) coerceComparableInRange(Long.valueOf(x), (ClosedFloatingPointRange) range)).longValue();
        if (!range.isEmpty()) {
            // Bounds are unboxed through Number.longValue, so a range whose ends are any Number
            // subtype still works here.
            if (x < ((Number) range.getStart()).longValue())
                return ((Number) range.getStart()).longValue();
            return (x > ((Number) range.getEndInclusive()).longValue()) ? ((Number) range.getEndInclusive()).longValue() : x;
        }
        ErrorThrower.throwWithMessage("Cannot coerce value to an empty range: ", range, 46);
        return 0L;
    }

    public static int coerceInt(int value, int minimum, int maximum) {
        if (minimum <= maximum) {
            if (value < minimum) {
                return minimum;
            }
            return value > maximum ? maximum : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");

    }

    public static double atLeastDouble(double value, double minimumValue) {
        return (value < minimumValue) ? minimumValue : value;
    }

    public static long atMostLong(long value, long maximumValue) {
        return (value > maximumValue) ? maximumValue : value;
    }

    public static LongRange longRangeUntil(int start, long end) {
        // end is exclusive, so the range stops at end - 1. Example: start 2, end 5 gives 2..4. An
        // end at Long.MIN_VALUE has nothing below it, so it yields the empty range instead of
        // wrapping around.
        return (end <= Long.MIN_VALUE) ? LongRange.Companion.getEMPTY() : new LongRange(start, end - 1L);
    }

    public static IntProgression reverseProgression(IntProgression progression) {
        // Swaps first and last and negates the step, so 1..7 step 2 (1, 3, 5, 7) becomes 7, 5, 3,
        // 1 with step -2.
        return IntProgression.Companion.fromClosedRange(progression.getLast(), progression.getFirst(), -progression.getStep());
    }

    public static int atLeastInt(int value, int minimumValue) {
        return (value < minimumValue) ? minimumValue : value;
    }

    public static Comparable coerceComparableInRange(Comparable comparable, ClosedFloatingPointRange comparableRange) {
        if (!comparableRange.isEmpty()) {
            // A value counts as below start only when it is ≤ start and start is not ≤ it, that
            // is, strictly less by the range's ordering. A value equal to start is kept.
            if (comparableRange.lessThanOrEquals(comparable, comparableRange.getStart()) && !comparableRange.lessThanOrEquals(comparableRange.getStart(), comparable))
                return (Comparable) comparableRange.getStart();
            // Mirror test at the top: with range 0.0..1.0, the value 1.5 returns 1.0, while 1.0
            // itself is returned unchanged.
            return (comparableRange.lessThanOrEquals(comparableRange.getEndInclusive(), comparable) && !comparableRange.lessThanOrEquals(comparable, comparableRange.getEndInclusive())) ? (Comparable) comparableRange.getEndInclusive() : comparable;
        }
        ErrorThrower.throwWithMessage("Cannot coerce value to an empty range: ", comparableRange, 46);
        return null;
    }

    public static Comparable coerceComparable(Comparable value, Comparable minimum, Comparable maximum) {
        // A null bound means no limit on that side, and the inverted-bounds check runs only when
        // both bounds are given. Example: coerceComparable(5, null, 3) returns 3.
        if (minimum != null && maximum != null) {
            if (minimum.compareTo(maximum) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
            }
            if (value.compareTo(minimum) < 0)
                return minimum;
            return (value.compareTo(maximum) > 0) ? maximum : value;
        }
        if (minimum != null && value.compareTo(minimum) < 0)
            return minimum;
        if (maximum != null && value.compareTo(maximum) > 0)
            return maximum;
        return value;
    }

    public static IntProgression intProgressionDownTo(int start, int end) {
        // Counts down by one from start to end inclusive, so (5, 2) gives 5, 4, 3, 2 and (2, 5)
        // gives an empty progression.
        return IntProgression.Companion.fromClosedRange(start, end, -1);
    }

    public static long atLeastLong(long value, long minimumValue) {
        return (value < minimumValue) ? minimumValue : value;
    }

    public static float atLeastFloat(float value, float minimumValue) {
        return (value < minimumValue) ? minimumValue : value;
    }

    public static IntRange intRangeUntil(int start, int end) {
        // Same exclusive-end rule as longRangeUntil: intRangeUntil(0, 3) gives 0..2, and an end at
        // Integer.MIN_VALUE gives the empty range.
        return (end <= Integer.MIN_VALUE) ? IntRange.Companion.getEMPTY() : new IntRange(start, end - 1);
    }

    public static LongProgression stepLongProgression(LongProgression progression, long step) {
        // The new step must be positive, and its sign is taken from the original progression.
        // Example: 10 downTo 1 with step 3 gives 10, 7, 4, 1.
        RangeChecks.checkStepIsPositive(step > 0L, step);
        return LongProgression.Companion.fromClosedRange(progression.getFirst(), progression.getLast(), progression.getStep() <= 0L ? -step : step);
    }

    public static Comparable maxComparable(Comparable value, Comparable other) {
        // When the two compare equal, value is returned, so ties keep the first argument.
        return (value.compareTo(other) < 0) ? other : value;
    }

    public static int coerceIntInRange(int value, ClosedRange range) {
        if (range instanceof ClosedFloatingPointRange)
            return ((Number) coerceComparableInRange(Integer.valueOf(value), (ClosedFloatingPointRange) range)).intValue();
        if (!range.isEmpty()) {
            if (value < ((Number) range.getStart()).intValue())
                return ((Number) range.getStart()).intValue();
            return (value > ((Number) range.getEndInclusive()).intValue()) ? ((Number) range.getEndInclusive()).intValue() : value;
        }
        ErrorThrower.throwWithMessage("Cannot coerce value to an empty range: ", range, 46);
        return 0;
    }

    public static float atMostFloat(float value, float maximumValue) {
        return (value > maximumValue) ? maximumValue : value;
    }

    public static int atMostInt(int value, int maximumValue) {
        return (value > maximumValue) ? maximumValue : value;
    }

    public static IntProgression stepIntProgression(IntProgression progression, int step) {
        // Same sign rule as stepLongProgression: 1..9 with step 4 gives 1, 5, 9.
        RangeChecks.checkStepIsPositive(step > 0, step);
        return IntProgression.Companion.fromClosedRange(progression.getFirst(), progression.getLast(), progression.getStep() <= 0 ? -step : step);
    }

    public static float coerceFloat(float f, float minimum, float maximum) {
        // Same NaN-tolerant bounds test as coerceDouble.
        if (!(minimum > maximum)) {
            if (f < minimum) {
                return minimum;
            }
            return f > maximum ? maximum : f;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");

    }

    public static int randomIntInRange(IntRange range, Random random) {
        try {
            // An IllegalArgumentException from nextInt, as raised for an empty range, is caught
            // here. Its message goes to IterationErrors.report, and 0 is returned if report
            // returns.
            return RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException illegalArgumentException) {
            IterationErrors.report(illegalArgumentException.getMessage());
            return 0;
        }
    }
}
