/*
 * Callback that receives either a failure throwable or a success value.
 */
package android;

public interface ResultCallback { void onFailure( Throwable throwable); void onSuccess( Object value); }
