/*
 * Declares an empty abstract class with no fields or methods inside.
 */
package android;

public abstract class ShellBase {
}
