/*
 * Abstract type whose subclasses must each return a Throwable from getThrowable.
 */
package android;

public abstract class ErrorResult {
    public abstract Throwable getThrowable();
}
