/*
 * Abstract class declaring nothing; its body is entirely empty.
 */
package android;

public abstract class StubBase23 {
}
