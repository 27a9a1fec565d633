/*
 * Abstract regex pattern type; compile and isPcreLike delegate to com.google.common.base.Platform,
 * and subclasses supply flags, matcher and pattern.
 */
package android;

public abstract class RegexPattern {
    public abstract int flags();

    public abstract RegexMatcher matcher(CharSequence charSequence);

    public abstract String pattern();

    public static RegexPattern compile(String str) {
        return com.google.common.base.Platform.compilePattern(str);
    }

    public static boolean isPcreLike() {
        return com.google.common.base.Platform.patternCompilerIsPcreLike();
    }
}
