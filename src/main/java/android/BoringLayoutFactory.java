package android;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutFactory {

    /**
     * Arguments go straight to BoringLayout; this constructor with useFallbackLineSpacing needs
     * API level 33 or higher.
     */
    public static BoringLayout create(CharSequence text, TextPaint paint, int outerWidth,
                                      Layout.Alignment align, float spacingMult, float spacingAdd,
                                      BoringLayout.Metrics metrics, boolean includePad,
                                      TextUtils.TruncateAt ellipsize, int ellipsizedWidth,
                                      boolean useFallbackLineSpacing) {
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad,
                ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
