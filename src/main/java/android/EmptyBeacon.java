package android;

/**
 * Abstract with no fields or methods; it carries no behaviour.
 */
public abstract class EmptyBeacon {
}
