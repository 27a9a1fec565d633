/*
 * Returns a reflective Type's descriptive name through getTypeName; passing null throws
 * NullPointerException.
 */
package android;

import java.lang.reflect.Type;

public abstract class TypeNames {
    public static String nameOf(Type type) {
        return type.getTypeName();
    }
}
