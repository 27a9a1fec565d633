package android;

public final class ThreadLocalHolder extends ClassValue {
    @Override
    public SoftCache computeValue(Class type) {
        return new SoftCache();
    }
}
