/*
 * Empty abstract class, declaring no constructors, fields or methods at all.
 */
package android;

public abstract class AbstractParser {
}
