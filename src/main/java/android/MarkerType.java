/*
 * Abstract class with an empty body; instances exist only via subclasses.
 */
package android;

public abstract class MarkerType {
}
