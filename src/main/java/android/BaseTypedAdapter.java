package android;

/**
 * Declares no members; subclasses must implement every SchemeHandler method themselves.
 */
public abstract class BaseTypedAdapter<T extends com.umeng.analytics.pro.df> implements SchemeHandler<T> {
}
