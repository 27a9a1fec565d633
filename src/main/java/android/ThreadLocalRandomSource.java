/*
 * Random source where every call asks ThreadLocalRandom for the calling thread's generator, so no
 * generator is stored or shared between threads.
 */
package android;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomAdapter {
    /**
     * The returned Random is bound to the calling thread and should not be handed to other
     * threads.
     */
    @Override public Random getImpl() { 
        return java.util.concurrent.ThreadLocalRandom.current();
    }
    
    @Override public double nextDouble(double bound) {
        return ThreadLocalRandom.current().nextDouble(bound);
    }
    
    @Override public int nextInt(int origin, int bound) {
        // ThreadLocalRandom throws IllegalArgumentException unless origin < bound; bound is
        // exclusive, so nextInt(1, 4) yields 1, 2 or 3.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }
    
    @Override public long nextLong(long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }
    
    @Override public long nextLong(long origin, long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }
}
