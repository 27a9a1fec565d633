/*
 * Empty abstract class declaring no state and no behavior.
 */
package android;

public abstract class FlowSink {
}
