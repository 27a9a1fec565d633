package android;

import com.google.common.collect.ForwardingMap;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.CheckForNull;

/**
 * Every ConcurrentMap operation goes straight to delegate(). Atomicity and null handling are
 * whatever the delegate map provides.
 */
public abstract class ForwardingConcurrentMap extends ForwardingMap implements ConcurrentMap {
    public abstract ConcurrentMap delegate();

    @Override // java.util.concurrent.ConcurrentMap
    @CheckForNull
    public Object putIfAbsent(Object k, Object v) {
        return delegate().putIfAbsent(k, v);
    }

    @Override // java.util.concurrent.ConcurrentMap
    public boolean remove(@CheckForNull Object k, @CheckForNull Object v) {
        return delegate().remove(k, v);
    }

    @Override // java.util.concurrent.ConcurrentMap
    @CheckForNull
    public Object replace(Object k, Object v) {
        return delegate().replace(k, v);
    }

    @Override // java.util.concurrent.ConcurrentMap
    public boolean replace(Object k, Object originalValue, Object newValue) {
        return delegate().replace(k, originalValue, newValue);
    }
}
