package android;

public final class IllegalStateThrower {
   /**
    * Always throws IllegalStateException with str followed directly by i.
    */
   public static void throwWithValue(String str, int i) {
      StringBuilder sb = new StringBuilder(str);
      sb.append(i);
      throw new IllegalStateException(sb.toString());
   }
}
