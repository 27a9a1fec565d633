package android;

import java.io.File;

/**
 * What FileLockHelper runs on a file while it holds the file's lock: by file and index, by name
 * with an argument, or by name alone.
 */
public interface FileVisitor2 {
    void visitFile(File file, int index);

    void visitNameWithArg(String name, Object arg);

    void visitName(String name);
}
