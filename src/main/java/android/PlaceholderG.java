/*
 * Abstract class that declares no members of any kind.
 */
package android;

public abstract class PlaceholderG {
}
