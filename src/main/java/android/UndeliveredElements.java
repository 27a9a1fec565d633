/*
 * Runs an undelivered-element handler on one element and turns whatever it throws into an
 * UndeliveredElementException. callUndeliveredElement returns the exception it was given when the
 * handler succeeds. reportUndeliveredElement starts with no exception and passes any result to
 * handleCoroutineException for the given context.
 */
package android;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlinx.coroutines.internal.UndeliveredElementException;

public abstract class UndeliveredElements {

   public static final UndeliveredElementException callUndeliveredElement(BooleanCallback handler, Object element, UndeliveredElementException exception) {
      label32: {
         try {
            handler.invoke(element);
         } catch (Throwable e) {
            // An existing exception takes the new throwable as suppressed unless it is already
            // that exception's cause; otherwise a new exception wrapping the throwable replaces
            // the old one.
            if (exception != null && exception.getCause() != e) {
               ThrowablesKt.addSuppressed(exception, e);
               break label32;
            }

            exception = new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
         }

         return exception;
      }

      return exception;
   }

   public static UndeliveredElementException callUndeliveredElementDefault(BooleanCallback handler, Object element, UndeliveredElementException exception, int mask, Object marker) {
      // 第 2 位被置位时表示未传入异常参数
      if ((mask & 2) != 0) {
         exception = null;
      }

      exception = callUndeliveredElement(handler, element, exception);
      return exception;
   }

   public static final void reportUndeliveredElement(BooleanCallback handler, Object element, kotlin.coroutines.CoroutineContext context) {
      // A null result means the handler completed normally, so nothing is reported.
      UndeliveredElementException exception = callUndeliveredElement(handler, element, null);
      if (exception != null) {
         CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
      }

   }
}
