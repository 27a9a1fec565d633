package android;

/**
 * Supertype of AbstractTokenTwo; it declares nothing.
 */
public abstract class AbstractTokenTwentyThree {
}
