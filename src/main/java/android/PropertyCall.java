package android;

public interface PropertyCall extends DelegatingCall, ReadableProperty {
    /**
     * Combines ReadableProperty.Accessor and SuspendBlock; it declares no methods of its own.
     */
    public interface Setter extends ReadableProperty.Accessor, SuspendBlock {
    }

    @Override
    public Object call(Object... args);

    public PropertyCall.Setter getSetter();

}
