/*
 * Holds one shared zero-length Continuation array that callers can reuse instead of allocating.
 */
package android;

import kotlin.coroutines.Continuation;

public abstract class CallbackArrays {

    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
}
