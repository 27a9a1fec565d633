package android;

import androidx.window.embedding.OverlayControllerImpl;
import androidx.window.extensions.core.util.function.Function;

/**
 * Keeps an OverlayControllerImpl in a public final field of a window-extensions Function
 * implementation.
 */
public final class OverlayFunction implements Function {
    public final OverlayControllerImpl overlayController;

    public OverlayFunction(OverlayControllerImpl overlayController) {
        this.overlayController = overlayController;
    }
}
