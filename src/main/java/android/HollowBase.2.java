package android;

/**
 * Empty abstract type with no state, constructor logic or methods.
 */
public abstract class HollowBase {
}
