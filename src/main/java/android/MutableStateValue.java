/*
 * Writable StateFlow that adds setValue and compareAndSet to the read-only value, and is also a
 * StructuredCodec.
 */
package android;

import kotlinx.coroutines.flow.StateFlow;

public interface MutableStateValue extends StateFlow, StructuredCodec {
    boolean compareAndSet(Object obj, Object obj2);

    @Override
    Object getValue();

    void setValue(Object obj);
}
