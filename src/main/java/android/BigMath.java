/*
 * Holds natural-log constants and a large BigInteger constant, and divides BigIntegers with a
 * rounding mode the caller chooses, by going through BigDecimal.
 */
package android;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public abstract class BigMath {
    public static final double LN_10 = Math.log(10.0);
    public static final double LN_2 = Math.log(2.0);
    public static final BigInteger LARGE_CONSTANT = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);

    public static BigInteger divideRounded(BigInteger n, BigInteger d, RoundingMode rm) {
        BigDecimal bdN = new BigDecimal(n);
        BigDecimal bdD = new BigDecimal(d);
        // Scale 0 makes the quotient a whole number, so toBigIntegerExact cannot find a fraction
        // to reject. For example, 7 / 2 gives 4 with HALF_UP and 3 with FLOOR. A zero divisor
        // throws ArithmeticException.
        BigDecimal quotient = bdN.divide(bdD, 0, rm);
        return quotient.toBigIntegerExact();
    }
}
