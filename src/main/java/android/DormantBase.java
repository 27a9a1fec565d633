package android;

/**
 * Abstract class with no members; subclasses inherit only Object's behaviour.
 */
public abstract class DormantBase {
}
