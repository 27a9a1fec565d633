/*
 * Declares a callback that takes a message string and an exception.
 */
package android;

public interface i23 {
    void qx(String str, Exception exc);
}
