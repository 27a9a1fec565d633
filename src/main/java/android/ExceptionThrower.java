/*
 * Always throws IllegalArgumentException with a message of prefix, then value, then suffix cast to
 * a char.
 */
package android;

public final class ExceptionThrower {
   public static void throwFormatted(String prefix, Object value, int suffix) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(value);
      message.append((char)suffix);
      throw new IllegalArgumentException(message.toString());
   }
}
