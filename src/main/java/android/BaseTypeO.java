package android;

/**
 * Abstract class that implements FlowCollector and declares nothing itself.
 */
public abstract class BaseTypeO implements FlowCollector {
}
