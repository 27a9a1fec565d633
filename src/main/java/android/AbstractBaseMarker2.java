/*
 * Declares an empty abstract class with no members.
 */
package android;

public abstract class AbstractBaseMarker2 {
}
