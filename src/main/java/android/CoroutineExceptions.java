/*
 * Sends a coroutine failure to the CoroutineExceptionHandler found in the context. If no handler
 * is installed, or the handler itself throws, the failure goes to the coroutines library's
 * uncaught-exception path instead.
 */
package android;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DispatchException;

public abstract class CoroutineExceptions {
  public static final Throwable mergeExceptions(Throwable originalException, Throwable thrownException) {
    // The same instance means the handler rethrew the original, so no wrapping is needed.
    if (originalException == thrownException) {
      return originalException;
    } else {
      // Otherwise the handler's failure becomes the cause and the original is attached as
      // suppressed, so both stack traces survive.
      RuntimeException exception = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
      ExceptionsKt.addSuppressed(exception, originalException);
      return exception;
    }
  }

  public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
    Throwable unwrappedException = exception;
    // A DispatchException is unwrapped so that handlers see the underlying failure rather than the
    // dispatch wrapper.
    if (exception instanceof DispatchException) {
      unwrappedException = ((DispatchException)exception).getCause();
    }

    try {
      CoroutineExceptionHandler handler = (CoroutineExceptionHandler)context.get(CoroutineExceptionHandler.Key);
      if (handler != null) {
        handler.handleException(context, unwrappedException);
        return;
      }
    } catch (Throwable handlerException) {
      // A throwing handler does not lose the original failure, because the merged exception is
      // reported on the uncaught path instead.
      CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, mergeExceptions(unwrappedException, handlerException));
      return;
    }
    CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, unwrappedException);
  }
}
