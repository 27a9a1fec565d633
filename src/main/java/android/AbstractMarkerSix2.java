/*
 * Declares nothing; its only effect is to give subclasses this supertype.
 */
package android;

public abstract class AbstractMarkerSix2 {
}
