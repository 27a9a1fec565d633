package android;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Splits input into the ranges between matches found by nextMatch, and ends with a range that runs
 * to the input's last index.
 */
public final class TextRangeSequence implements ItemIterable {
    public final CharSequence input;
    public final int startIndex;
    public final int maxCount;
    public final Function2 nextMatch;

    public TextRangeSequence(CharSequence input, int startIndex, int maxCount, Function2 nextMatch) {
        this.input = input;
        this.startIndex = startIndex;
        this.maxCount = maxCount;
        this.nextMatch = nextMatch;
    }

    public static final Function2 getNextMatch(TextRangeSequence sequence) {
        return sequence.nextMatch;
    }

    public static final CharSequence getInput(TextRangeSequence sequence) {
        return sequence.input;
    }

    public static final int getStartIndex(TextRangeSequence sequence) {
        return sequence.startIndex;
    }

    public static final int getMaxCount(TextRangeSequence sequence) {
        return sequence.maxCount;
    }

    @Override
    public Iterator iterator() {
        final class RangeIterator implements Iterator, BaseContract {
            public IntRange nextRange;
            public int counter;
            /**
             * -1 means not yet computed, 0 means finished and 1 means nextRange is ready.
             */
            public int nextState = -1;
            public int currentStartIndex;
            /**
             * startIndex is clamped to 0..length, so a negative start begins at 0.
             */
            public int nextSearchIndex = currentStartIndex = RangesKt.coerceIn(
                    getStartIndex(TextRangeSequence.this), 0, getInput(TextRangeSequence.this).length());

            private final void computeNext() {
                // A negative nextSearchIndex marks the final range as already produced.
                if (this.nextSearchIndex < 0) {
                    this.nextState = 0;
                    this.nextRange = null;
                    return;
                }
                // With maxCount 2, the second call raises counter to 2 and emits the rest of the
                // input, so at most maxCount ranges are produced. A maxCount of 0 or less means no
                // limit, and counter is never touched.
                if (getMaxCount(TextRangeSequence.this) > 0 && ++this.counter >= getMaxCount(TextRangeSequence.this)
                        || this.nextSearchIndex > getInput(TextRangeSequence.this).length()) {
                    this.nextRange = new IntRange(this.currentStartIndex,
                            StringsKt.getLastIndex(getInput(TextRangeSequence.this)));
                    this.nextSearchIndex = -1;
                } else {
                    // nextMatch returns a Pair of match index and match length, or null when there
                    // is none.
                    Pair result = (Pair) getNextMatch(TextRangeSequence.this)
                            .invoke(getInput(TextRangeSequence.this), this.nextSearchIndex);
                    if (result == null) {
                        this.nextRange = new IntRange(this.currentStartIndex,
                                StringsKt.getLastIndex(getInput(TextRangeSequence.this)));
                        this.nextSearchIndex = -1;
                    } else {
                        int index = ((Number) result.component1()).intValue();
                        int length = ((Number) result.component2()).intValue();
                        // For input "a,b" with a match at 1 of length 1: this range is the piece
                        // before the match, and the next piece starts at 2.
                        this.nextRange = RangesKt.until(this.currentStartIndex, index);
                        this.currentStartIndex = index + length;
                        // an empty match moves the search one position on
                        this.nextSearchIndex = this.currentStartIndex + (length == 0 ? 1 : 0);
                    }
                }
                this.nextState = 1;
            }

            @Override
            public IntRange next() {
                if (this.nextState == -1) {
                    this.computeNext();
                }

                if (this.nextState == 0) {
                    Errors.noSuchElement();
                    return null;
                }
                IntRange result = this.nextRange;
                this.nextRange = null;
                this.nextState = -1;
                return result;
            }

            @Override
            public boolean hasNext() {
                if (this.nextState == -1) {
                    this.computeNext();
                }

                return this.nextState == 1;
            }

            @Override
            public void remove() {
                // Ranges are computed on the fly, so nothing can be removed.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new RangeIterator();
    }
}
