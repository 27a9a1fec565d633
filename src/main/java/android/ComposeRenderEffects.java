/*
 * Static helpers that build platform RenderEffect objects and wrap them as Compose RenderEffect
 * values. Each getClass call serves as a null check, throwing NullPointerException on a null
 * argument.
 */
package android;

import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.AndroidRenderEffect_androidKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RenderEffect;

public abstract class ComposeRenderEffects {
    public static final RenderEffect createRuntimeShader(PreferenceWriter builder, String str) {
        builder.getClass();
        str.getClass();
        // RuntimeShaders.unwrapShader pulls the shader out of builder, and str names the shader's
        // input that receives the content being drawn.
        android.graphics.RenderEffect renderEffect = android.graphics.RenderEffect.createRuntimeShaderEffect(RuntimeShaders.unwrapShader(builder), str);
        renderEffect.getClass();
        return AndroidRenderEffect_androidKt.asComposeRenderEffect(renderEffect);
    }

    public static final RenderEffect createChain(RenderEffect renderEffect, RenderEffect renderEffect2) {
        renderEffect2.getClass();
        // A null first effect leaves nothing to chain, so the second effect is returned unchanged.
        if (renderEffect == null) {
            return renderEffect2;
        }
        // createChainEffect takes the outer effect first and the inner second, so renderEffect
        // runs first and renderEffect2 runs on its output.
        android.graphics.RenderEffect createChainEffect = android.graphics.RenderEffect.createChainEffect(renderEffect2.asAndroidRenderEffect(), renderEffect.asAndroidRenderEffect());
        createChainEffect.getClass();
        return AndroidRenderEffect_androidKt.asComposeRenderEffect(createChainEffect);
    }

    public static final RenderEffect createColorFilter(RenderEffect renderEffect, ColorFilter colorFilter) {
        colorFilter.getClass();
        // With no input effect, the filter applies to the drawn content directly; otherwise it
        // filters renderEffect's output.
        if (renderEffect == null) {
            android.graphics.RenderEffect createColorFilterEffect = android.graphics.RenderEffect.createColorFilterEffect(AndroidColorFilter_androidKt.asAndroidColorFilter(colorFilter));
            createColorFilterEffect.getClass();
            return AndroidRenderEffect_androidKt.asComposeRenderEffect(createColorFilterEffect);
        }
        android.graphics.RenderEffect createColorFilterEffect2 = android.graphics.RenderEffect.createColorFilterEffect(AndroidColorFilter_androidKt.asAndroidColorFilter(colorFilter), renderEffect.asAndroidRenderEffect());
        createColorFilterEffect2.getClass();
        return AndroidRenderEffect_androidKt.asComposeRenderEffect(createColorFilterEffect2);
    }
}
