/*
 * Declares an empty abstract base class with no members.
 */
package android;

public abstract class AbstractRequestCheck {}
