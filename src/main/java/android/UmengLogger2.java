/*
 * Formats log messages and can prefix the caller's file, method and line number taken from the
 * stack trace. Each log method calls formatWithCaller but does not use its return value. Only
 * logWithCaller asks for the caller prefix.
 */
package android;

import com.umeng.commonsdk.UMConfigure;

/**
 * Every log method does work only when UMConfigure.isDebugLog() returns true. The tag argument is not
 * passed on.
 */
public class UmengLogger2  {

        public static void logDebug(String tag, String message) {
            if (UMConfigure.isDebugLog())
                formatWithCaller(message, false);
        }

        public static void logVerbose(String tag, String message) {
            if (UMConfigure.isDebugLog())
                formatWithCaller(message, false);
        }

        public static String formatWithCaller(String message, boolean showCaller) {
            if (showCaller) {
                StringBuffer stringBuffer;
                try {
                    StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                    if (stackTrace.length >= 3) {
                        String fileName = stackTrace[2].getFileName();
                        String methodName = stackTrace[2].getMethodName();
                        int lineNumber = stackTrace[2].getLineNumber();
                        stringBuffer = new StringBuffer();
                        stringBuffer.append("<");
                        stringBuffer.append(fileName);
                        stringBuffer.append(":");
                        stringBuffer.append(methodName);
                        stringBuffer.append(":");
                        stringBuffer.append(lineNumber);
                        stringBuffer.append("> ");
                        stringBuffer.append(message);
                    } else {
                        stringBuffer = null;
                    }
                } catch (Throwable e) {
                    return message;
                }

                message = stringBuffer.toString();
            }

            return message;
        }


        public static void logWithCaller(String tag, String message) {
            if (UMConfigure.isDebugLog())
                formatWithCaller(message, true);
        }

        public static void logInfo(String tag, String message) {
            if (UMConfigure.isDebugLog())
                formatWithCaller(message, false);
        }

}
