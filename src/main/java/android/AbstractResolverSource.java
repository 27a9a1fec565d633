/*
 * Declares an empty abstract class with no fields or methods.
 */
package android;

public abstract class AbstractResolverSource {}
