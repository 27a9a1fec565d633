/*
 * Flow contract that can be collected and can also emit values, adding createWriter returning a
 * StateFlow, close, and an isEncodable check.
 */
package android;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;

/**
 * 既可被收集又可发射值的流接口
 */
public interface StructuredCodec extends CollectableFlow, FlowCollector {
    /**
     * Emits a value to this flow.
     */
    @Override
    Object emit(Object value, Continuation cont);

    StateFlow createWriter();
    void close();
    boolean isEncodable(Object value);
}
