/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package android;

public interface Callback2 {
    void execute();
}
