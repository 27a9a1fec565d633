/*
 * One-method callback that reports an elapsed time as a long.
 */
package android;

public interface TimeListener {
    void onTimeChanged(long elapsedTime);
}
