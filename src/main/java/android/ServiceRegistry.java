package android;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ServiceRegistry implements FactoryProvider {
    public final BooleanCallback factory;
    public final ServiceCache cache;

    public ServiceRegistry(BooleanCallback function1) {
        function1.getClass();
        this.factory = function1;
        this.cache = new ServiceCache();
    }

    public final BooleanCallback getFactory() {
        return this.factory;
    }

    @Override
    public KHandler resolveFactory(KClass kClass) {
        kClass.getClass();
        Object obj = this.cache.get(ClassMappings.toJavaClass(kClass));
        // Throws NullPointerException if the cache returns nothing for the class.
        obj.getClass();
        SoftCache softCache = (SoftCache) obj;
        // The soft reference can be cleared under memory pressure. When that happens, the factory
        // runs again and its result is rewrapped.
        Object obj2 = softCache.cached.get();
        if (obj2 == null) {
            obj2 = softCache.getOrCompute(new Function0() {
                @Override
                public final Object invoke() {
                    return new ServiceHolder((KHandler) ServiceRegistry.this.getFactory().invoke(kClass));
                }
            });
        }
        return ((ServiceHolder) obj2).factory;
    }
}
