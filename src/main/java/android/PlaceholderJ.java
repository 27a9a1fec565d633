/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package android;

public abstract class PlaceholderJ {
}
