/*
 * Flow collector that ignores each emitted value and returns Unit immediately; one singleton
 * instance is shared.
 */
package android;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * 丢弃所有值的轻量收集器
 */
public final class NoopCollector implements FlowCollector {
    public static final NoopCollector INSTANCE = new NoopCollector();
    @Override
    public Object emit(Object value, Continuation completion) {
        return Unit.INSTANCE;
    }
}
