/*
 * Runs a visitor callback against a file while holding both an in-process monitor and an OS-level
 * exclusive lock on that file. Each process method checks that the file exists, enters the shared
 * lock object, obtains a FileLock through lockFile, calls one FileVisitor2 method, then releases
 * the lock and closes its channel in finally. Callback exceptions are printed and swallowed. If
 * the lock cannot be obtained, the callback is skipped.
 */
package android;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 文件锁定助手类
 */
public class FileLockHelper {

    /**
     * Monitor shared by all four process methods, so one instance visits one file at a time;
     * within one JVM a second overlapping FileLock throws OverlappingFileLockException instead of
     * waiting.
     */
    public final Object lock = new Object();

    // 获取文件锁，失败时关闭通道并返回 null
    public static FileLock lockFile(String filePath) {
        FileChannel channel = null;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(filePath, "rw");
            channel = randomAccessFile.getChannel();
            // Opening with "rw" creates the file if it is absent, and lock() blocks until an
            // exclusive lock on the whole file is granted; on success the channel stays open and
            // belongs to the returned FileLock.
            return channel.lock();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // channel is still null when the RandomAccessFile could not be opened, so only a channel
        // that was actually opened is closed here.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Passes the index through to visitFile unchanged; unlike the other variants, its finally
     * block also catches any Throwable from release or close.
     */
    public void processFileIndexed(File file, FileVisitor2 visitor, int index) {
        if (file.exists()) {
            synchronized (lock) {
                // This local shadows the field for the rest of the block; the synchronized
                // statement above already used the field.
                FileLock lock = lockFile(file.getAbsolutePath());
                if (lock != null) {
                    try {
                        visitor.visitFile(file, index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // The lock is released and then its channel, opened in lockFile, is
                            // closed so the file handle does not stay open after the visit.
                            lock.release();
                            lock.channel().close();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same locking sequence, but the visitor receives only the file name and the extra argument,
     * not the File itself.
     */
    public void processFileWithArg(File file, FileVisitor2 visitor, Object arg) {
        if (file.exists()) {
            synchronized (lock) {
                FileLock lock = lockFile(file.getAbsolutePath());
                if (lock != null) {
                    try {
                        visitor.visitNameWithArg(file.getName(), arg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            lock.release();
                            lock.channel().close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks by the path string as given, whereas the File-based methods lock the file's absolute
     * path.
     */
    public void processPath(String path, FileVisitor2 visitor) {
        File file = new File(path);
        if (file.exists()) {
            synchronized (lock) {
                FileLock lock = lockFile(path);
                if (lock != null) {
                    try {
                        visitor.visitName(file.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            lock.release();
                            lock.channel().close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as processPath except that it starts from a File and locks its absolute path.
     */
    public void processFile(File file, FileVisitor2 visitor) {
        if (file.exists()) {
            synchronized (lock) {
                FileLock lock = lockFile(file.getAbsolutePath());
                if (lock != null) {
                    try {
                        visitor.visitName(file.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            lock.release();
                            lock.channel().close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


}
