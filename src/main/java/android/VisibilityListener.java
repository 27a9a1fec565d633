/*
 * Callback for show, hide, reset and refresh events; only onRefresh carries a boolean flag.
 */
package android;

public interface VisibilityListener {
    void onHide();

    void onRefresh(boolean z);

    void onReset();

    void onShow();
}
