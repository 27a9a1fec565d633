/*
 * Computes one named color role per SchemeConfig: a tone, then an Hct from the role's palette,
 * then ARGB. Each Function field is applied to the scheme: palette gives a TonalPalette, tone a
 * Double, background and secondBackground other DynamicColorSpec roles, toneDeltaPair a
 * TonePairSpec. getArgb calls getHct, which caches per scheme and calls getTone, and getTone calls
 * getTone on the background roles.
 */
package android;

import com.google.android.material.color.utilities.TonalPalette;

import com.google.android.material.color.utilities.Hct;

import com.google.android.material.color.utilities.ContrastCurve;

import com.google.android.material.color.utilities.Contrast;

import com.google.android.material.color.utilities.MathUtils;

import com.google.android.material.color.utilities.TonePolarity;

import java.util.function.Function;

public final class DynamicColorSpec {
	public final String name;
	public final Function palette;
	public final Function tone;
	public final boolean isBackground;
	public final Function background;
	public final Function secondBackground;
	public final Function opacity;
	public final ContrastCurve toneDelta;
	public final Function toneDeltaPair;
	/**
	 * Memo of getHct results per scheme, cleared in getHct when it already holds more than four
	 * entries.
	 */
	public final java.util.HashMap<SchemeConfig, Hct> cache = new java.util.HashMap<>();

	public DynamicColorSpec(String name, Function palette, Function tone, boolean isBackground, Function background, Function secondBackground, ContrastCurve toneDelta, Function toneDeltaPair) {
		this.name = name;
		this.palette = palette;
		this.tone = tone;
		this.isBackground = isBackground;
		this.background = background;
		this.secondBackground = secondBackground;
		// Without opacity, getArgb returns the Hct color's ARGB unchanged.
		this.opacity = null;
		this.toneDelta = toneDelta;
		this.toneDeltaPair = toneDeltaPair;
	}

	public DynamicColorSpec(String name, Function palette, Function tone, boolean isBackground, Function background, Function secondBackground, ContrastCurve toneDelta, Function toneDeltaPair, Function opacity) {
		this.name = name;
		this.palette = palette;
		this.tone = tone;
		this.isBackground = isBackground;
		this.background = background;
		this.secondBackground = secondBackground;
		this.opacity = opacity;
		this.toneDelta = toneDelta;
		this.toneDeltaPair = toneDeltaPair;
	}

	public static DynamicColorSpec ofTone(String name, Function palette, Function tone) {
		// toneDelta stays null here and is never read, since getTone returns the raw tone when
		// background is null.
		return new DynamicColorSpec(name, palette, tone, false, null, null, null, null);
	}

	public static boolean isDark(double tone) {
		// Rounds first, so 59.4 counts as dark but 59.5 rounds to 60 and does not.
		return Math.round(tone) < 60;
	}

	/**
	 * Takes Contrast's unsafe lighter and darker candidates around baseTone and picks a side. A
	 * dark base prefers the lighter tone unless the darker reaches a higher ratio while the
	 * lighter misses the target, and tonesOkay keeps the lighter when both miss and differ by
	 * under 0.1. A light base prefers the darker tone, without that tie rule.
	 */
	public static double findBestTone(double baseTone, double contrast) {
		double lighterTone = Contrast.lighterUnsafe(baseTone, contrast);
		double darkerTone = Contrast.darkerUnsafe(baseTone, contrast);
		double lighterRatio = Contrast.ratioOfTones(lighterTone, baseTone);
		double darkerRatio = Contrast.ratioOfTones(darkerTone, baseTone);
		if (isDark(baseTone)) {
			boolean tonesOkay = Math.abs(lighterRatio - darkerRatio) < 0.1 && lighterRatio < contrast && darkerRatio < contrast;
			return lighterRatio >= contrast || lighterRatio >= darkerRatio || tonesOkay ? lighterTone : darkerTone;
		}
		return darkerRatio >= contrast || darkerRatio >= lighterRatio ? darkerTone : lighterTone;
	}

