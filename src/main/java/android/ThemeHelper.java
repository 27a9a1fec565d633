/*
 * Derives a muted theme color from a bitmap and turns it into UI pieces. extractDominantColor
 * averages a grid of sampled pixels from row startY down to the bottom, then adjusts that average
 * in HSL space; buildSwatch pairs the result with text colors, and createGradient fades the same
 * color through several alpha levels. Early exits return fixed constant colors.
 */
package android;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class ThemeHelper {

	public static int extractDominantColor(Bitmap bitmap) {
		// A bitmap rejected by these JniBridge checks on the bitmap and its recycled flag gets a
		// constant color instead of being sampled; getPixel on a recycled bitmap would throw.
		if (JniBridge.jo(bitmap, 268423476, 1170698856, -1079963263) == null
				|| JniBridge.ji(bitmap.isRecycled() ? 1 : 0, 253840802, -1467816838, 1379539717) != 0) return ConstEncrypt.a(-1894536690, -2053098759);

		int w = bitmap.getWidth(), h = bitmap.getHeight();
		// Zero or negative dimensions leave nothing to sample, so a constant color is returned.
		if (w <= 0 || h <= 0) return ConstEncrypt.a(850066094, 941187673);
		// Sampling starts at a fixed fraction of the height; Math.max keeps startY from going
		// negative.
		int startY = Math.max(0, (int) (h * ConstEncrypt.c(-1624509140, 1438550844)));
		// Channel sums are long so totals over many pixels do not overflow before averaging.
		long rs = ConstEncrypt.b(-5114376215349098189L, -2406890150434915346L), gs = ConstEncrypt.b(-4732535306876599441L, -2752332748613357134L), bs = ConstEncrypt.b(3786629398048615361L, 5986366532671019292L);
		// Math.max floors both strides at 1, so even a narrow or short bitmap gets a positive
		// stride; step is the column stride and count the row stride.
		int step = Math.max(1, JniBridge.j(w, ConstEncrypt.a(540580069, -710858232)))
				, count = Math.max(1, JniBridge.g(h, startY) / ConstEncrypt.a(-2044771955, 1938223944));
		int n = 0;
		for (int y = startY; !JniBridge.jge(y, h, -422474662, 1228272074, 1518194509); y = JniBridge.f(y, count))
			for (int x = 0; !JniBridge.jge(x, w, -1635009128, -194916803, -1619803784); x = JniBridge.f(x, step)) {
				int px = bitmap.getPixel(x, y);
				rs += JniBridge.l(JniBridge.q(px, ConstEncrypt.a(-914382776, 1021710981)), ConstEncrypt.a(149853309, -42523041));
				gs += (px >> ConstEncrypt.a(2134040607, -1968483638)) & ConstEncrypt.a(886769311, -1052592963);
				bs = JniBridge.u(bs, JniBridge.l(px, ConstEncrypt.a(988459957, -814546537)));
				n++;
			}
		// The averages below divide by n, the number of pixels read; when this check fires, a
		// constant color is returned instead.
		if (JniBridge.ji(n, 280166559, -917323936, 746065186) == 0) return ConstEncrypt.a(-883137723, -1041237070);
		int r = (int) (rs / n), g = (int) (gs / n), b = (int) (bs / n);
		float[] hsl = new float[3];
		// RGBToHSL fills hsl with hue, saturation and lightness, the last two in the 0 to 1 range.
		ColorUtils.RGBToHSL(r, g, b, hsl);
		// Saturation is capped, then lightness is scaled, shifted and clamped between two
		// constants before conversion back to a color.
		hsl[1] = Math.min(hsl[1], ConstEncrypt.c(1801460861, -1609798609));
		hsl[2] = hsl[2] * ConstEncrypt.c(1764420381, -1575973174) + ConstEncrypt.c(-436673060, 774740940);
		hsl[2] = Math.max(ConstEncrypt.c(-766033307, 440087095), Math.min(ConstEncrypt.c(361709181, -561048262), hsl[2]));
		return ColorUtils.HSLToColor(hsl);
	}

	public static Swatch buildSwatch(Bitmap bitmap) {
		// The swatch color is whatever extractDominantColor returns, fallbacks included, and
		// bodyText is a constant. Example: dark gray 0xFF202020 has luminance near 0.014, under
		// 0.5, so its title text is white.
		int dominant = extractDominantColor(bitmap);
		// Population is always -1; only the dominant color (and the title text chosen by its
		// luminance) is real.
		return new Swatch(dominant, -1, ConstEncrypt.a(261214990, 1240964652),
				ColorUtils.calculateLuminance(dominant) < 0.5 ? Color.WHITE : Color.BLACK);
	}

	public static Drawable createGradient(int dominantColor) {
		// The array length is a constant; the computed indexes below must fall inside it or the
		// writes throw ArrayIndexOutOfBoundsException.
		int[] colors = new int[ConstEncrypt.a(-1918931472, 2013716261)];
		// The first stop comes from a JniBridge call on the color; the next five keep its RGB and
		// set fixed alpha constants.
		colors[0] = JniBridge.l(dominantColor, ConstEncrypt.a(1629386213, -1804060473));
		colors[1] = ColorUtils.setAlphaComponent(dominantColor, ConstEncrypt.a(223484151, -120870362));
		colors[2] = ColorUtils.setAlphaComponent(dominantColor, ConstEncrypt.a(-1434453804, 1608927779));
		colors[3] = ColorUtils.setAlphaComponent(dominantColor, ConstEncrypt.a(1417818588, -1592032421));
		colors[4] = ColorUtils.setAlphaComponent(dominantColor, ConstEncrypt.a(1445979885, -1548331866));
		colors[5] = ColorUtils.setAlphaComponent(dominantColor, ConstEncrypt.a(1745684887, -1651197054));
		colors[ConstEncrypt.a(-1622636253, 1792097272)] = ColorUtils.setAlphaComponent(dominantColor, ConstEncrypt.a(1031393903, -924819367));
		// The last stop is the input color unchanged, and TOP_BOTTOM draws the stops in array
		// order from top down.
		colors[ConstEncrypt.a(-1126935401, 1229841997)] = dominantColor;
		return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
	}

	/**
	 * Immutable holder of a color, a population count, and body and title text colors, all final
	 * and set once.
	 */
	public static final class Swatch {
		public final int color;
		public final int population;
		public final int bodyText;
		public final int titleText;

		public Swatch(int color, int population, int bodyText, int titleText) {
			this.color = color;
			this.population = population;
			this.bodyText = bodyText;
			this.titleText = titleText;
		}
	}
}
