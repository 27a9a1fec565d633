package android;

/**
 * An empty abstract class; it adds no state or behaviour.
 */
public abstract class AbstractSlotH {
}
