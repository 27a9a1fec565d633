/*
 * Three shared kotlinx.coroutines Symbol instances, each a distinct object usable as a marker
 * value.
 */
package android;

import kotlinx.coroutines.internal.Symbol;

public abstract class SentinelValues {
    public static final Symbol DONE = new Symbol("DONE");
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
}
