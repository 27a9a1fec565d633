/*
 * Static helpers: one returns null, and the other returns its argument unchanged.
 */
package android;

public abstract class Nullables { public static Object nullValue() { return null; } public static Object identity( Object value) { return value; } }
