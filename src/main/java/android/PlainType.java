package android;

/**
 * Concrete but empty; instances carry nothing beyond Object's behaviour.
 */
public class PlainType {
}
