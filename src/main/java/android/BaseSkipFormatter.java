/*
 * Empty abstract base class, declaring no fields or methods at all.
 */
package android;

public abstract class BaseSkipFormatter {
}
