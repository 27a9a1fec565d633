package android;

public abstract class NoOpHelper {
   /**
    * Does nothing, so calling it has no effect.
    */
   public static void empty() {
   }

    /**
     * This has an empty body, so calling it has no effect.
     */
    public static void noOp() {
    }
}
