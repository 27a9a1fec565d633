package android;

/**
 * Declares no members; subclasses must implement every method of UMeng's scheme interface (ej) themselves.
 */
public abstract class BaseTypedAdapter<T extends com.umeng.analytics.pro.dc> implements com.umeng.analytics.pro.ej<T> {
}
