/*
 * Callable property contract that adds delegate lookup by target and a getter that also acts as a
 * one-argument function.
 */
package android;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

public interface DelegatingCall extends CallableProperty, BooleanCallback {
    @Override
    Object call(Object... args);

    Object getDelegate(Object target);

    Getter getGetter();

    interface Getter extends KProperty.Getter, Function1 {
    }
}
