package android;

/**
 * Has no members; being abstract, it is never created directly.
 */
public abstract class EmptyGlacier {
}
