/*
 * Concrete, instantiable class with an empty body and no declared members.
 */
package android;

public class PlaceholderM {
}
