package android;

/**
 * Declares no members; it serves as a common supertype.
 */
public abstract class AbstractCallback2 {

}
