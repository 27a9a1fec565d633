package android;

public interface StringCallback {
    /**
     * Has a single abstract method, so a lambda can implement this callback.
     */
    void onResult(String result);
}
