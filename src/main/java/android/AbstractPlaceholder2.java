/*
 * Declares no members, so extending it adds only this type to subclasses.
 */
package android;

public abstract class AbstractPlaceholder2 {
}
