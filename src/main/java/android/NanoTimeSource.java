package android;

public final class NanoTimeSource extends TimeSource2 {
    @Override
    public long getTimestamp() {
        // Monotonic nanoseconds, not wall-clock time; only differences between two readings carry
        // meaning.
        return System.nanoTime();
    }

    public static final NanoTimeSource INSTANCE = new NanoTimeSource();
}
