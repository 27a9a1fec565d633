/*
 * Empty abstract class; subclasses inherit no fields or methods from it.
 */
package android;

public abstract class AbstractCodec {
}
