package android;

/**
 * No members; being abstract, it cannot be instantiated.
 */
public abstract class EmptyBaseEight {
    // Empty base class
}
