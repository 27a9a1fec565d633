/*
 * Empty abstract class with no fields, methods or constructors of its own.
 */
package android;

public abstract class BufferPool {
}
