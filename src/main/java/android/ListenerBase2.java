/*
 * Empty abstract base type whose only member is a public no-argument constructor.
 */
package android;

public abstract class ListenerBase2 {
    public ListenerBase2() {
    }
}
