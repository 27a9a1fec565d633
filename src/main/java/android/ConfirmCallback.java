/*
 * One no-argument callback method, so a lambda can implement it.
 */
package android;

public interface ConfirmCallback {
    void onConfirm();
}
