package android;

/**
 * Empty abstract class with no members, so it adds nothing.
 */
public abstract class AbstractTag {
}
