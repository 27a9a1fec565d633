package android;

/**
 * Index range failures (ArrayUtils.checkToIndex): throws IndexOutOfBoundsException with the parts
 * joined into one message.
 */
public abstract class IndexErrors {
    public static void report(String a, int b, String c, int d, String e) {
        throw new IndexOutOfBoundsException(a + b + c + d + e);
    }
}
