package android;

public final class IntArgThrower {
   /**
    * Always throws. The message is prefix followed by the three values with no separators, so
    * ("x=", 1, "/", 2) gives "x=1/2".
    */
   public static void throwWithValues(String prefix, int arg, Object arg2, int arg3) {
      StringBuilder sb = new StringBuilder(prefix);
      sb.append(arg);
      sb.append(arg2);
      sb.append(arg3);
      throw new IllegalArgumentException(sb.toString());
   }
}
