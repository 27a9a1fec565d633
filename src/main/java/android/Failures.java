package android;

public final class Failures {

    public static void fail(Object a, Object b, Object c) {
        // Always throws. The three values are concatenated, so a null shows as "null".
        throw new IllegalArgumentException("" + a + b + c);
    }
}
