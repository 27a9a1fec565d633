/*
 * Keeps global logging settings in static fields: the shared TAG, the enabled switch and the chunk
 * length MAX_LENGTH. Each level method forwards to printChunked only while enabled is true, using
 * level 2 for verbose, 3 for debug and 5 for error. The format helpers build one message with
 * java.util.Formatter, and any exception they raise goes to logError.
 */
package android;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;

public class Logger3 {
    public static String TAG = "ULog";
    public static boolean enabled = false;
    public static int MAX_LENGTH = 2000;

    /**
     * The single argument is logged as the message, under the shared TAG, at level 2;
     * debug(String) does the same at level 3.
     */
    public static void verbose(String tag) {
        verbose(TAG, tag, null);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if (enabled) {
            printChunked(2, tag, msg, tr);
        }
    }

    public static void debug(String tag) {
        debug(TAG, tag, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (enabled) {
            printChunked(3, tag, msg, tr);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (enabled) {
            printChunked(5, tag, msg, tr);
        }
    }

    // Chunks and stack traces are computed but not written anywhere.
    public static void printChunked(int level, String tag, String msg, Throwable tr) {

        // A null or empty msg skips chunking, so a call from logError reaches only the stack-trace
        // branch.
        if (!TextUtils.isEmpty(msg)) {
            int maxLogSize = MAX_LENGTH;
            int msgLen = msg.length();
            int start = 0;
            // Splits msg into windows of MAX_LENGTH characters, with at most 100 windows. With
            // MAX_LENGTH 2000 and a 4500-character message the windows are 0–2000, 2000–4000 and
            // 4000–4500, and the last one is taken in the else branch just before the loop breaks.
            for (int i = 0; i < 100; i++) {
                if (msgLen > maxLogSize) {
                    switch (level) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            msg.substring(start, maxLogSize);
                            break;
                        default:
                            break;
                    }
                    start = maxLogSize;
                    maxLogSize += MAX_LENGTH;
                } else {
                    switch (level) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            msg.substring(start, msgLen);
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
        }


        if (tr != null) {
            String trace = stackTraceToString(tr);
            TextUtils.isEmpty(trace);
        }
    }


    public static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            // Renders the whole trace into memory. If any step throws, the catch falls through to
            // the empty-string return, and the finally block closes both writers on either path.
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter.flush();
            String traceString = stringWriter.toString();
            return traceString;
        } catch (Throwable error) {
        } finally {
            try {
                if (stringWriter != null) {
                    stringWriter.close();
                }
            } catch (Throwable error) {
            }
            if (printWriter != null) {
                printWriter.close();
            }
        }

        return "";
    }

    public static void debugFormat(String format, Object... args) {
        try {
            // With a '%' in format, all args are formatted into one message under TAG. Otherwise
            // format becomes the tag and args[0], cast to String, becomes the message, so an empty
            // args array or a non-String first argument throws and is caught below.
            if (format.contains("%")) {
                String string = new Formatter().format(format, args).toString();
                debug(TAG, string, null);
            } else {
                debug(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable t) {
            logError(t);
        }
    }

    public static void errorFormat(String format, Object... args) {
        try {
            if (format.contains("%")) {
                String string = new Formatter().format(format, args).toString();
                error(TAG, string, null);
            } else {
                error(format, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable t) {
            logError(t);
        }
    }

    public static void logError(Throwable throwable) {
        error(TAG, null, throwable);
    }


}
