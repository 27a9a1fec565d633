package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Each method tests its tiers in a fixed order and returns the label of the first test that fails,
 * so reordering the tests changes which label wins.
 */
public abstract class SizeLabels {

	/**
	 * The three labels here are the same encoded arrays as the last three labels of formatSize.
	 */
	public static String formatLarge(int bytes) {
		if (!JniBridge.jgt(bytes, midpoint(ConstEncrypt.a(-1596197271, 1430405940), ConstEncrypt.a(-1843762406, 1736692679)),
				-1198215098, -1263344540, -104864001)) {
			return StringEncrypt.r(new int[]{32392, 51181, 3282, 23517, 39646}, -1800743652);
		} else if (!JniBridge.jgt(bytes, midpoint(ConstEncrypt.a(-1337122160, 1171561037), ConstEncrypt.a(2065943614, -1900383773)),
				522900910, 1450916097, -1127719310)) {
			return StringEncrypt.r(new int[]{32395, 51094}, -1800743652);
		} else {
			return StringEncrypt.r(new int[]{32397, 51094}, -1800743652);
		}
	}

	/**
	 * min + max is summed in int before JniBridge.j is called, so the sum wraps when it passes
	 * Integer.MAX_VALUE.
	 */
	public static int midpoint(int min, int max) {
		return JniBridge.j(min + max, 2);
	}

    /**
     * Returns the label of the first tier whose threshold the value does not exceed.
     *
     * @param bytes the value to label
     * @return the tier label
     */
    public static String formatSize(int bytes) {
        return !JniBridge.jgt(bytes, midpoint(ConstEncrypt.a(1642867861, -1804230744), ConstEncrypt.a(-1020863130, 918515051)), -124464889, 1172111798, 1221616236)
                ? StringEncrypt.r(new int[]{32397, 51173, 3290, 23485}, -1800743652)
                : !JniBridge.jgt(bytes, midpoint(ConstEncrypt.a(-728055836, 553848809), ConstEncrypt.a(-1488344861, 1389370886)), -1458195814, -356789947, -1237855998)
                ? StringEncrypt.r(new int[]{32398, 51183, 3290, 23485}, -1800743652)
                : !JniBridge.jgt(bytes, midpoint(ConstEncrypt.a(-278175609, 452122210), ConstEncrypt.a(-267043947, 93097192)), 686249720, -1861214548, 1282341513)
                ? StringEncrypt.r(new int[]{32392, 51181, 3282, 23517, 39646}, -1800743652)
                : !JniBridge.jgt(bytes, midpoint(ConstEncrypt.a(-642941814, 741657591), ConstEncrypt.a(2142792129, -1977494676)), -1115159744, -624602681, -1831542694)
                ? StringEncrypt.r(new int[]{32395, 51094}, -1800743652)
                : StringEncrypt.r(new int[]{32397, 51094}, -1800743652);
    }

    /**
     * Returns the label of the first tier whose lower bound the value does not reach.
     *
     * @param bytes the value to label
     * @return the tier label
     */
    public static String formatTier(int bytes) {
        return !JniBridge.jge(bytes, ConstEncrypt.a(732512955, -566491082), -2065511919, -1389225735, -599171019)
                ? StringEncrypt.r(new int[]{32397, 51173, 3290, 23485}, -1800743652)
                : !JniBridge.jge(bytes, ConstEncrypt.a(-1806722925, 1643218446), -1688004252, -622160224, -1274004199)
                ? StringEncrypt.r(new int[]{32398, 51183, 3290, 23485}, -1800743652)
                : !JniBridge.jge(bytes, ConstEncrypt.a(-2137949940, 1970977585), -1289886973, -2024714080, -1043005058)
                ? StringEncrypt.r(new int[]{32392, 51181, 3282, 23517, 39646}, -1800743652)
                : !JniBridge.jge(bytes, ConstEncrypt.a(128096381, -221311328), 1472136303, -1494903160, 79896634)
                ? StringEncrypt.r(new int[]{32395, 51094}, -1800743652)
                : StringEncrypt.r(new int[]{32397, 51094}, -1800743652);
    }

    /**
     * Formats a min/max pair.
     * Rules:
     * - If neither value is positive => null
     * - If only one value is positive, that value is labelled.
     * - If the ratio of max to min reaches a threshold and max passes a further check,
     *   max is labelled with {@link #formatLarge(int)}. Otherwise min is labelled.
     */
    public static String formatRange(int minBytes, int maxBytes) {
        // Zero and negative values both count as absent.
        if (minBytes <= 0 && maxBytes <= 0) {
            return null;
        }
        // Sorting the pair first means the result does not depend on argument order.
        int effectiveMax = Math.max(minBytes, maxBytes);
        int effectiveMin = Math.min(minBytes, maxBytes);
        // Only one value is positive here, and it is the larger one, so that value is labelled.
        if (effectiveMin <= 0) {
            return formatSize(effectiveMax);
        }
        // effectiveMin is positive at this point, so the division cannot be by zero; for example,
        // min 100 and max 400 give a ratio of 4.0.
        double ratio = ((double) effectiveMax) / ((double) effectiveMin);
        if (ratio >= ConstEncrypt.d(-698567106211366258L, -5896128121454751287L) && !JniBridge.jlt(effectiveMax, ConstEncrypt.a(1080408977, -1241772116), 1700431113, -62615338, 1820829442)) {
            return formatLarge(effectiveMax);
        }
        // If the ratio or the second check fails, the smaller value sets the label.
        return formatSize(effectiveMin);
    }
}
