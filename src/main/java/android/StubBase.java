/*
 * Empty abstract class; it defines no fields, constructors or methods.
 */
package android;

public abstract class StubBase {
}
