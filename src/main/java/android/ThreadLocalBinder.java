/*
 * Wraps a ThreadLocal and a value as a coroutine context element that installs the value while the
 * coroutine runs.
 */
package android;

import kotlinx.coroutines.internal.ThreadLocalElement;

import kotlinx.coroutines.ThreadContextElement;

public abstract class ThreadLocalBinder {
    public static final ThreadContextElement bind(ThreadLocal threadLocal, Object value) {
        return new ThreadLocalElement(value, threadLocal);
    }
}
