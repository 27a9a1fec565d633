/*
 * Empty abstract class with no members, fields or behavior of its own.
 */
package android;

public abstract class AbstractFilter3 {
}
