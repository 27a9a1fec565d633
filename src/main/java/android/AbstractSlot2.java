package android;

/**
 * Empty abstract class that declares no fields or methods.
 */
public abstract class AbstractSlot2 {
}
