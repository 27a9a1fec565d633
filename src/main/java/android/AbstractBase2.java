/*
 * Abstract class with no members, fields or methods of its own.
 */
package android;

public abstract class AbstractBase2 {
}
