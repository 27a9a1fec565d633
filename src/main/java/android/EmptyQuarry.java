package android;

/**
 * Holds no state or behaviour; being abstract, it is never instantiated.
 */
public abstract class EmptyQuarry {
}
