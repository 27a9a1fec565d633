/*
 * Declares an empty abstract class that can serve only as a supertype.
 */
package android;

public abstract class GpMarkerBase {}
