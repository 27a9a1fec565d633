/*
 * Collects chars into an array that is grown on demand, with count marking how many leading slots
 * hold written chars; getStorage hands back a copy trimmed to that count.
 */
package android;

import java.util.Arrays;

public final class CharArrayBuilder extends GrowableBuffer {
    public char[] buffer;
    public int count;

    public CharArrayBuilder(char[] cArr) {
        this.buffer = cArr;
        this.count = cArr.length;
        setCapacity(10);
    }

    @Override
    public void setCapacity(int range) {
        char[] cArr = this.buffer;
        // The array only ever grows: a request at or below its current length leaves it unchanged.
        if (cArr.length < range) {
            char[] copyOf = Arrays.copyOf(cArr, RangeCoercions.atLeastInt(range, cArr.length * 2));
            this.buffer = copyOf;
        }
    }

    public final void append(char c) {
        GrowableBuffer.ensureCapacity$default(this, 0, 1, null);
        char[] cArr = this.buffer;
        int capacity = getCapacity();
        // The write index is the old count, read back through getCapacity, so the char lands in
        // the first unused slot and count then moves past it.
        this.count = capacity + 1;
        cArr[capacity] = c;
    }

    @Override
    public char[] getStorage() {
        char[] copyOf = Arrays.copyOf(this.buffer, getCapacity());
        return copyOf;
    }

    @Override
    public int getCapacity() {
        return this.count;
    }
}
