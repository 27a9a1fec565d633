package android;

/**
 * Abstract and without members; it defines no behaviour.
 */
public abstract class EmptySummit {
}
