/*
 * Empty abstract base type with no members, so subclasses inherit nothing.
 */
package android;

public abstract class BaseFooterHolder {}
