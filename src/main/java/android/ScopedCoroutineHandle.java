/*
 * Extends CoroutineHandle without adding any methods of its own.
 */
package android;

public interface ScopedCoroutineHandle extends CoroutineHandle {
}
