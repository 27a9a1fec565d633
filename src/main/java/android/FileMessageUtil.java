/*
 * Builds a one-line text about a file, adding an arrow to a second file and a colon-prefixed
 * reason when each is non-null; describeFiles only delegates to formatFileMessage.
 */
package android;

import java.io.File;

public abstract class FileMessageUtil {
    public static final String formatFileMessage(File file, File other, String reason) {
        // For files a and b with reason "busy" the result is "a -> b: busy"; a null file fails
        // here on toString.
        StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        if (reason != null) {
            builder.append(": ".concat(reason));
        }
        return builder.toString();
    }

    public static final String describeFiles(File file, File other, String reason) {
        return formatFileMessage(file, other, reason);
    }
}
