package android;

/**
 * Has no members; subclasses gain nothing from it beyond Object.
 */
public abstract class BareBase {
}
