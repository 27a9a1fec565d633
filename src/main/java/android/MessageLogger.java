package android;

/**
 * Takes log lines by level (NoOpCallback drops them).
 */
public interface MessageLogger {
    void log(String level, String message);
}
