/*
 * Empty abstract class; it declares no members of any kind.
 */
package android;

public abstract class StubBase10 {
}
