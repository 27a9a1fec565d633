package android;

import com.google.common.collect.RangeSet;

import com.google.common.collect.Range;

public abstract class AbstractRangeSet implements RangeSet {
    public abstract void add(Range range);

    public void addAll(Iterable ranges) {
        // Adds ranges one at a time in iteration order.
        for (Range range : (Iterable<Range>) ranges) {
            add(range);
        }
    }

    public void addAll(RangeSet other) {
        addAll(other.asRanges());
    }

    @Override
    public abstract boolean encloses(Range other);

    public boolean enclosesAll(Iterable ranges) {
        // An empty input returns true.
        for (Range range : (Iterable<Range>) ranges) {
            if (!encloses(range)) {
                return false;
            }
        }
        return true;
    }

    public boolean enclosesAll(RangeSet other) {
        return enclosesAll(other.asRanges());
    }

    public void clear() {
        // Removing Range.all empties the set, so subclasses only need to implement remove.
        remove(Range.all());
    }

    public boolean contains(Comparable value) {
        // Relies on rangeContaining returning null when no range holds the value.
        return rangeContaining(value) != null;
    }

    public abstract Range rangeContaining(Comparable value);

    public abstract void remove(Range range);

    public void removeAll(Iterable ranges) {
        for (Range range : (Iterable<Range>) ranges) {
            remove(range);
        }
    }

    @Override
    public void removeAll(RangeSet other) {
        removeAll(other.asRanges());
    }

    @Override
    public boolean isEmpty() {
        // Empty exactly when no ranges remain.
        return asRanges().isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RangeSet) {
            // Any RangeSet with equal ranges is equal, so hashCode must hash the same ranges.
            return asRanges().equals(((RangeSet) obj).asRanges());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asRanges().hashCode();
    }

    @Override
    public final String toString() {
        return asRanges().toString();
    }
}
