/*
 * A single static helper that wraps two objects in a Kotlin Pair.
 */
package android;

import kotlin.Pair;

public abstract class PairsKt {
    public static final Pair to(Object obj, Object obj2) {
        return new Pair(obj, obj2);
    }
}
