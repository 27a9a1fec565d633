/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package android;

public abstract class Placeholders {
    public static void emptyEvaluateFlags() {
    }
}
