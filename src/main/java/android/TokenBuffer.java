/*
 * Abstract class declared with no members in its body.
 */
package android;

public abstract class TokenBuffer {
}
