package android;

/**
 * Declares no members; subclasses get only Object's behaviour from it.
 */
public abstract class AbstractBase {
}
