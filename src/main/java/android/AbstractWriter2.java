package android;

/**
 * Empty abstract base with no fields, methods or constructor logic.
 */
public abstract class AbstractWriter2 {
}
