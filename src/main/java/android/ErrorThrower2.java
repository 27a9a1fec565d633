/*
 * Appends three values to a message and always throws an IllegalArgumentException carrying the
 * result.
 */
package android;

public final class ErrorThrower2{

    public static void throwIllegalArgument(String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder msgBuilder = new StringBuilder(message).append(arg1).append(arg2).append(arg3);
        throw new IllegalArgumentException(msgBuilder.toString());
    }

}