	public int getArgb(SchemeConfig scheme) {
		Hct hct = getHct(scheme);
		int argb = hct.toInt();
		if (opacity == null) {
			return argb;
		}
		double opacityValue = (Double) opacity.apply(scheme);
		// Example: opacity 0.5 gives round(127.5) = 128; the clamp keeps results outside 0 to 1
		// within one byte.
		int alpha = (int) Math.round(opacityValue * 255);
		alpha = MathUtils.clampInt(0, 255, alpha);
		return (alpha << 24) | (argb & 0xFFFFFF);
	}

	public double getTone(SchemeConfig scheme) {
		double contrastLevel = scheme.contrastLevel;
		boolean decreasingContrast = contrastLevel < 0.0;
		// A paired role solves both tones of the pair together so they stay delta apart; each role
		// reruns this and returns its own side.
		if (toneDeltaPair != null) {
			TonePairSpec darkSpec = (TonePairSpec) toneDeltaPair.apply(scheme);
			DynamicColorSpec roleA = darkSpec.getFirstRole();
			DynamicColorSpec roleB = darkSpec.getSecondRole();
			double delta = darkSpec.getToneDelta();
			TonePolarity polarity = darkSpec.getPolarity();
			boolean stayTogether = darkSpec.isStayTogether();
			Function backgroundDynamic = this.background;
			DynamicColorSpec bgDynamic = (DynamicColorSpec) backgroundDynamic.apply(scheme);
			double bg = bgDynamic.getTone(scheme);

			// NEARER makes role A the nearer one; LIGHTER does so in light schemes and DARKER in
			// dark schemes.
			boolean isRoleAFirst = (polarity == TonePolarity.NEARER
				|| (polarity == TonePolarity.LIGHTER && !scheme.isDark)
				|| (polarity == TonePolarity.DARKER && scheme.isDark));

			DynamicColorSpec nearer = isRoleAFirst ? roleA : roleB;
			DynamicColorSpec farther = isRoleAFirst ? roleB : roleA;
			boolean amNearer = name.equals(nearer.name);
			// The farther tone moves up from the nearer one in dark schemes and down in light
			// ones, so deltas are multiplied by this sign.
			double expansionDir = scheme.isDark ? 1 : -1;

			double nContrastVal = nearer.toneDelta.get(scheme.contrastLevel);
			double fContrastVal = farther.toneDelta.get(scheme.contrastLevel);

			Function nFn = nearer.tone;
			double nValue = (Double) nFn.apply(scheme);
			double nContrast = Contrast.ratioOfTones(bg, nValue);
			// The role's own tone is kept if it already reaches its curve's ratio against the
			// background.
			double n = (nContrast >= nContrastVal) ? nValue : findBestTone(bg, nContrastVal);

			Function fFn = farther.tone;
			double fValue = (Double) fFn.apply(scheme);
			double fContrast = Contrast.ratioOfTones(bg, fValue);
			double f = (fContrast >= fContrastVal) ? fValue : findBestTone(bg, fContrastVal);

			// With negative contrast, both tones come from findBestTone, discarding the roles' own
			// tones.
			if (decreasingContrast) {
				n = findBestTone(bg, nContrastVal);
				f = findBestTone(bg, fContrastVal);
			}

			// Example, light scheme, delta 10, n 40, f 35: (35 - 40) * -1 = 5 < 10, so f becomes
			// 30; n moves only when clamping to 0..100 left f short.
			if ((f - n) * expansionDir < delta) {
				f = MathUtils.clampDouble(0, 100, n + delta * expansionDir);
				if ((f - n) * expansionDir < delta) {
					n = MathUtils.clampDouble(0, 100, f - delta * expansionDir);
				}
			}

			// Tones in [50, 60) are pushed to 60 in dark schemes or 49 in light ones, and f is
			// moved to keep the delta. If only f lands there, stayTogether moves n too; otherwise
			// f alone jumps.
			if (50 <= n && n < 60) {
				if (expansionDir > 0) {
					n = 60;
					f = Math.max(f, n + delta * expansionDir);
				} else {
					n = 49;
					f = Math.min(f, n + delta * expansionDir);
				}
			} else
				if (50 <= f && f < 60) {
					if (stayTogether) {
						if (expansionDir > 0) {
							n = 60;
							f = Math.max(f, n + delta * expansionDir);
						} else {
							n = 49;
							f = Math.min(f, n + delta * expansionDir);
						}
					} else {
						if (expansionDir > 0) {
							f = 60;
						} else {
							f = 49;
						}
					}
				}
			return amNearer ? n : f;
		}

		double answer = (Double) tone.apply(scheme);
		Function bgDynamic = this.background;
		if (bgDynamic == null) {
			return answer;
		}

		double bgTone = ((DynamicColorSpec) bgDynamic.apply(scheme)).getTone(scheme);
		double minRatio = toneDelta.get(scheme.contrastLevel);
		double contrast = Contrast.ratioOfTones(bgTone, answer);
		answer = (contrast >= minRatio) ? answer : findBestTone(bgTone, minRatio);

		if (decreasingContrast) {
			answer = findBestTone(bgTone, minRatio);
		}

		// A background role avoids [50, 60): 49 if that keeps minRatio against the background,
		// else 60.
		if (isBackground && 50 <= answer && answer < 60) {
			contrast = Contrast.ratioOfTones(49, bgTone);
			answer = (contrast >= minRatio) ? 49 : 60;
		}

		// The answer must reach minRatio against both backgrounds, so it is checked against the
		// brighter and the darker of the two.
		if (secondBackground != null) {
			Function bgDynamicVal = this.background;
			DynamicColorSpec cYDynamic = (DynamicColorSpec) bgDynamicVal.apply(scheme);
			double cYTone = cYDynamic.getTone(scheme);

			Function bg2Dynamic = this.secondBackground;
			DynamicColorSpec cXDynamic = (DynamicColorSpec) bg2Dynamic.apply(scheme);
			double cXTone = cXDynamic.getTone(scheme);

			double brighterBgTone = Math.max(cYTone, cXTone);
			double darkerBgTone = Math.min(cYTone, cXTone);

			double answerContrastBrighter = Contrast.ratioOfTones(brighterBgTone, answer);
			double answerContrastDarker = Contrast.ratioOfTones(darkerBgTone, answer);

			if (answerContrastBrighter < minRatio || answerContrastDarker < minRatio) {
				// Contrast.lighter and darker return -1 when no tone reaches the ratio, hence the
				// -1 checks.
				double brighterTone = Contrast.lighter(brighterBgTone, minRatio);
				double darkerTone = Contrast.darker(darkerBgTone, minRatio);

				java.util.ArrayList<Double> validDarkerTones = new java.util.ArrayList<>();

				if (brighterTone != -1) {
					validDarkerTones.add(brighterTone);
				}

				if (darkerTone != -1) {
					validDarkerTones.add(darkerTone);
				}

				// Any dark background sends the answer lighter, falling back to 100; otherwise the
				// single valid candidate wins, or the darker tone with 0 as fallback.
				boolean backgroundsAreDark = isDark(cYTone) || isDark(cXTone);
				
				if (backgroundsAreDark) {
					answer = brighterTone != -1 ? brighterTone : 100.0; 
				} else {
					if (validDarkerTones.size() == 1) {
						answer = validDarkerTones.get(0);
					} else {
						answer = darkerTone != -1 ? darkerTone : 0.0; 
					}
				}
			}
		}
		return answer;
	}

	public Hct getHct(SchemeConfig scheme) {
		Hct cached = cache.get(scheme);
		if (cached != null) {
			return cached;
		}
		// Computing the tone can fill background roles' caches before this one is stored.
		double tone = getTone(scheme);
		Hct answer = ((TonalPalette) palette.apply(scheme)).getHct(tone);
		if (cache.size() > 4) {
			cache.clear();
		}
		cache.put(scheme, answer);
		return answer;
	}
}
