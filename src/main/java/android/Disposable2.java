/*
 * Declares one no-argument dispose method for implementers to provide.
 */
package android;

public interface Disposable2 {

    void dispose();
}
