/*
 * Creates a new, empty ThreadLocal on every call to createThreadLocal.
 */
package android;

import kotlinx.coroutines.internal.Symbol;

public abstract class ThreadLocalFactory {
	public static final ThreadLocal createThreadLocal(Symbol h) { return new ThreadLocal<>(); }
}
