package android;

/**
 * Declares no members and, being abstract, is never instantiated directly.
 */
public abstract class EmptyAnchor {
}
