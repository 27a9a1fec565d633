/*
 * Declares an empty abstract class; it has no members or behavior.
 */
package android;

public abstract class AbstractMarkerFour2 {
}
