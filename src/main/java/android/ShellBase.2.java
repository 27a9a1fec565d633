package android;

/**
 * Declares nothing; any behaviour comes from the subclasses alone.
 */
public abstract class ShellBase {
}
