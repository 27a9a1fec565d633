/*
 * Empty abstract class with no members of its own.
 */
package android;

public abstract class DispatchBase {
}
