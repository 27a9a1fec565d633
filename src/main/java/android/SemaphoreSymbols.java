/*
 * An empty abstract class with no members, usable only as a type.
 */
package android;

public abstract class SemaphoreSymbols {}
