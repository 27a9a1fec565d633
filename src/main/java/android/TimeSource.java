/*
 * Empty abstract class without state, constructors or operations.
 */
package android;

public abstract class TimeSource {
}
