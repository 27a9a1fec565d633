package android;

/**
 * No members are declared here, and the class is abstract.
 */
public abstract class EmptyMeadow {
}
