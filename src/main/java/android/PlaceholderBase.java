/*
 * Empty abstract class with no state, constructors or methods declared.
 */
package android;

public abstract class PlaceholderBase {
}
