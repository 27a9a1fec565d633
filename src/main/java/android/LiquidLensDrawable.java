package android;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * The home header's background lens: a rounded shape filled with a left-to-right gradient, its
 * start corners rounded by one radius and its end corners by another, drawn at a given opacity.
 */
public class LiquidLensDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public int startColor;
    public int endColor;
    public float startRadius;
    public float endRadius;
    public float fraction = 1F;
    public int alpha = 255;

    public void update(int startColor, int endColor, float startRadius, float endRadius, float alpha) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.startRadius = Math.max(0F, startRadius);
        this.endRadius = Math.max(0F, endRadius);
        this.fraction = Math.max(0F, Math.min(1F, alpha));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) return;
        rect.set(bounds);
        float maxRadius = Math.min(rect.width(), rect.height()) / 2F;
        float rs = Math.min(startRadius, maxRadius);
        float re = Math.min(endRadius, maxRadius);
        path.reset();
        path.addRoundRect(rect, new float[]{rs, rs, re, re, re, re, rs, rs}, Path.Direction.CW);
        paint.setShader(new LinearGradient(rect.left, 0F, rect.right, 0F, startColor, endColor, Shader.TileMode.CLAMP));
        paint.setAlpha(Math.round(alpha * fraction));
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
