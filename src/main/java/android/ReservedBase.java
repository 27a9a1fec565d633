package android;

/**
 * Carries no fields or methods; subclasses inherit only Object's behaviour.
 */
public abstract class ReservedBase {
}
