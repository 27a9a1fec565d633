/*
 * Empty abstract class; its body holds no declarations at all.
 */
package android;

public abstract class PlaceholderH {
}
