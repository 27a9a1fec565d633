/*
 * Abstract class with an empty body, declaring no fields or methods.
 */
package android;

public abstract class MarkerBase {
}
