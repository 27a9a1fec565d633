package android;

public final class IllegalStateThrower {
   /**
    * Always throws. A null label makes the StringBuilder constructor throw NullPointerException
    * first.
    */
   public static void throwIllegalState(String label, Object defaultValue, Object message) {
      throw new IllegalStateException(new StringBuilder(label).append(defaultValue).append(message).toString());
   }
}
