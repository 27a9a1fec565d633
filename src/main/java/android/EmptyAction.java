/*
 * Exposes one static run entry point that callers can invoke without an instance of this abstract
 * type.
 */
package android;

public abstract class EmptyAction {
    public static void run() {
        // 什么都不做
    }
}
