/*
 * Abstract class with no members, instantiable only through a subclass.
 */
package android;

public abstract class AbstractStrategy {
}
