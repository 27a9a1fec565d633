package android;

/**
 * Always throws IllegalStateException with no message, so callers never return normally from it.
 */
public final class UnsupportedHelper { public static void fail() { throw new IllegalStateException(); } }
