/*
 * Draws a platform View's rendering into a Compose DrawScope, gated by a comparison against
 * Build.VERSION.SDK_INT. On each call, draw fetches the View lazily from viewProvider and checks
 * the View, the layout coordinates and the window attachment before drawing. It may run layerBlock
 * against a reused graphics-layer scope to cancel that layer's scale, then shifts the native
 * canvas and hands the View to RenderNodeDrawer.
 */
package android;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.Density;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import kotlin.jvm.functions.Function0;

/**
 * Draws the content of the provided View onto the Compose canvas, offset by the
 * difference between the View's and the layout's positions in the window.
 */
public final class ViewDrawer implements DrawBehavior {
    /**
     * Set once to true and never changed, so isEnabled always reports true.
     */
    public final boolean attached;
    public final Function0 viewProvider;
    /**
     * Reused across draws, and reset before each layerBlock call so that values from an earlier
     * frame do not carry over.
     */
    public final ReusableGraphicsLayerScope graphicsLayer;
    /**
     * A reused buffer for getLocationInWindow, so draw does not allocate on every frame.
     */
    public final int[] windowLocation;

    public ViewDrawer(Function0 viewProvider) {
        StringEncrypt.r(new int[]{21906, 60647, 10198, 28883}, 474361354);
        // getClass() acts as a null check here: a null provider throws NullPointerException at
        // construction instead of at draw time.
        viewProvider.getClass();
        this.viewProvider = viewProvider;
        this.attached = true;
        this.graphicsLayer = new ReusableGraphicsLayerScope();
        this.windowLocation = new int[2];
    }

    @Override
    public boolean isEnabled() {
        return this.attached;
    }

    @Override
    public void draw(DrawScope drawScope, Density density, LayoutCoordinates layoutCoordinates, BooleanCallback layerBlock) {
        StringEncrypt.r(new int[]{21982, 60658, 10201, 28895, 45478, 57798}, 474361354);
        // The same null checks apply to drawScope and density. layoutCoordinates and layerBlock go
        // through JniBridge checks further down instead.
        drawScope.getClass();
        StringEncrypt.r(new int[]{21894, 60643, 10207, 28869, 45500, 57740, 7968}, 474361354);
        density.getClass();
        if (JniBridge.jge(Build.VERSION.SDK_INT, ConstEncrypt.a(-641413987, 744324705), 1333719836, 1739324396, -582174163)) {
            View view = (View) this.viewProvider.invoke();
            if (JniBridge.jo(view, -1361805007, -84103215, -1582195651) == null || JniBridge.jo(layoutCoordinates, 354831157, -1643982471, 2126325905) == null || JniBridge.ji(view.isAttachedToWindow() ? 1 : 0, -2120358008, -1323646663, -987851668) == 0) {
                return;
            }
            // positionInWindow returns the x and y floats packed into one long, and the shift and
            // mask below split them apart. Each offset is the View's window position minus the
            // layout's. For example, a View at y = 200 and a layout at y = 150 give offsetY = 50.
            long windowPosition = LayoutCoordinatesKt.positionInWindow(layoutCoordinates);
            view.getLocationInWindow(this.windowLocation);
            float offsetX = this.windowLocation[0] - Float.intBitsToFloat((int) (windowPosition >> ConstEncrypt.a(-461234190, 287026447)));
            float offsetY = this.windowLocation[1] - Float.intBitsToFloat((int) (windowPosition & ConstEncrypt.b(-5696115406800909709L, -2923888444337371311L)));
            Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
            // The save/restore pair, with restore in finally, keeps the scale and translate from
            // leaking into later drawing, even if layerBlock throws.
            nativeCanvas.save();
            try {
                if (JniBridge.jo(layerBlock, 988831568, -742757239, 483623172) != null) {
                    this.graphicsLayer.reset();
                    this.graphicsLayer.setGraphicsDensity$ui_release(drawScope);
                    layerBlock.invoke(this.graphicsLayer);
                    float scaleX = this.graphicsLayer.getScaleX();
                    float scaleY = this.graphicsLayer.getScaleY();
                    float rotationZ = this.graphicsLayer.getRotationZ();
                    // Undo the layer's scale when it is not rotated and both scales are non-zero
                    boolean noRotation = JniBridge.ji(rotationZ < 0.0f ? -1 : rotationZ == 0.0f ? 0 : 1, 366858346, 2079603845, -1682940366) == 0;
                    if (JniBridge.ji(noRotation ? 1 : 0, 1371964185, -1067103231, 1681554885) != 0 && JniBridge.ji(JniBridge.ji(scaleX < 0.0f ? -1 : scaleX == 0.0f ? 0 : 1, -1533967013, -1371711673, -13279039) == 0 ? 1 : 0, 270499834, -971655505, 596867976) == 0 && JniBridge.ji(JniBridge.ji(scaleY < 0.0f ? -1 : scaleY == 0.0f ? 0 : 1, -1902106002, -1880721293, -186654528) == 0 ? 1 : 0, -565675750, 313818287, 962967400) == 0) {
                        // The zero checks avoid dividing by zero. For example, scaleX 2 and scaleY
                        // 0.5 lead to scale(0.5, 2).
                        nativeCanvas.scale(1.0f / scaleX, 1.0f / scaleY);
                    }
                }
                // Because this translate comes after any inverse scale, the offset is itself
                // scaled by that inverse.
                nativeCanvas.translate(offsetX, offsetY);
                if (JniBridge.ji(nativeCanvas.isHardwareAccelerated() ? 1 : 0, 1830856977, -1645219185, 89581891) != 0) {
                    // The View's content is drawn only through RenderNodeDrawer, conditioned on
                    // whether the canvas is hardware accelerated.
                    RenderNodeDrawer.INSTANCE.drawRenderNodeContent(view, nativeCanvas);
                }
            } finally {
                nativeCanvas.restore();
            }
        }
    }
}
