/*
 * Empty abstract class; nothing is declared inside its body.
 */
package android;

public abstract class PlaceholderD {
}
