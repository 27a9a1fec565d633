package android;

/**
 * Adds no members beyond Disposable; concrete subclasses supply any methods it requires.
 */
public abstract class ReservedBaseH implements Disposable {

}
