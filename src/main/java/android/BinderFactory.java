/*
 * Builds an android.os.Binder for the given interface descriptor string.
 */
package android;

import android.os.Binder;

public abstract class BinderFactory {
    public static Binder createBinder(String descriptor) {
        return new Binder(descriptor);
    }
}
