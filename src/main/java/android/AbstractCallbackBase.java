/*
 * Empty abstract base type with no members, usable only as a superclass.
 */
package android;

public abstract class AbstractCallbackBase {
}
