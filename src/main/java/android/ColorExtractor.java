package android;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

/**
 * The colours a header takes from its cover image: a dark background tone from the image's
 * average colour, a lighter accent of it, and text colours readable on the background.
 */
public abstract class ColorExtractor {
    /** The background used while no image (or an unreadable one) is there: a dark blue grey. */
    public static final int DEFAULT_COLOR = 0xFF37474F;

    public static final class Swatch {
        /** The background tone. */
        public final int color;
        /** The accent (progress bars and highlights), a lighter tone of the same hue. */
        public final int population;
        public final int titleTextColor;
        public final int bodyTextColor;

        public Swatch(int color) {
            this.color = color;
            this.population = ColorUtils.blendARGB(color, Color.WHITE, 0.45F);
            boolean dark = ColorUtils.calculateLuminance(color) < 0.5;
            this.titleTextColor = dark ? Color.WHITE : 0xFF212121;
            this.bodyTextColor = dark ? 0xCCFFFFFF : 0xFF616161;
        }
    }

    /** The swatch of an image: its average colour, darkened so white text stays readable. */
    public static Swatch buildSwatch(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return new Swatch(DEFAULT_COLOR);
        }
        long r = 0, g = 0, b = 0, n = 0;
        int stepX = Math.max(1, bitmap.getWidth() / 24);
        int stepY = Math.max(1, bitmap.getHeight() / 24);
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) continue;
                r += Color.red(pixel);
                g += Color.green(pixel);
                b += Color.blue(pixel);
                n++;
            }
        }
        if (n == 0) return new Swatch(DEFAULT_COLOR);
        int average = Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(average, hsl);
        hsl[2] = Math.min(hsl[2], 0.3F);
        return new Swatch(ColorUtils.HSLToColor(hsl));
    }

    /** Fades from clear at the top to the colour at the bottom, laid over the cover's lower edge. */
    public static GradientDrawable createGradient(int color) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.TRANSPARENT, ColorUtils.setAlphaComponent(color, 160), color});
    }
}
