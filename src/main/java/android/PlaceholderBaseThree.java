/*
 * Abstract class with an empty body, so subclasses gain nothing.
 */
package android;

public abstract class PlaceholderBaseThree {
}
