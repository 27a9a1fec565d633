package android;

/**
 * Concrete class with no members; instances carry no state.
 */
public class Placeholder2 {
}
