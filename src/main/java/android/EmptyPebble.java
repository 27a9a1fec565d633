package android;

/**
 * An empty abstract class that defines no members.
 */
public abstract class EmptyPebble {
}
