/*
 * Always throws Kotlin's KotlinNothingValueException without a message.
 */
package android;

import kotlin.KotlinNothingValueException;

public final class Unreachable {
    public static void throwUnreachable() {
        throw new KotlinNothingValueException();
    }
}
