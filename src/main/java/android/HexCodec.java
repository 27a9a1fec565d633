package android;

public abstract class HexCodec {
    public static final int[] lowerHexPairs;
    public static final int[] upperHexPairs;
    public static final int[] hexDigitValues;
    public static final long[] hexDigitLongValues;

    static {
        int[] lower = new int[256];
        for (int i = 0; i < 256; i++) {
            // Each entry packs two ASCII hex chars, the high one in bits 8-15 and the low one in
            // bits 0-7. For example, i=0xAB gives ('a'<<8)|'b' = 0x6162.
            lower[i] = ("0123456789abcdef".charAt(i >> 4) << 8) | "0123456789abcdef".charAt(i & 15);
        }
        lowerHexPairs = lower;
        int[] upper = new int[256];
        for (int i = 0; i < 256; i++) {
            upper[i] = ("0123456789ABCDEF".charAt(i >> 4) << 8) | "0123456789ABCDEF".charAt(i & 15);
        }
        upperHexPairs = upper;
        int[] digitValues = new int[256];
        for (int i = 0; i < 256; i++) {
            // -1 marks every byte that is not a hex digit.
            digitValues[i] = -1;
        }
        int value = 0;
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            digitValues["0123456789abcdef".charAt(i)] = value;
            value++;
        }
        value = 0;
        // The upper-case pass fills separate slots, so both 'a' and 'A' map to 10.
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            digitValues["0123456789ABCDEF".charAt(i)] = value;
            value++;
        }
        hexDigitValues = digitValues;
        // The same lookup is stored as longs so callers can shift without widening.
        long[] longDigitValues = new long[256];
        for (int i = 0; i < 256; i++) {
            longDigitValues[i] = -1;
        }
        value = 0;
        for (int i = 0; i < "0123456789abcdef".length(); i++) {
            longDigitValues["0123456789abcdef".charAt(i)] = value;
            value++;
        }
        value = 0;
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            longDigitValues["0123456789ABCDEF".charAt(i)] = value;
            value++;
        }
        hexDigitLongValues = longDigitValues;
    }

    /**
     * Returns the shared array itself, so writes through it change the table for every caller.
     */
    public static final int[] getLowerHexPairs() {
        return lowerHexPairs;
    }

    public static final long[] getHexDigitLongValues() {
        return hexDigitLongValues;
    }
}
