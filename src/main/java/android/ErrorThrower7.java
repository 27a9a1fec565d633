/*
 * Always throws IllegalArgumentException whose message joins the prefix, first int, object and
 * second int; for example "abc", 1, "x", 2 gives "abc1x2".
 */
package android;

public final class ErrorThrower7 {
    public static void throwFormatted(String str, int i, Object obj, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString().toString());
    }
}
