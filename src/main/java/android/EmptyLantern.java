package android;

/**
 * Contains no code; being abstract, it cannot be created directly.
 */
public abstract class EmptyLantern {
}
