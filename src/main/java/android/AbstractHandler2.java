/*
 * Empty abstract class, which cannot be instantiated directly, with no members.
 */
package android;

public abstract class AbstractHandler2 {
}
