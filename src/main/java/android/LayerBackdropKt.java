/*
 * Provides a Compose remember helper for a LayerBackdrop. A default graphics layer and a default
 * draw callback are supplied when the caller's default mask asks for them. The backdrop is rebuilt
 * only when either argument changes, or when nothing has been remembered yet.
 */
package android;

import com.kyant.backdrop.backdrops.LayerBackdrop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;

/* compiled from: LayerBackdrop.kt */
public abstract class LayerBackdropKt {
    /**
     * Default callback: casts its argument to ContentDrawScope and draws the content.
     */
    public static final BooleanCallback drawContentLambda = given -> drawContent((ContentDrawScope) given);

    public static Unit drawContent(ContentDrawScope contentDrawScope) {
        contentDrawScope.drawContent();
        return Unit.INSTANCE;
    }

    public static final LayerBackdrop rememberLayerBackdrop(GraphicsLayer graphicsLayer, BooleanCallback booleanCallback, Composer composer, int i, int i2) {
        // Bit 1 of i2 asks for a fresh remembered graphics layer, and bit 2 for the default
        // callback.
        if ((i2 & 1) != 0) {
            graphicsLayer = GraphicsLayerScopeKt.rememberGraphicsLayer(composer, 0);
        }
        if ((i2 & 2) != 0) {
            booleanCallback = drawContentLambda;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1372206860, i, -1, "com.kyant.backdrop.backdrops.rememberLayerBackdrop (LayerBackdrop.kt:27)");
        }
        // i carries per-parameter change bits. With i = 0, 6 ^ 0 = 6 > 4, so composer.changed is
        // asked; with i = 4, (i & 6) == 4 marks it changed directly.
        boolean changed = ((6 ^ (i & 14)) > 4 && composer.changed(graphicsLayer)) || (i & 6) == 4;
        boolean changed2 = ((48 ^ (i & 112)) > 32 && composer.changed(booleanCallback)) || (i & 48) == 32;
        Object rememberedValue = composer.rememberedValue();
        if (changed || changed2 || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new LayerBackdrop(graphicsLayer, booleanCallback);
            composer.updateRememberedValue(rememberedValue);
        }
        LayerBackdrop layerBackdrop = (LayerBackdrop) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layerBackdrop;
    }
}
