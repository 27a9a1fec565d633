/*
 * Coroutine exception handler that, only on Android API levels 26 and 27, forwards an uncaught
 * coroutine exception to the value returned by the static Thread method
 * getUncaughtExceptionPreHandler, which it finds by reflection. The reflective result is cached in
 * a volatile field. The instance itself serves as the not-yet-looked-up sentinel, so a cached
 * null, meaning no usable method, is told apart from a lookup that has not happened.
 */
package android;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this instance until the reflective lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    public AndroidExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    public final Method getPreHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        Method method = null;
        try {
            // Only a public static method is kept, because it is invoked below with a null
            // receiver; other modifiers or any lookup failure leave null cached.
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable unused) {
        }
        this._preHandler = method;
        return method;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        try {
            // On any other API level nothing is forwarded from here.
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
                Method preHandler = getPreHandler();
                Object invoke = preHandler != null ? preHandler.invoke(null, (Object[]) null) : null;
                if (invoke instanceof Thread.UncaughtExceptionHandler) {
                    ((Thread.UncaughtExceptionHandler) invoke).uncaughtException(Thread.currentThread(), th);
                }
            }
        } catch (Throwable e) {
            // Failures from reflection or from the pre-handler, checked ones included, propagate
            // unchanged rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from reflection without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
