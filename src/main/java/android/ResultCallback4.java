package android;

/**
 * Receives one outcome of a call, either data on success or an error type with a message.
 */
public interface ResultCallback4 {
    void onSuccess(String data);
    void onError(String errorType, String msg);
}
