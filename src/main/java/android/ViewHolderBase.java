package android;

/**
 * Abstract base with no members or constructor logic.
 */
public abstract class ViewHolderBase {
}
