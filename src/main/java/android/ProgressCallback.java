/*
 * Single-method callback receiving two ints, a float and an extra object.
 */
package android;

@FunctionalInterface
public interface ProgressCallback<ProgressContext> {
    void onProgress(int i, int i2, float f, Object obj);
}
