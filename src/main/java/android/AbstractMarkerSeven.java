/*
 * Empty abstract class with no members, declared in package android.
 */
package android;

public abstract class AbstractMarkerSeven {}
