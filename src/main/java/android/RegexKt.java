/*
 * Wraps java.util.regex results in RegexMatch and IndexRange values. unionFlags ORs each flag's
 * value into one mask, so flags with values 2 and 8 give 10, and an empty iterable gives 0.
 * matchWhole and findFromIndex return null when the matcher fails, and otherwise a
 * MatcherRegexMatch over the matcher and input. The range helpers pass start and end, where end is
 * one past the last matched character. Several public methods only forward to these.
 */
package android;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public abstract class RegexKt {
    public static final int unionFlags(Iterable<? extends RegexFlag> iterable) {
        int i = 0;
        for (RegexFlag flag : iterable) {
            i |= flag.getValue();
        }
        return i;
    }

    public static final int unionAllFlags(Iterable<? extends RegexFlag> iterable) {
        return unionFlags(iterable);
    }

    public static final RegexMatch matchEntireOf(Matcher matcher, CharSequence charSequence) {
        return matchWhole(matcher, charSequence);
    }

    public static final IndexRange rangeOf(MatchResult matchResult) {
        return matchRange(matchResult);
    }

    public static final IndexRange groupRangeOf(MatchResult matchResult, int i) {
        return groupRange(matchResult, i);
    }

    public static final RegexMatch matchWhole(Matcher matcher, CharSequence input) {
        if (!matcher.matches()) {
            return null;
        }
        return new MatcherRegexMatch(matcher, input);
    }

    public static final RegexMatch findAt(Matcher matcher, int i, CharSequence charSequence) {
        return findFromIndex(matcher, i, charSequence);
    }

    public static final IndexRange matchRange(MatchResult matchResult) {
        return RangeCoercions.intRangeUntil(matchResult.start(), matchResult.end());
    }

    public static final IndexRange groupRange(MatchResult matchResult, int i) {
        return RangeCoercions.intRangeUntil(matchResult.start(i), matchResult.end(i));
    }

    public static final RegexMatch findFromIndex(Matcher matcher, int i, CharSequence charSequence) {
        // Matcher.find(int) resets the matcher before searching from index i, and it throws if i
        // is outside the input's bounds.
        if (!matcher.find(i)) {
            return null;
        }
        return new MatcherRegexMatch(matcher, charSequence);
    }
}
