/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package android;

public abstract class AbstractAdapter {
}
