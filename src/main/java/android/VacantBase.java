/*
 * Declares an empty abstract class with no state or behaviour.
 */
package android;

public abstract class VacantBase {
}
