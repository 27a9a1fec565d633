package android;

/**
 * Declares nothing; it contributes only its type to any subclass.
 */
public abstract class AbstractSlotI {
}
