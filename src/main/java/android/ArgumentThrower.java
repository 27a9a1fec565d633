package android;

public final class ArgumentThrower {
   /**
    * Always throws IllegalArgumentException, after appending both arguments to sb.
    */
   public static void appendAndThrow(StringBuilder sb, Object arg1, Object arg2) {
      sb.append(arg1);
      sb.append(arg2);
      String result = sb.toString();
      throw new IllegalArgumentException(result);
   }
}
