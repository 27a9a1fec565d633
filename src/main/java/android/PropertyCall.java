package android;

import kotlin.reflect.KMutableProperty;

import kotlin.jvm.functions.Function2;

public interface PropertyCall extends DelegatingCall, KMutableProperty {
    /**
     * Combines KMutableProperty.Setter and Function2; it declares no methods of its own.
     */
    public interface Setter extends KMutableProperty.Setter, Function2 {
    }

    @Override
    public Object call(Object... args);

    public PropertyCall.Setter getSetter();

}
