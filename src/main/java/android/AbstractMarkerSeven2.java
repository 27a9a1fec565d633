/*
 * Declares an empty abstract class with nothing inside its body.
 */
package android;

public abstract class AbstractMarkerSeven2 {
}
