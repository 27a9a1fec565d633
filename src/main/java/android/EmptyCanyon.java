package android;

/**
 * An abstract type with an empty body and no behaviour.
 */
public abstract class EmptyCanyon {
}
