package android;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Text helpers of the bulletin poster: whether a bulletin text holds anything but blanks, and the
 * text (which may carry simple HTML markup) as a Spannable for a TextView.
 */
public final class TextUtilsHelper {
    private TextUtilsHelper() {
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static Spannable toSpannable(String text) {
        return new SpannableString(Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY));
    }
}
