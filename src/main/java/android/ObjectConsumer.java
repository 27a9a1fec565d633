/*
 * Accepts any object and does nothing with it, so consume has no effect.
 */
package android;

public abstract class ObjectConsumer {
    public static void consume(Object obj) {
    }
}
