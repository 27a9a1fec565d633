/*
 * Static helpers for Throwable: adding and reading suppressed exceptions through
 * DefaultInstanceHolder.instance, returning the stack trace array, and rendering the printed stack
 * trace as a String. The getClass calls on arguments and results throw NullPointerException for
 * null, so they act as null checks. The two $annotations methods have empty bodies.
 */
package android;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

public abstract class ThrowablesKt {
    public static void addSuppressed(Throwable th, Throwable th2) {
        th.getClass();
        th2.getClass();
        // A throwable is never added as suppressed to itself, which Throwable.addSuppressed would
        // reject with IllegalArgumentException.
        if (th != th2) {
            DefaultInstanceHolder.instance.addSuppressed(th, th2);
        }
    }

    public static final StackTraceElement[] getStackTrace(Throwable th) {
        th.getClass();
        StackTraceElement[] stackTrace = th.getStackTrace();
        stackTrace.getClass();
        return stackTrace;
    }

    public static void getStackTrace$annotations(Throwable th) {
    }

    public static List<Throwable> getSuppressedExceptions(Throwable th) {
        th.getClass();
        return DefaultInstanceHolder.instance.getSuppressed(th);
    }

    public static void getSuppressedExceptions$annotations(Throwable th) {
    }

    public static String stackTraceToString(Throwable th) {
        th.getClass();
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // The flush pushes everything the PrintWriter buffered into the StringWriter before it is
        // read.
        printWriter.flush();
        String stringWriter2 = stringWriter.toString();
        stringWriter2.getClass();
        return stringWriter2;
    }
}
