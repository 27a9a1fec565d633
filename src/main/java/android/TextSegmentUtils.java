/*
 * Creates a GraphemeClusterSegmentFinder over the text, measured with the given paint, for finding
 * grapheme cluster boundaries.
 */
package android;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public abstract class TextSegmentUtils {
    public static GraphemeClusterSegmentFinder createGraphemeFinder(CharSequence charSequence, TextPaint paint) {
        GraphemeClusterSegmentFinder finder = new GraphemeClusterSegmentFinder(charSequence, paint);
        return finder;
    }
}
