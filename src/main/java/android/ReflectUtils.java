/*
 * Looks up classes, public fields and declared methods by name, then reads or invokes them,
 * turning every failure into a null return instead of an exception. getStaticFieldValue chains
 * findField into readField, and invokeMethod chains findMethod into invokeReflective. A null
 * result is therefore ambiguous: the member may be absent, access may have failed, or the member
 * itself held or returned null.
 */
package android;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
    /**
     * The instance is passed straight to Field.get, so a non-static field is read from that
     * object; for a static field the instance is ignored and may be null.
     */
    public static Object getStaticFieldValue(String className, String fieldName, Object instance) {
        Field field = findField(className, fieldName);
        return readField(field, instance);
    }

    public static Object invokeMethod(String className, String methodName, Class[] parameters, Object instance, Object[] arguments) {
        Method method = findMethod(className, methodName, parameters);
        if (method != null) {
            return invokeReflective(method, instance, arguments);
        }
        return null;
    }

    public static Object invokeReflective(Method method, Object instance, Object[] arguments) {
        if (method == null) {
            return null;
        }
        try {
            // Making the method accessible lets private or protected declared methods be invoked
            // too.
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method.invoke(instance, arguments);
        } catch (Throwable e) {
            // Invocation errors are printed as a stack trace, whereas the other lookups return
            // null silently.
            e.printStackTrace();
            return null;
        }
    }

    public static Field findField(String className, String fieldName) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Class cls = loadClass(className);
        if (cls == null) {
            return null;
        }
        try {
            // getField finds only public fields, including inherited ones.
            return cls.getField(fieldName);
        } catch (Throwable th) {
            return null;
        }
    }

    public static Object readField(Field field, Object instance) {
        if (field == null) {
            return null;
        }
        try {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field.get(instance);
        } catch (Throwable th) {
            return null;
        }
    }

    public static Method findMethod(String className, String methodName, Class... parameters) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return null;
        }
        Class cls = loadClass(className);
        if (cls == null) {
            return null;
        }
        try {
            // getDeclaredMethod finds methods of any access level, but only those declared on this
            // class, not on its superclasses.
            return cls.getDeclaredMethod(methodName, parameters);
        } catch (Throwable th) {
            return null;
        }
    }

    public static Class loadClass(String className) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // The context class loader can be null, so ReflectUtils' own loader is used instead.
        if (classLoader == null) {
            classLoader = ReflectUtils.class.getClassLoader();
        }
        try {
            // Passing true initializes the class, which runs its static initializers on first
            // load.
            return Class.forName(className, true, classLoader);
        } catch (Throwable th2) {
            try {
                // Retries with ReflectUtils' own loader; when the context loader was null, this
                // repeats the same loader.
                return Class.forName(className, true, ReflectUtils.class.getClassLoader());
            } catch (Throwable th3) {
                return null;
            }
        }
    }
}
