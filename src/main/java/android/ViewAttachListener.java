/*
 * Callback pair for a view being attached and detached; neither method uses the type parameter T.
 */
package android;

import android.view.View;

public interface ViewAttachListener<T extends View> {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
