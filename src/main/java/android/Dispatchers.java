/*
 * Re-exposes the kotlinx.coroutines dispatchers through static members. Default and Unconfined are
 * read once, at class initialization. getIO and getMain ask kotlinx on every call, and getDefault
 * returns the cached Default field.
 */
package android;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Dispatchers {

    public static final Dispatchers INSTANCE = new Dispatchers();

    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();

    public static final CoroutineDispatcher Unconfined = kotlinx.coroutines.Dispatchers.getUnconfined();

    public static final CoroutineDispatcher getIO() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }

    public static final MainCoroutineDispatcher getMain() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }

    public static final CoroutineDispatcher getDefault() {
        return Default;
    }
}
