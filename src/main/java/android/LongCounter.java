package android;

/**
 * Accumulating counter; sum covers every add and increment so far.
 */
public interface LongCounter {
    void add(long x);

    void increment();

    long sum();
}
