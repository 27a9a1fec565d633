/*
 * Keeps a strictly increasing list of ints in a growable array and uses binary search to find the
 * stored value at or below a query.
 */
package android;

import java.util.Arrays;

public final class SortedIntList {
    public static final int[] EMPTY_VALUES = new int[0];
    public int[] values = EMPTY_VALUES;
    public int size;

    public void add(int value) {
        // Only values larger than the last stored value are appended; smaller or equal ones are
        // dropped, which keeps values sorted for binarySearch.
        if (this.size == 0 || value > this.values[this.size - 1]) {
            ensureCapacity(this.size + 1);
            int[] values = this.values;
            int i = this.size;
            this.size = i + 1;
            values[i] = value;
        }
    }

    public int getSlot(int value) {
        if (value < 0) return -1;
        int idx = searchIndex(value);
        // For values {5, 9}: getSlot(3) gives -1+2 = 1, and getSlot(7) gives 0+2 = 2.
        return idx + 2;
    }

    public int getRank(int value) {
        if (value < 0) return -1;
        int idx = searchIndex(value);
        if (idx == -1) return value + 1;
        // For values {5, 9}, getRank(7) is 7-5+1 = 3, and getRank(3) is 3+1 = 4.
        return value - values[idx] + 1;
    }

    // index of the last stored value that is <= value, or -1 if none
    public final int searchIndex(int value) {
        int idx = Arrays.binarySearch(values, 0, size, value);
        if (idx >= 0) return idx;
        // A miss returns -(insertion point)-1; for {5, 9} and 7 that is -2, and -(-2)-2 gives
        // index 0.
        return -idx - 2;
    }

    public final void ensureCapacity(int minSize) {
        if (values.length >= minSize) return;
        // Doubling from 16 keeps appends at amortized constant cost.
        int growSize = values.length == 0 ? 16 : values.length * 2;
        if (growSize < minSize) growSize = minSize;
        values = Arrays.copyOf(values, growSize);
    }

    public void trimToSize() {
        if (values.length != size) {
            values = size == 0 ? EMPTY_VALUES : Arrays.copyOf(values, size);
        }
    }
}
