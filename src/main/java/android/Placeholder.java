/*
 * Public class with no fields, methods or constructors declared.
 */
package android;

public class Placeholder {
}
