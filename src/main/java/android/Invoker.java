/*
 * Declares a Kotlin function type taking a target plus four arguments.
 */
package android;

import kotlin.Function;

public interface Invoker extends Function {
    Object invoke(Object target, Object a, Object b, Object c, Object d);
}
