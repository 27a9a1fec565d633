/*
 * Abstract class whose body is empty, with no members declared.
 */
package android;

public abstract class PlaceholderK {
}
