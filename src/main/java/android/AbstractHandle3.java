package android;

/**
 * Empty abstract class. Subclasses inherit nothing from it.
 */
public abstract class AbstractHandle3 {
}
