/*
 * Declares an empty abstract class that has no fields or methods.
 */
package android;

public abstract class PlaceholderTypeOne {
}
