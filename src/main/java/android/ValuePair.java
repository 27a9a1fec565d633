package android;

/**
 * Pair of two immutable strings. Either one may be null.
 */
public class ValuePair {
    public final String first;
    public final String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
