package android;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (the Kotlin Function1 the coroutine, flow and Compose code passes around);
 * invoke takes the argument and returns the result, or Unit.
 */
public interface BooleanCallback extends Function1<Object, Object> {
}
