/*
 * Returns its argument unchanged, including null, with no copying or checks.
 */
package android;

public abstract class IdentityHelper {

   public static Object identity(Object value) {
      return value;
   }
}
