/*
 * Offers a single static method with an empty body.
 */
package android;

public abstract class NoOpUtils {
   public static void doNothing() {
   }
}
