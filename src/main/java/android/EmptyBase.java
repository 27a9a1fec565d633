/*
 * Declares an abstract class whose body is empty: no fields, no methods.
 */
package android;

public abstract class EmptyBase {
}
