/*
 * Always throws IndexOutOfBoundsException whose message is prefix followed by index, e.g. "Index:
 * " and 7 give "Index: 7".
 */
package android;

public final class IndexThrower {
    public static void throwIndexOutOfBounds(String prefix, int index) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(index);
        throw new IndexOutOfBoundsException(builder.toString());
    }
}
