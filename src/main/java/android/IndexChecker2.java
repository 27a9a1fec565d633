/*
 * Always throws IndexOutOfBoundsException whose message joins s, i3, name and scene in order.
 */
package android;

public final class IndexChecker2 {

    public static void throwIndexError(String s, int i3, Object name, int scene) {
        throw new IndexOutOfBoundsException(new StringBuilder(s).append(i3).append(name).append(scene).toString());
    }
}
