package android;

/**
 * Declares no members, so subclasses inherit nothing from it but the type.
 */
public abstract class AbstractSlotE {
}
