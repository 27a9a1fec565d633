package android;

/**
 * Takes a string value (ConfigHolder keeps the last one it receives).
 */
public interface StringReceiver {
    void receive(String value);
}
