/*
 * Mutable holder for the properties that a Compose graphics layer block writes and the renderer
 * reads back, with public fields behind the GraphicsLayerScope accessors. The defaults describe an
 * untransformed, opaque layer: scale 1, alpha 1, zero rotation and translation, a rectangle shape,
 * SrcOver blending, automatic compositing, black shadows and a centered transform origin. Most
 * accessors read or write their field directly. Several setters and getters first switch on a
 * JniBridge value and touch the field only in case 0. reset copies density, font scale and size
 * from a DrawScope and restores part of the transform, and the unit conversions delegate to
 * GraphicsLayerScope defaults that read density and fontScale.
 */
package android;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.CompositingStrategy;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.LayerOutsets;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.DpRect;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public final class GraphicsLayerState implements GraphicsLayerScope {
    /**
     * Stays 1.0 until reset copies the DrawScope density, so conversions made before then treat
     * one dp as one pixel.
     */
    public float density = 1.0f;
    public float fontScale = 1.0f;
    /**
     * Size packs width and height into one long, and the starting value is the zero size.
     */
    public long size = Size.Companion.getZero_NH_jbRc();
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public boolean clip;
    /**
     * Compose colors are carried as packed longs, and both shadow colors start as black.
     */
    public long ambientShadowColor = Color.Companion.getBlack_0d7_KjU();
    public long spotShadowColor = Color.Companion.getBlack_0d7_KjU();
    public float cameraDistance = ConstEncrypt.c(-1517975178, 287062955);
    /**
     * Holds the pivot as packed fractions; the center origin puts the pivot at half the width and
     * half the height, so scaling and rotation happen around the middle.
     */
    public long transformOrigin = TransformOrigin.Companion.getCenter_SzJe1aQ();
    public float translationX;
    public float translationY;
    public Shape shape = RectangleShapeKt.getRectangleShape();
    /**
     * Null means that no render effect and no color filter are applied.
     */
    public RenderEffect renderEffect;
    public ColorFilter colorFilter;
    /**
     * Blend mode and compositing strategy are int-backed Compose value types, stored here as their
     * raw ints.
     */
    public int blendMode = BlendMode.Companion.getSrcOver_0nO6VwU();
    public int compositingStrategy = CompositingStrategy.Companion.getAuto__NrFUSI();
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float shadowElevation;

    @Override
    public void setAlpha(float alpha) {
        // Only case 0 stores the new alpha; cases 1 to 3 and any other value run the matching
        // helper and leave the field untouched.
        int state = JniBridge.x(-283538356);
        switch (state) {
            case 0:
                this.alpha = alpha;
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAmbientShadowColor_8_81llA(long value) {
        ambientShadowColor = value;
    }

    @Override
    public long getAmbientShadowColor_0d7_KjU() {
        return ambientShadowColor;
    }

    @Override
    public void setBlendMode_s9anfk8(int value) {
        blendMode = value;
    }

    @Override
    public int getBlendMode_0nO6VwU() {
        return blendMode;
    }

    /**
     * Unlike getCameraDistance, the setter stores the value with no gate.
     */
    @Override
    public void setCameraDistance(float value) {
        cameraDistance = value;
    }

    @Override
    public float getCameraDistance() {
        // Case 0 returns the stored distance. If the helper call in any other branch returns
        // normally, control falls out of the switch and the getter yields 0.0f.
        int state = JniBridge.x2(-2034008737);
        switch (state) {
            case 0:
                return cameraDistance;
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
        }
        return 0.0f;
    }

    @Override
    public void setClip(boolean value) {
        clip = value;
    }

    @Override
    public boolean getClip() {
        return clip;
    }

    @Override
    public void setColorFilter(ColorFilter value) {
        colorFilter = value;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public void setCompositingStrategy_aDBOjCE(int strategy) {
        // Uses the same pattern as setAlpha: the strategy is written only in case 0.
        int state = JniBridge.x(1147838415);
        switch (state) {
            case 0:
                this.compositingStrategy = strategy;
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    @Override
    public int getCompositingStrategy__NrFUSI() {
        return compositingStrategy;
    }

    @Override
    public float getDensity() {
        return density;
    }

    public void setDensity(float value) {
        density = value;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public LayerOutsets getOutsets() {
        // Both outsets accessors forward to the interface's default implementation, and no outsets
        // field is kept here.
        return GraphicsLayerScope.super.getOutsets();
    }

    @Override
    public void setOutsets(LayerOutsets outsets) {
        GraphicsLayerScope.super.setOutsets(outsets);
    }

    @Override
    public void setRenderEffect(RenderEffect value) {
        // The render effect is assigned only in case 0, so a non-zero state leaves the previous
        // effect in place, which starts as null.
        int state = JniBridge.x1(1648889916);
        switch (state) {
            case 0:
                this.renderEffect = value;
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    @Override
    public RenderEffect getRenderEffect() {
        return renderEffect;
    }

    @Override
    public void setRotationX(float rotationX) {
        this.rotationX = rotationX;
    }

    @Override
    public float getRotationX() {
        return rotationX;
    }

    @Override
    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    @Override
    public float getRotationY() {
        return rotationY;
    }

    @Override
    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    @Override
    public float getRotationZ() {
        return rotationZ;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public float getScaleX() {
        // Only case 0 returns scaleX; other states fall through to 0.0f, so a caller can see a
        // zero scale even right after reset stored 1.0.
        int state = JniBridge.x(1176656664);
        switch (state) {
            case 0:
                return scaleX;
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
        }
        return 0.0f;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    @Override
    public void setShadowElevation(float shadowElevation) {
        // Shadow elevation is written only in case 0, and other branches keep the earlier value.
        int state = JniBridge.x2(-1080914375);
        switch (state) {
            case 0:
                this.shadowElevation = shadowElevation;
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    @Override
    public float getShadowElevation() {
        return shadowElevation;
    }

    @Override
    public void setShape(Shape shape) {
        // The new shape replaces the old one only in case 0; a null argument in that case is
        // stored as given.
        int state = JniBridge.x1(1983104656);
        switch (state) {
            case 0:
                this.shape = shape;
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public long getSize_NH_jbRc() {
        return size;
    }

    @Override
    public void setSpotShadowColor_8_81llA(long value) {
        spotShadowColor = value;
    }

    @Override
    public long getSpotShadowColor_0d7_KjU() {
        return spotShadowColor;
    }

    @Override
    public void setTransformOrigin___ExYCQ(long origin) {
        // The packed origin is stored only in case 0.
        int state = JniBridge.x1(-1133772280);
        switch (state) {
            case 0:
                this.transformOrigin = origin;
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    @Override
    public long getTransformOrigin_SzJe1aQ() {
        return transformOrigin;
    }

    @Override
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    @Override
    public float getTranslationX() {
        // As with getScaleX, only case 0 returns the field, and other states yield 0.0f.
        int state = JniBridge.x(-809535203);
        switch (state) {
            case 0:
                return translationX;
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
        }
        return 0.0f;
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    @Override
    public float getTranslationY() {
        return translationY;
    }

    /**
     * Copies density, font scale and size first, so later unit conversions match the target draw
     * scope. It then restores both scales to 1 and rotationZ and both translations to 0. Alpha,
     * rotationX, rotationY, shape, clip, shadows, colors, render effect and the remaining fields
     * keep whatever was set before.
     */
    public void reset(DrawScope drawScope) {
        setDensity(drawScope.getDensity());
        setFontScale(drawScope.getFontScale());
        setSize(drawScope.getSize_NH_jbRc());
        // These calls go through setters that are plain assignments, so none of these writes
        // depends on the JniBridge gates.
        setScaleX(1.0f);
        setScaleY(1.0f);
        setRotationZ(0.0f);
        setTranslationX(0.0f);
        setTranslationY(0.0f);
    }

    @Override
    public float toDp_u2uoSUM(int value) {
        // Pixel-to-dp conversion divides by density, so with density 2.0 an input of 100 px gives
        // 50 dp.
        return GraphicsLayerScope.super.toDp_u2uoSUM(value);
    }

    @Override
    public float toDp_u2uoSUM_2(float value) {
        return GraphicsLayerScope.super.toDp_u2uoSUM_2(value);
    }

    @Override
    public float toDp_GaN1DYA(long value) {
        return GraphicsLayerScope.super.toDp_GaN1DYA(value);
    }

    @Override
    public int roundToPx__R2X_6o(long value) {
        // Converts through the interface default only in case 0; other states return 0 pixels.
        int state = JniBridge.x2(670133976);
        switch (state) {
            case 0:
                return GraphicsLayerScope.super.roundToPx__R2X_6o(value);
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
        }
        return 0;
    }

    @Override
    public int roundToPx_0680j_4(float value) {
        // Rounds the density-scaled value to whole pixels; at density 1.5, 3 dp is 4.5 px, which
        // rounds to 5.
        return GraphicsLayerScope.super.roundToPx_0680j_4(value);
    }

    @Override
    public float toPx__R2X_6o(long value) {
        return GraphicsLayerScope.super.toPx__R2X_6o(value);
    }

    @Override
    public Rect toRect(DpRect dpRect) {
        // Returns the converted rectangle only in case 0; every other branch ends with null, so a
        // caller can receive a null Rect.
        int state = JniBridge.x2(-330003746);
        switch (state) {
            case 0:
                return GraphicsLayerScope.super.toRect(dpRect);
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
        }
        return null;
    }

    /**
     * Multiplies by density, so with density 2.5 a value of 16 dp becomes 40 px.
     */
    @Override
    public float toPx_0680j_4(float value) {
        return GraphicsLayerScope.super.toPx_0680j_4(value);
    }

    @Override
    public long toSize_XkaWNTQ(long j) {
        return GraphicsLayerScope.super.toSize_XkaWNTQ(j);
    }

    @Override
    public long toSp_0xMU5do(float value) {
        return GraphicsLayerScope.super.toSp_0xMU5do(value);
    }

    @Override
    public long toSp_kPz2Gy4(float value) {
        return GraphicsLayerScope.super.toSp_kPz2Gy4(value);
    }

    @Override
    public long toSp_kPz2Gy4_2(int value) {
        // Converts only in case 0; other branches return 0L instead of a packed sp value.
        int state = JniBridge.x(-857495392);
        switch (state) {
            case 0:
                return GraphicsLayerScope.super.toSp_kPz2Gy4_2(value);
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
        }
        return 0L;
    }

    @Override
    public long toDpSize_k_rfVVM(long j) {
        return GraphicsLayerScope.super.toDpSize_k_rfVVM(j);
    }
}
