/*
 * Empty abstract type; subclasses get no inherited state or methods from it.
 */
package android;

public abstract class AbstractMarkerTwo4 {
}
