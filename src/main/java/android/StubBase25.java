/*
 * Empty abstract class; no fields, methods or constructors are declared.
 */
package android;

public abstract class StubBase25 {
}
