package android;

/**
 * No members at all, so it cannot be instantiated or used directly.
 */
public abstract class AbstractSlotJ {
}
