/*
 * Throws an IOException whose message is the given text with the code appended, from a method that
 * declares no checked exceptions.
 */
package android;

import java.io.IOException;

public final class SneakyThrower2 {
  public static void throwIoException(String message, int code) {
    try {
      String builtMessage = new StringBuilder(message).append(code).toString();
      throw new IOException(builtMessage);
    } catch (Throwable error) {
      // Rethrows the checked exception without declaring it.
      throw rethrowUnchecked(error);
    }
  }

  /**
   * The cast to T is erased at runtime, so the original exception propagates unchanged; the return
   * type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }

}
