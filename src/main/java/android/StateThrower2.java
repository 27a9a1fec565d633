/*
 * Always throws IllegalStateException joining message, state and id as text, with any null shown
 * as "null", and keeps the given cause.
 */
package android;

public final class StateThrower2 {
    public static void throwIllegalState(Object message, Object state, Object id, Throwable cause) {
        throw new IllegalStateException(message + "" + state + id, cause);
    }
}
