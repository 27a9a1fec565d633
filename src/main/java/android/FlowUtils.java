/*
 * Rethrows the AbortFlowException unless its owner is the same object, by identity, as the given
 * owner.
 */
package android;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowUtils {
   public static final void checkOwner(AbortFlowException exception, Object owner) {
      if (exception.owner != owner) {
         throw exception;
      }
   }
}
