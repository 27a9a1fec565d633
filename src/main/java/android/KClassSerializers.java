package android;

import kotlin.reflect.KClass;

public abstract class KClassSerializers {
    /**
     * A null descriptor or class throws before the context wrapper is constructed.
     */
    public static final SerialDescriptor createSerializer(SerialDescriptor serialDescriptor, KClass kClass) {
        serialDescriptor.getClass();
        kClass.getClass();
        return new ContextDescriptor(serialDescriptor, kClass);
    }
}
