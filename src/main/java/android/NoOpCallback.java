/*
 * MessageLogger whose log call ignores every level and message.
 */
package android;

public class NoOpCallback implements MessageLogger {
    public NoOpCallback() {
    }

    @Override
    public void log(String level, String message) {
    }
}
