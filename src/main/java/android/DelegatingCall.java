package android;

/**
 * Merges CallableProperty and BooleanCallback and redeclares call to take variable arguments.
 */
public interface DelegatingCall extends CallableProperty, BooleanCallback {
    @Override
    Object call(Object... args);

    Object getDelegate(Object target);

    Getter getGetter();

    /**
     * Getter joins the parent Getter contract with BooleanCallback.
     */
    interface Getter extends CallableProperty.Getter, BooleanCallback {
    }
}
