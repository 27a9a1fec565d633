/*
 * Interface exposing a Handle and whether the holder is currently active.
 */
package android;

public interface ActiveStateHolder {
    Handle getHandle();

    boolean isActive();
}
