/*
 * Empty abstract class that declares nothing of its own.
 */
package android;

public abstract class StreamWriter {
}
