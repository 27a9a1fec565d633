package android;

/**
 * Empty abstract class with no members or behavior, used as a type.
 */
public abstract class AbstractMarkerFour {
}
