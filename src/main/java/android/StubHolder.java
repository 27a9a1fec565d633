/*
 * Declares an abstract class whose body holds no members at all.
 */
package android;

public abstract class StubHolder {
}
