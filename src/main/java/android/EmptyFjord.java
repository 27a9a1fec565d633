package android;

/**
 * Abstract and empty; it carries no state and no logic.
 */
public abstract class EmptyFjord {
}
