/*
 * Contract for registering and removing callbacks and handlers keyed by Kotlin class;
 * implementations decide storage and dispatch.
 */
package android;

import kotlin.reflect.KClass;

public interface KClassEventRegistry {

    void subscribe(KClass<?> eventType, BooleanCallback handler);

    void unsubscribe(KClass<?> source, BooleanCallback target);

    void linkHandler(KClass<?> source, KClass<?> target, KHandler handlerKClass);

    void addGlobalHandler(KClass<?> target, KHandler handlerKClass);

    void removeHandler(KClass<?> source, BooleanCallback target);
}
