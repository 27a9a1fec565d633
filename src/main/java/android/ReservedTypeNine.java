/*
 * Abstract class implementing Releasable but declaring nothing; subclasses supply any required
 * methods.
 */
package android;

public abstract class ReservedTypeNine implements Releasable {
}
