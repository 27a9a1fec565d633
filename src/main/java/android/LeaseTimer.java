/*
 * Holds a named timer with an epoch-millisecond deadline, a retry count and a label, all public
 * and freely set.
 */
package android;

public class LeaseTimer {
    public String name;
    public long deadline;
    public int retryCount;
    public String label;

    public LeaseTimer(String name) {
        this.name = name;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void clearDeadline() {
        this.deadline = 0;
    }

    public boolean isActive() {
        // Strictly greater, so a deadline equal to now counts as expired, and the zero set by
        // clearDeadline reads as inactive.
        return deadline > System.currentTimeMillis();
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;

    }

    public void setLabel(String label) {
        this.label = label;
    }
}
