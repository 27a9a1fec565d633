/*
 * Abstract type with an empty body that declares no state or behaviour.
 */
package android;

public abstract class AbstractDescriptor {
}
