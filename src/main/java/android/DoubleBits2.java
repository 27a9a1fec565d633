package android;

public abstract class DoubleBits2 {

  /**
   * Joins the two parts as {@code (x << 27) + y} and scales the sum down by 2^53.
   */
  public static final double combineToDouble(int x, int y) {
    // With 0 ≤ x < 2^26 and 0 ≤ y < 2^27, the result lies in [0,1).
    return (((long) x << 27) + y) / 9.007199254740992E15;
  }
}
