/*
 * Declares an empty abstract class that adds no state or behavior.
 */
package android;

public abstract class AbstractMemory {}
