/*
 * Callback contract delivering a result string and a message string together.
 */
package android;

public interface ResultCallback2 {
    void onResult(String result, String message);
}
