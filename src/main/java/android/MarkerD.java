package android;

/**
 * Final class with no members.
 */
public final class MarkerD {
}
