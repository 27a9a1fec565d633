/*
 * Returns value unchanged when the KClass accepts it as an instance; a null value or a value of
 * another type raises ClassCastException naming the class's qualified name.
 */
package android;

import kotlin.reflect.KClass;

public abstract class CastUtils {
    public static final <T> Object cast(KClass<T> $this$cast, Object value) {
        $this$cast.getClass();
        if ($this$cast.isInstance(value)) {
            value.getClass();
            return value;
        }
        throw new ClassCastException("Value cannot be cast to " + $this$cast.getQualifiedName());
    }
}
