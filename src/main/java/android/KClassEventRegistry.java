package android;

import kotlin.reflect.KClass;

/**
 * Events are keyed by KClass, and handlers are registered per event type.
 */
public interface KClassEventRegistry {

    void subscribe(KClass<?> eventType, BooleanCallback handler);

    void unsubscribe(KClass<?> source, BooleanCallback target);

    void linkHandler(KClass<?> source, KClass<?> target, Descriptive handlerKClass);

    void addGlobalHandler(KClass<?> target, Descriptive handlerKClass);

    void removeHandler(KClass<?> source, BooleanCallback target);
}
