package android;

public interface Delegating extends CallableProperty, SuspendBlock {

    interface Getter extends CallableProperty.FunctionRef, SuspendBlock {
    }

    @Override
    Object call(Object... args);

    Object getDelegate(Object receiver, Object value);

    Delegating.Getter getGetter();
}
