package android;

/**
 * A single-method callback; Marker declares no members.
 */
public interface Action {

    void perform();

    interface Marker {
    }
}
