/*
 * Declares an empty abstract base class that gives subclasses no behavior.
 */
package android;

public abstract class AbstractNodeBase {
}
