package android;

/** 从字符串的指定区间解析 float，无法解析时返回 NaN */
public class FloatParser {
    /**
     * Index n holds 10^n for n from 0 to 38, the span of a finite float.
     */
    public static final float[] powersOfTen = {
        1.e+0f, 1.e+1f, 1.e+2f, 1.e+3f, 1.e+4f, 1.e+5f, 1.e+6f, 1.e+7f, 1.e+8f, 1.e+9f, 1.e+10f,
        1.e+11f, 1.e+12f, 1.e+13f, 1.e+14f, 1.e+15f, 1.e+16f, 1.e+17f, 1.e+18f, 1.e+19f, 1.e+20f,
        1.e+21f, 1.e+22f, 1.e+23f, 1.e+24f, 1.e+25f, 1.e+26f, 1.e+27f, 1.e+28f, 1.e+29f, 1.e+30f,
        1.e+31f, 1.e+32f, 1.e+33f, 1.e+34f, 1.e+35f, 1.e+36f, 1.e+37f, 1.e+38f
    };
    /**
     * Index n holds 10^-n; exponents below -38 need an extra step first.
     */
    public static final float[] inversePowersOfTen = {
        1.E-0f, 1.E-1f, 1.E-2f, 1.E-3f, 1.E-4f, 1.E-5f, 1.E-6f, 1.E-7f, 1.E-8f, 1.E-9f, 1.E-10f,
        1.E-11f, 1.E-12f, 1.E-13f, 1.E-14f, 1.E-15f, 1.E-16f, 1.E-17f, 1.E-18f, 1.E-19f, 1.E-20f,
        1.E-21f, 1.E-22f, 1.E-23f, 1.E-24f, 1.E-25f, 1.E-26f, 1.E-27f, 1.E-28f, 1.E-29f, 1.E-30f,
        1.E-31f, 1.E-32f, 1.E-33f, 1.E-34f, 1.E-35f, 1.E-36f, 1.E-37f, 1.E-38f
    };
    public int i;

    /**
     * Reads from offs up to limit and leaves this.i at the first character it did not consume.
     */
    public float parseFloat(String str, int offs, int limit) {
        boolean negSign;
        int decExp;
        int decExp2;
        int i = offs;
        // Set before any check, so getPosition returns offs when the range is empty.
        this.i = i;
        if (i >= limit) {
            return Float.NaN;
        }
        switch (str.charAt(i)) {
            case '+':
                negSign = false;
                this.i++;
                break;
            case '-':
                negSign = true;
                this.i++;
                break;
            default:
                negSign = false;
                break;
        }
        int i2 = this.i;
        long decSig = 0;
        int decExp3 = 0;
        int decExp4 = 0;
        int decExp5 = 0;
        boolean decSawPeriod = false;
        int periodPoint = 0;
        while (true) {
            int i3 = this.i;
            if (i3 >= limit) {
                break;
            }
            char ch = str.charAt(i3);
            // Leading zeros are counted in decExp5; zeros after a nonzero digit wait in decExp4
            // until another nonzero digit arrives, e.g. "1200" gives decSig 12 with 2 zeros still
            // pending.
            if (ch == '0') {
                if (decExp3 == 0) {
                    decExp5++;
                } else {
                    decExp4++;
                }
            } else if (ch >= '1' && ch <= '9') {
                decExp3 += decExp4;
                for (int i4 = decExp4; i4 > 0; i4--) {
                    // Above Long.MAX_VALUE / 10 a further multiplication by 10 would overflow, so
                    // the parse returns NaN instead of wrapping around.
                    if (decSig > 922337203685477580L) {
                        return Float.NaN;
                    }
                    decSig *= 10;
                }
                if (decSig > 922337203685477580L) {
                    return Float.NaN;
                }
                long decSig2 = (10 * decSig) + ((long) (ch - '0'));
                decSig = decSig2;
                decExp3++;
                // Adding the digit can still overflow past Long.MAX_VALUE; a negative result shows
                // that it did.
                if (decSig2 < 0) {
                    return Float.NaN;
                }
                decExp4 = 0;
            } else {
                if (ch != '.' || decSawPeriod) {
                    break;
                }
                // Position of the period measured from the first digit, after any sign.
                periodPoint = this.i - i2;
                decSawPeriod = true;
            }
            this.i++;
        }
        if (decSawPeriod && this.i == periodPoint + 1) {
            return Float.NaN;
        }
        // Input with no digits gives NaN; input made only of zeros counts as a single significant
        // digit.
        if (decExp3 == 0) {
            if (decExp5 == 0) {
                return Float.NaN;
            }
            decExp = decExp5;
            decExp2 = 1;
        } else {
            decExp = decExp5;
            decExp2 = decExp3;
        }
        if (decSawPeriod) {
            // The period fixes the scale, e.g. "12.5": 2 - 0 - 3 = -1, so 125 × 10^-1; trailing
            // zeros that were pending are dropped.
            decExp4 = periodPoint - decExp - decExp2;
        }
        int i5 = this.i;
        if (i5 < limit) {
            char ch2 = str.charAt(i5);
            if (ch2 == 'E' || ch2 == 'e') {
                this.i++;
                // An 'e' at the end of the range gives NaN.
                if (this.i == limit) {
                    return Float.NaN;
                }
                boolean badExponent = false;
                boolean eneg = false;
                switch (str.charAt(this.i)) {
                    case '+':
                        this.i++;
                        break;
                    case '-':
                        this.i++;
                        eneg = true;
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        badExponent = true;
                        // Steps back so that the 'e' is left unconsumed and the number ends just
                        // before it.
                        this.i--;
                        break;
                }
                if (!badExponent) {
                    int eva = 0;
                    int expStart = this.i;
                    int i6 = this.i;
                    while (i6 < limit) {
                        char ch3 = str.charAt(i6);
                        if (ch3 < '0' || ch3 > '9') {
                            break;
                        }
                        if (eva > 922337203685477580L) {
                            return Float.NaN;
                        }
                        eva = (eva * 10) + (ch3 - '0');
                        i6++;
                        this.i++;
                    }
                    // A sign with no digits after it, as in "1e+", gives NaN.
                    if (this.i == expStart) {
                        return Float.NaN;
                    }
                    decExp4 += eneg ? -eva : eva;
                }
            }
        }
        // Digit count plus exponent gives the decimal magnitude; anything outside -44..39 returns
        // NaN instead of infinity or zero.
        int i7 = decExp2 + decExp4;
        if (i7 <= 39 && i7 >= -44) {
            float ret = (float) decSig;
            // A zero significand keeps 0.0 and skips all scaling.
            if (decSig != 0) {
                if (decExp4 > 0) {
                    ret *= powersOfTen[decExp4];
                } else if (decExp4 < 0) {
                    // The table stops at 10^-38, so 1e-20 is applied first in double; e.g. -40
                    // becomes one 1e-20 step and then index 20.
                    if (decExp4 < -38) {
                        float ret2 = (float) (((double) ret) * 1.0E-20d);
                        decExp4 += 20;
                        ret = ret2;
                    }
                    ret *= inversePowersOfTen[-decExp4];
                }
            }
            // The sign is applied last, so "-0" gives -0.0f.
            if (negSign) {
                return -ret;
            }
            return ret;
        }
        return Float.NaN;
    }

    /**
     * Index just past the last character consumed by the most recent parseFloat call.
     */
    public int getPosition() {
        return this.i;
    }
}
