package android;

/**
 * Has no members; it only serves as a shared supertype.
 */
public abstract class AbstractSlotC {
}
