package android;

/**
 * Receives a string, an object and an array of string arguments.
 */
public interface ResultCallback7 {
    void onResult(String str, Object obj, String[] args);
}
