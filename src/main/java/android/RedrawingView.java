/*
 * Invalidates a view only when the helper has a source and at least one entry. isReady always
 * reports true here, so it never blocks the redraw.
 */
package android;

import android.view.View;

class RedrawingView extends ViewShapeHelper {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void redraw(View view) {
        if (source != null && !entries.isEmpty() && isReady()) {
            view.invalidate();
        }
    }
}
