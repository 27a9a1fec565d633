/*
 * Exposes a shared instance in INSTANCE; the class declares no other members.
 */
package android;

public final class Singleton {

    public final static Singleton INSTANCE = new Singleton();
}
