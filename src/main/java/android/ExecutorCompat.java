/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection when
 * the class loads, and enableRemoveOnCancel invokes it with true on a given executor.
 */
package android;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method;
        try {
            Class<?> cls = Boolean.TYPE;
            // getMethod throws if the method is absent; the field is then null and
            // enableRemoveOnCancel returns false.
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", cls);
        } catch (Throwable e) {
            method = null;
        }
        setRemoveOnCancelPolicyMethod = method;
    }

    /**
     * Returns true only when the executor is a ScheduledThreadPoolExecutor, the method was found
     * and the call did not throw.
     */
    public static final boolean enableRemoveOnCancel(Executor executor) {
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor == null) {
                return false;
            }
            Method method = setRemoveOnCancelPolicyMethod;
            if (method == null) {
                return false;
            }
            method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
