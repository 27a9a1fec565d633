package android;

import java.lang.reflect.Method;

/**
 * Last branch of Closeables.closeResource: a resource of no known type is closed through its
 * public close() method; one without it is refused.
 */
public abstract class FallbackCloser {
    public static void closeFallback(Object resource) throws Exception {
        if (resource == null) return;
        Method close;
        try {
            close = resource.getClass().getMethod("close");
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Cannot close " + resource.getClass().getName());
        }
        close.invoke(resource);
    }
}
