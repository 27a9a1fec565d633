package android;

import java.lang.ref.SoftReference;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SoftCache {

    /**
     * The cached value.
     */
    public volatile SoftReference cache = new SoftReference(null);

    /**
     * Returns a cached value or creates a new one using the given supplier function.
     * @param supplier the supplier function to create new value if cached value is not present
     * @return new or cached value
     */
    public final synchronized Object getOrCompute(Function0 supplier) {
        // Synchronized, so concurrent callers on an empty cache run the supplier once.
        Objects.requireNonNull(supplier);

        Object value = this.cache.get();
        // A cleared referent also reads as null. A null from the supplier is never kept, so the
        // next call runs it again.
        if (value != null) {
            return value;
        }

        value = supplier.invoke();
        this.cache = new SoftReference(value);

        return value;
    }

}
