/*
 * Declares a callable property that is also a two-argument Kotlin function, with a varargs call, a
 * delegate lookup and a getter of the same function shape.
 */
package android;

import kotlin.jvm.functions.Function2;

public interface Delegating extends CallableProperty, Function2 {

    interface Getter extends CallableProperty.FunctionRef, Function2 {
    }

    @Override
    Object call(Object... args);

    Object getDelegate(Object receiver, Object value);

    Delegating.Getter getGetter();
}
