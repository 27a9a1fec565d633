/*
 * Interface that extends Condition and adds no methods of its own.
 */
package android;

public interface SizeProvider extends Condition {
}
