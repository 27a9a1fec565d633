package android;

/**
 * Throws a new IllegalArgumentException with no message every time throwIllegalArgument is called.
 */
public final class IllegalArgs2 { public static void throwIllegalArgument() { throw new IllegalArgumentException(); } }
