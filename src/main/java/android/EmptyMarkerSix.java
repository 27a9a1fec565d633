/*
 * Declares an abstract class with no body and no behaviour.
 */
package android;

public abstract class EmptyMarkerSix {
}
