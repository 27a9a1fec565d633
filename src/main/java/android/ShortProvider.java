/*
 * Single-method contract for objects that expose a short code.
 */
package android;

public interface ShortProvider {
    short getCode();
}
