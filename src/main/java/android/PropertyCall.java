package android;

import kotlin.jvm.functions.Function2;

public interface PropertyCall extends DelegatingCall, ReadableProperty {
    /**
     * Combines ReadableProperty.Accessor and Function2; it declares no methods of its own.
     */
    public interface Setter extends ReadableProperty.Accessor, Function2 {
    }

    @Override
    public Object call(Object... args);

    public PropertyCall.Setter getSetter();

}
