/*
 * Has no members of its own; subclasses gain nothing but this type.
 */
package android;

public abstract class AbstractMarkerOne4 {
}
