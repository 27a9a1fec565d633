/*
 * A single-method callback that receives one String result, so it can be implemented with a
 * lambda.
 */
package android;

public interface StringCallback2 {
    void onResult(String value);
}
