/*
 * Declares an empty abstract base class; it adds no fields or methods.
 */
package android;

public abstract class AbstractAdapter2 {
}
