/*
 * Declares an empty abstract base class with no members, usable only through subclasses.
 */
package android;

public abstract class BaseAdapter {
}
