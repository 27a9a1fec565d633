package android;

import kotlin.collections.FloatIterator;

/**
 * Iterates a float array in order. Position never goes past the array length, even after a failed
 * read.
 */
public final class FloatArrayIterator extends FloatIterator {
    public final float[] values;
    public int position;

    public FloatArrayIterator(float[] values) {
        super();
        // Throws NullPointerException on a null array here, not at the first read.
        values.getClass();
        this.values = values;
    }

    @Override
    public float nextFloat() {
        try {
            return this.values[this.position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.position;
            IteratorErrors.noSuchElement(e.getMessage());
            return 0.0F;
        }
    }

    @Override
    public boolean hasNext() {
        return this.position < this.values.length;
    }
}
