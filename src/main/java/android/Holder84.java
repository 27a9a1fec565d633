/*
 * An abstract class with no members, state or behaviour.
 */
package android;

public abstract class Holder84 {}
