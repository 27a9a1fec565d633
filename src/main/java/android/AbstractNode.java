package android;

/**
 * Empty abstract class that defines no members of its own.
 */
public abstract class AbstractNode {
}
