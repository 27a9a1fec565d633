/*
 * Splits a CharSequence into strings at separators found by a Strategy, optionally trimming each
 * piece with a CharClassMatcher, dropping empty pieces and capping how many pieces are produced.
 * The factory methods build Splitters whose strategies create SplittingIterator subclasses that
 * supply separatorStart and separatorEnd. computeNext in the base iterator cuts, trims, omits and
 * applies the limit. splitToList drains a fresh iterator, and each iterator keeps its own offset
 * and remaining limit, so one Splitter can be reused across inputs.
 */
package android;

import com.google.common.base.AbstractIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    /**
     * The strategy builds a new iterator for each input; the other three settings are copied into
     * each iterator when it is constructed.
     */
    public final Strategy strategy;
    public final boolean omitEmptyStrings;
    public final CharClassMatcher trimmer;
    /**
     * The maximum number of pieces. Once an iterator's count falls to 1, its last piece runs to
     * the end of the input.
     */
    public final int limit;

    public Splitter(Strategy strategy) {
        // Defaults: empty pieces are kept, the trimmer comes from CharClassMatcher.none(), and the
        // limit is Integer.MAX_VALUE, a count no realistic input brings down to 1.
        this(strategy, false, CharClassMatcher.none(), Integer.MAX_VALUE);
    }

    public Splitter(Strategy strategy, boolean omitEmptyStrings, CharClassMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static int getLimit(Splitter splitter) {
        return splitter.limit;
    }

    /**
     * Each separator is one character matched by charMatcher, so separatorEnd is just past the
     * match. indexIn is relied on to return -1 when no match remains, which computeNext treats as
     * the end of input.
     */
    public static Splitter onCharMatcher(CharClassMatcher charMatcher) {
        Checks.checkNotNull(charMatcher);
        return new Splitter(new Strategy() {
            @Override
            public Iterator iterator(Splitter splitter, CharSequence charSequence) {
                return new SplittingIterator(splitter, charSequence) {
                    @Override
                    public int separatorEnd(int i) {
                        return i + 1;
                    }

                    @Override
                    public int separatorStart(int i) {
                        return charMatcher.indexIn(toSplit, i);
                    }
                };
            }
        });
    }

    /**
     * A zero-length separator fails the Checks.checkArgument condition. A one-character separator
     * goes to onChar instead of the substring scan.
     */
    public static Splitter onString(String separator) {
        Checks.checkArgument(separator.length() != 0, "The separator may not be the empty string.");
        if (separator.length() == 1) {
            return onChar(separator.charAt(0));
        }
        return new Splitter(new Strategy() {
            @Override
            public Iterator iterator(Splitter splitter, CharSequence charSequence) {
                return new SplittingIterator(splitter, charSequence) {
                    @Override
                    public int separatorEnd(int i) {
                        return i + separator.length();
                    }

                    @Override
                    public int separatorStart(int from) {
                        // Naive substring search: tries every start from "from" up to the input
                        // length minus the separator length, comparing character by character. For
                        // "a::b" and "::", position 1 matches and separatorEnd returns 3.
                        int separatorLength = separator.length();
                        // limit is negative when the input is shorter than the separator, so the
                        // loop is skipped and -1 is returned; an empty input therefore gives one
                        // "" piece unless empty strings are omitted.
                        int limit = this.toSplit.length() - separatorLength;
                        int position = from;
                        while (position <= limit) {
                            int index = 0;
                            // The bound keeps index + position below the input length, because
                            // position never passes limit.
                            while (index < separatorLength && this.toSplit.charAt(index + position) == separator.charAt(index)) {
                                index++;
                            }
                            if (index == separatorLength) {
                                return position;
                            }
                            position++;
                        }
                        return -1;
                    }
                };
            }
        });
    }

    /**
     * Holds the cursor over one input. offset is the index just after the last separator consumed,
     * or -1 once the final piece has been cut.
     */
    public static abstract class SplittingIterator extends AbstractIterator {
        public final CharClassMatcher trimmer;
        public final boolean omitEmpty;
        public final CharSequence toSplit;
        /**
         * Counts down once per returned piece, as this iterator's own copy of the Splitter's
         * limit.
         */
        public int limit;
        public int offset = 0;

        public SplittingIterator(Splitter splitter, CharSequence charSequence) {
            this.trimmer = Splitter.getTrimmer(splitter);
            this.omitEmpty = Splitter.omitsEmptyStrings(splitter);
            this.limit = Splitter.getLimit(splitter);
            this.toSplit = charSequence;
        }

        /**
         * Subclasses return from separatorStart the index of the next separator at or after start,
         * or -1 if there is none. separatorEnd then gives the index just after that separator.
         */
        public abstract int separatorEnd(int separatorPosition);

        public abstract int separatorStart(int start);

        /**
         * Guava's AbstractIterator calls this lazily from hasNext and next, and returning
         * endOfData() marks the iterator as exhausted.
         */
        @Override
        public String computeNext() {
            int separatorPosition;
            int end;
            // start is where the next piece begins. It lags behind offset, which is already moved
            // past the separator found in each round.
            int start = this.offset;
            while (true) {
                int i = this.offset;
                if (i == -1) {
                    return (String) endOfData();
                }
                separatorPosition = separatorStart(i);
                // With no further separator, the piece runs to the end of the input and offset -1
                // makes the following call return endOfData. end is -1, which cannot equal a
                // non-negative start, so the trimming branch runs.
                if (separatorPosition == -1) {
                    separatorPosition = this.toSplit.length();
                    this.offset = -1;
                    end = -1;
                } else {
                    end = separatorEnd(separatorPosition);
                    this.offset = end;
                }
                if (end == start) {
                    // empty separator match at the current start: step one character ahead
                    end++;
                    this.offset = end;
                    if (end > this.toSplit.length()) {
                        this.offset = -1;
                    }
                } else {
                    // Trims matching characters from both ends of the piece. The bounds stop the
                    // two loops from crossing, so a piece made only of trimmed characters becomes
                    // empty.
                    while (start < separatorPosition && this.trimmer.matches(this.toSplit.charAt(start))) {
                        start++;
                    }
                    while (separatorPosition > start && this.trimmer.matches(this.toSplit.charAt(separatorPosition - 1))) {
                        separatorPosition--;
                    }
                    // With omitEmpty set, an empty piece is skipped by moving start to the new
                    // offset and looping again. If offset is -1, the next round ends the
                    // iteration.
                    if (this.omitEmpty && start == separatorPosition) {
                        start = this.offset;
                    } else {
                        break;
                    }
                }
            }
            // The last allowed piece extends to the end of the input and ignores any later
            // separators. Only its tail is re-trimmed, because the head was trimmed above, and
            // iteration stops. With limit 2 on "a,b,c" split at ',', the pieces are "a" and "b,c".
            if (this.limit == 1) {
                separatorPosition = this.toSplit.length();
                this.offset = -1;
                while (separatorPosition > start && this.trimmer.matches(this.toSplit.charAt(separatorPosition - 1))) {
                    separatorPosition--;
                }
            } else {
                this.limit--;
            }
            // Trace for onChar(',') on "a,,b": first "a", then "" from the separator at index 2
            // directly after the one at index 1, then "b".
            return this.toSplit.subSequence(start, separatorPosition).toString();
        }
    }

    public static boolean omitsEmptyStrings(Splitter splitter) {
        return splitter.omitEmptyStrings;
    }

    public static Splitter onChar(char c) {
        return onCharMatcher(CharClassMatcher.is(c));
    }

    public static CharClassMatcher getTrimmer(Splitter splitter) {
        return splitter.trimmer;
    }

    /**
     * Reads the iterator to its end before returning. The list is wrapped with
     * Collections.unmodifiableList, so callers cannot add or remove pieces.
     */
    public List splitToList(CharSequence charSequence) {
        Checks.checkNotNull(charSequence);
        Iterator iterator = iterator(charSequence);
        List list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Each call builds a fresh iterator, so iterations over the same or different inputs never
     * share offset or limit.
     */
    public final Iterator iterator(CharSequence charSequence) {
        return this.strategy.iterator(this, charSequence);
    }

    public interface Strategy {
        Iterator iterator(Splitter splitter, CharSequence charSequence);
    }
}
