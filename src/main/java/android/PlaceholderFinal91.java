/*
 * Final class with no declared members beyond the implicit default constructor.
 */
package android;

public final class PlaceholderFinal91 {}
