/*
 * An empty final class with no members that cannot be subclassed.
 */
package android;

public final class HolderRa5 {}
