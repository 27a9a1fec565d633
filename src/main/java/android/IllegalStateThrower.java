/*
 * Helpers that always throw IllegalStateException with a message built by concatenating their
 * arguments, so ("size: ", 3) gives "size: 3".
 */
package android;

public final class IllegalStateThrower {
   public static void throwIllegalState(String label, Object defaultValue, Object message) {
      throw new IllegalStateException(new StringBuilder(label).append(defaultValue).append(message).toString());
   }

   public static void throwWithValue(String str, int i) {
      StringBuilder sb = new StringBuilder(str);
      sb.append(i);
      throw new IllegalStateException(sb.toString());
   }
}
