/*
 * Returns the shared NullSupplier instance; defaultNullSupplier simply delegates to
 * getNullSupplier.
 */
package android;

import kotlin.jvm.functions.Function0;

public abstract class NullProviders {
   public static final Function0 getNullSupplier() {
      return NullSupplier.INSTANCE;
   }

   public static final Function0 defaultNullSupplier() {
      return getNullSupplier();
   }
}
