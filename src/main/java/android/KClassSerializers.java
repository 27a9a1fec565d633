package android;

import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.reflect.KClass;

public abstract class KClassSerializers {
    /**
     * A null descriptor or class throws before the context wrapper is constructed.
     */
    public static final SerialDescriptor createSerializer(SerialDescriptor serialDescriptor, KClass kClass) {
        serialDescriptor.getClass();
        kClass.getClass();
        return ContextAwareKt.withContext(serialDescriptor, kClass);
    }
}
