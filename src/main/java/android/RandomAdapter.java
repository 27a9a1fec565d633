/*
 * Adapts a java.util.Random to Kotlin's Random API; every overridden method calls getImpl afresh
 * and forwards to it, so the subclass decides which generator backs each draw.
 */
package android;

import kotlin.random.RandomKt;

import kotlin.random.Random;

public abstract class RandomAdapter extends Random {
    public abstract java.util.Random getImpl();

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int until) {
        // java.util.Random rejects an until of zero or less with IllegalArgumentException; for
        // until 10 the results lie in 0..9.
        return getImpl().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // The caller's array is filled in place, and that same reference is returned.
        getImpl().nextBytes(array);
        return array;
    }

    @Override
    public int nextBits(int bitCount) {
        // The result is derived from one full 32-bit nextInt() through RandomKt.takeUpperBits.
        return RandomKt.takeUpperBits(getImpl().nextInt(), bitCount);
    }
}
