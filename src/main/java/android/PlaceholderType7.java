/*
 * Abstract class with no members, so it declares nothing to call or override.
 */
package android;

public abstract class PlaceholderType7 {
}
