/*
 * Offers one static method that takes no arguments and does nothing.
 */
package android;

public abstract class NoOpHolder2 {
   public static void noOp() {
   }
}
