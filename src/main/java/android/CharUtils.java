package android;

public abstract class CharUtils {
    public static final boolean charsEqualIgnoreCase(char charAt, char charAt2, boolean ignoreCase) {
        // Identical chars match even when ignoreCase is false.
        if (charAt == charAt2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(charAt);
        char upperCase2 = Character.toUpperCase(charAt2);
        // The lower-case check also matches letters whose upper-case forms differ.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static boolean isSurrogate(char c) {
        // 55296..57343 is U+D800..U+DFFF, the UTF-16 surrogate range.
        return 55296 <= c && c < 57344;
    }
}
