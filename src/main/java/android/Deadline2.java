/*
 * Deadline that never expires: isActive is fixed to true, so isExpired is always false, and
 * getRemaining returns the stored millis as given.
 */
package android;

public class Deadline2 implements Deadline {
    public long timeMillis;

    public Deadline2(long j) {
        this.timeMillis = j;
    }

    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isExpired() {
        return !isActive();
    }

    @Override
    public long getRemaining() {
        return this.timeMillis;
    }
}
