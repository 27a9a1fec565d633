/*
 * Builds one Compose Paint with the Clear blend mode when the class loads; getClearPaint returns
 * that same instance on every call.
 */
package android;

import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint clearPaint;

    static {
        Paint paint = AndroidPaint_androidKt.Paint();
        paint.setBlendMode_s9anfk8(BlendMode.Companion.getClear_0nO6VwU());
        clearPaint = paint;
    }

    public static final Paint getClearPaint() {
        return clearPaint;
    }
}
