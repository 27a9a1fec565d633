package android;

import kotlin.time.DurationUnit;

public abstract class iw1 extends DurationUnits {

    /**
     * Only milliseconds through days have a factor. Any other unit goes to ErrorUtils.fail.
     */
    public static final long millisMultiplier(DurationUnit dur) {
        switch (dur) {
            case DAYS:
                return 86400000L;
            case HOURS:
                return 3600000L;
            case MINUTES:
                return 60000L;
            case SECONDS:
                return 1000L;
            case MILLISECONDS:
                return 1L;
            default:
                ErrorUtils.fail("Wrong unit for millisMultiplier: ", dur);
                return 0L;
        }
    }

    // Multiplies two values, capping the result at 4611686018427387903.
    public static final long multiplySaturated(long val, long l) {
        if (val == 0L) {
            return 0L;
        }
        if (val == 1L) {
            return LongRanges.capAt(l, 4611686018427387903L);
        }
        if (l == 1L) {
            return LongRanges.capAt(val, 4611686018427387903L);
        }

        // Combined bit length of both operands decides whether the product can overflow.
        int h = (Long.SIZE - Long.numberOfLeadingZeros(Math.abs(val))) + (Long.SIZE - Long.numberOfLeadingZeros(Math.abs(l)));

        // A combined length below 63 bits keeps the product under 2^62, within the cap. For
        // example, 3 and 3600000 total 24 bits.
        if (h < 63) {
            return val * l;
        } else if (h > 63) {
            // The product's magnitude is at least 2^62 here, so it saturates with the product's sign.
            return ((val < 0L) != (l < 0L)) ? -4611686018427387903L : 4611686018427387903L;
        } else {
            // At exactly 63 bits, the product's magnitude lies in [2^61, 2^63), so it fits a long.
            return LongRanges.capAt(val * l, 4611686018427387903L);
        }
    }

    public static final long toMillis(long count, DurationUnit unit) {
        return multiplySaturated(count, millisMultiplier(unit));
    }

}
