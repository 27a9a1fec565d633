/*
 * Converts long values between kotlin DurationUnit values by delegating to each unit's
 * java.util.concurrent.TimeUnit; convertDurationUnit and convertBetweenUnits compute the same
 * result.
 */
package android;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

public abstract class DurationUnits {

    public static final long convertDurationUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        // getClass() serves only to throw NullPointerException for a null unit.
        sourceUnit.getClass();
        targetUnit.getClass();
        // TimeUnit.convert truncates toward zero and saturates at the long limits; for example,
        // 1500 milliseconds to seconds gives 1.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static TimeUnit toTimeUnit(DurationUnit durationUnit) {
        durationUnit.getClass();
        return durationUnit.getTimeUnit$kotlin_stdlib();
    }

    public static final long convertBetweenUnits(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        sourceUnit.getClass();
        targetUnit.getClass();
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }
}
