/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package android;

public abstract class MarkerSixteen {
}
