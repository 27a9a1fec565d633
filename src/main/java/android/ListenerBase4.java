/*
 * Abstract class declaring nothing beyond its implementation of ValueCollector.
 */
package android;

public abstract class ListenerBase4 implements ValueCollector {
}
