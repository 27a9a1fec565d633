package android;

import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a View's current content into another canvas (ViewDrawer uses it to paint the page behind
 * the liquid bottom bar into the bar's own Compose canvas).
 */
public final class RenderNodeDrawer {
    public static final RenderNodeDrawer INSTANCE = new RenderNodeDrawer();

    private RenderNodeDrawer() {
    }

    public final void drawRenderNodeContent(View view, Canvas canvas) {
        view.draw(canvas);
    }
}
