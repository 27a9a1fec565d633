package android;

public final class StateThrower {
   /**
    * Always throws. A pattern that doesn't match arr throws IllegalFormatException instead.
    */
   public static void throwFormatted(String str, Object[] arr) {
      String s = String.format(str, arr);
      throw new IllegalStateException(s);
   }
}
