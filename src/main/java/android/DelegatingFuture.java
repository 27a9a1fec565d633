/*
 * Forwards every Future method unchanged to the future that subclasses return from delegate2, so
 * cancellation, status checks and both blocking get calls report the delegate's state and
 * exceptions. delegate2 is called anew for each method.
 */
package android;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingFuture extends ForwardingObject implements Future { @Override public boolean cancel( boolean mayInterruptIfRunning) { return delegate2().cancel(mayInterruptIfRunning); } @Override public Object get() throws InterruptedException, ExecutionException { return delegate2().get(); } @Override public boolean isCancelled() { return delegate2().isCancelled(); } @Override public boolean isDone() { return delegate2().isDone(); } @Override public Object get( long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException { return delegate2().get(timeout, unit); } public abstract Future delegate2(); }
