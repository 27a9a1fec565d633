/*
 * Builds, without throwing, a FileSystemLoopException that carries the given message.
 */
package android;

import java.nio.file.FileSystemLoopException;

public abstract class LoopErrors {
    public static FileSystemLoopException loopException(String str) {
        return new FileSystemLoopException(str);
    }
}
