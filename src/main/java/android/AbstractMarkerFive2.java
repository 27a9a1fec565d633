/*
 * Declares no members, so subclasses inherit only Object's behavior from it.
 */
package android;

public abstract class AbstractMarkerFive2 {
}
