/*
 * Empty abstract class with no declared members.
 */
package android;

public abstract class ListenerRegistry {
}
