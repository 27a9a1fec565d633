package android;

/**
 * A time limit: whether it has passed and how much is left (Deadline2 implements it).
 */
public interface Deadline {
    boolean isExpired();

    long getRemaining();
}
