/*
 * Supplies null from every invoke call through one shared singleton instance.
 */
package android;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
   public static final NullSupplier INSTANCE = new NullSupplier();

   @Override
   public final Void invoke() {
      return null;
   }
}
