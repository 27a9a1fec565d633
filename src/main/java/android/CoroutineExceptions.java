package android;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DispatchException;

public abstract class CoroutineExceptions {
  /**
   * When the handler rethrew the same throwable, it is returned unchanged. Otherwise the handler's
   * failure is wrapped and the original is attached as suppressed.
   */
  public static final Throwable mergeExceptions(Throwable originalException, Throwable thrownException) {
    if (originalException == thrownException) {
      return originalException;
    } else {
      RuntimeException exception = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
      ExceptionsKt.addSuppressed(exception, originalException);
      return exception;
    }
  }

  /**
   * A DispatchException is unwrapped to its cause first. Without a handler, or when the handler
   * throws, the exception goes to UncaughtReporter.
   */
  public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
    Throwable unwrappedException = exception;
    if (exception instanceof DispatchException) {
      unwrappedException = ((DispatchException)exception).getCause();
    }

    try {
      ExceptionHandler handler = (ExceptionHandler)context.get(ExceptionHandler.KEY);
      if (handler != null) {
        handler.handleException(context, unwrappedException);
        return;
      }
    } catch (Throwable handlerException) {
      UncaughtReporter.report(context, mergeExceptions(unwrappedException, handlerException));
      return;
    }
    UncaughtReporter.report(context, unwrappedException);
  }
}
