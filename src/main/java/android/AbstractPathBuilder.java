/*
 * Declares an empty abstract base type with no fields or methods.
 */
package android;

public abstract class AbstractPathBuilder {
}
