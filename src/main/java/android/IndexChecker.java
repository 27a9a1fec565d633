/*
 * Throws IndexOutOfBoundsException describing two positions and a size, e.g. ("Index ", 5, " to ",
 * 7, 3) gives "Index 5 to 7, size: 3".
 */
package android;

public final class IndexChecker {
    public static void outOfBounds(String prefix, int first, Object separator, int second, int size) {
        throw new IndexOutOfBoundsException((new StringBuilder(prefix)).append(first).append(separator).append(second).append((Object)", size: ").append(size).toString());
    }
}
