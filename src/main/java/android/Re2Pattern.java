/*
 * Adapts a RE2/J pattern to the SearchPattern interface: searches run on RE2/J, while the
 * superclass only receives a fixed empty java.util.regex pattern. compile and Re2Matcher.find turn
 * failures into jsoup ValidationException. A RE2/J syntax error keeps its message, while
 * OutOfMemoryError or StackOverflowError becomes a complexity error.
 */
package android;

import com.google.re2j.Matcher;

import java.util.regex.Pattern;

import org.jsoup.helper.ValidationException;

final class Re2Pattern extends SearchPattern {
    public static final Pattern emptyPattern = Pattern.compile("");

    public static final class Re2Matcher implements SearchPattern.SearchMatcher {
        public final Matcher matcher;

        public Re2Matcher(Matcher matcher) {
            this.matcher = matcher;
        }

        @Override
        public boolean find() {
            try {
                return matcher.find();
            } catch (OutOfMemoryError | StackOverflowError e) {
                throw new ValidationException("Pattern complexity error");
            }
        }
    }

    public final com.google.re2j.Pattern pattern;

    public Re2Pattern(com.google.re2j.Pattern pattern) {
        // The superclass constructor requires a java.util.regex pattern, but matching never uses
        // it; matcher and toString use the RE2/J field instead.
        super(emptyPattern);
        this.pattern = pattern;
    }

    public static SearchPattern compile(String regex) {
        try {
            return new Re2Pattern(com.google.re2j.Pattern.compile(regex));
        } catch (RuntimeException e) {
            throw new ValidationException("Pattern syntax error: " + e.getMessage());
        } catch (OutOfMemoryError | StackOverflowError e) {
            throw new ValidationException("Pattern complexity error");
        }
    }

    @Override
    public SearchMatcher matcher(CharSequence haystack) {
        return new Re2Matcher(pattern.matcher(haystack));
    }

    @Override
    public String toString() {
        // Gives the RE2/J pattern's text rather than the empty superclass pattern.
        return pattern.toString();
    }

}
