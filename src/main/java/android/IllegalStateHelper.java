/*
 * Throws IllegalStateException with msg followed by value's text as the message.
 */
package android;

public final class IllegalStateHelper { public static void failWith( String msg, Object value) { throw new IllegalStateException( new StringBuilder(msg).append(value).toString()); } }
