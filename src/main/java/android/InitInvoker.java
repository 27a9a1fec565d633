package android;

import android.content.Context;

import java.lang.reflect.Method;

public class InitInvoker {
    public static Class targetClass;
    public static Method initMethod;

    static {
        try {
            // Touches the target class so it is initialized before the lookup.
            int flag = InternalInitSender.flag;
            targetClass = InternalInitSender.class;
            Class[] paramTypes = new Class[]{Context.class};
            // Looked up once by reflection. Any failure is swallowed and leaves initMethod null,
            // so the reflective path then does nothing.
            Method method = InternalInitSender.class.getDeclaredMethod("initAndSendInternal", paramTypes);
            if (method != null) {
                initMethod = method;
            }
        } catch (Throwable e) {
        }
    }

    public static void initWithContext(Context context) {
        if (context != null && ContextChecks.isAllowed(context)) {
            // A counter of exactly 1 takes the direct call. Any other value uses the reflective
            // call, and its exceptions are swallowed.
            if (GlobalCounter.counter == 1) {
                DirectInitializer.initAndSend(context);
            } else {
                if (targetClass != null && initMethod != null) {
                    try {
                        initMethod.invoke(targetClass, context);
                    } catch (Throwable e) {
                    }

                }
            }
        }
    }
}
