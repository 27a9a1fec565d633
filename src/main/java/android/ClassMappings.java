package android;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Conversions between Java Class objects and Kotlin KClass objects.
 */
public abstract class ClassMappings {
    public static final KClass<?> toKClass(Class<?> $this$toKClass) {
        return (KClass<?>)Reflection.getOrCreateKotlinClass($this$toKClass);
    }

    public static final Class<?> toJavaClass(KClass<?> $this$toJavaClass) {
        // The cast throws ClassCastException when the KClass is not a ClassBasedDeclarationContainer.
        Class<?> javaClass = ((ClassBasedDeclarationContainer) $this$toJavaClass).getJClass();
        return javaClass;
    }

    /**
     * Returns the Java class of the given KClass, with primitive types replaced by their wrapper classes.
     */
    public static final Class<?> toObjectClass(KClass<?> $this$toObjectClass) {
        Class<?> javaClass = ((ClassBasedDeclarationContainer) $this$toObjectClass).getJClass();
        // Each of the nine primitive TYPE tokens, void included, becomes its wrapper class. Any
        // other class, arrays included, is returned unchanged.
        return javaClass == Byte.TYPE ? Byte.class : (javaClass == Short.TYPE ? Short.class : (javaClass == Integer.TYPE ? Integer.class : (javaClass == Character.TYPE ? Character.class : (javaClass == Boolean.TYPE ? Boolean.class : (javaClass == Long.TYPE ? Long.class : (javaClass == Double.TYPE ? Double.class : (javaClass == Float.TYPE ? Float.class : (javaClass == Void.TYPE ? Void.class : javaClass))))))));
    }
}
