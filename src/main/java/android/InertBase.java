package android;

/**
 * Declares no fields or methods and cannot be created directly.
 */
public abstract class InertBase {
}
