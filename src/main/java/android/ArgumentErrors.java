/*
 * Builds a message from a prefix and three appended values, then always throws
 * IllegalArgumentException with it.
 */
package android;

public final class ArgumentErrors{
    public static void throwIllegalArgument(String s, Object obj, Object obj2, Object obj3){
        StringBuilder msg = new StringBuilder(s);
        // Null arguments append as the text "null".
        String s1 = msg.append(obj).append(obj2).append(obj3).toString();
        throw new IllegalArgumentException(s1);
    }
}
