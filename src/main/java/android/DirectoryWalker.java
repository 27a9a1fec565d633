/*
 * Lists the direct children of one directory as WalkFrame entries, each linked to the frame being
 * walked. walk stores that frame and runs Files.walkFileTree with depth 1. The visitor callbacks
 * append a frame for every path the walk reports. walk then returns the collected deque and starts
 * a new one for the next call.
 */
package android;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;

import kotlin.collections.ArrayDeque;

public final class DirectoryWalker extends SimpleFileVisitor {
    public final boolean followLinks;
    public WalkFrame parent;
    public ArrayDeque results;

    public DirectoryWalker(boolean z) {
        this.followLinks = z;
        this.results = new ArrayDeque();
    }

    public final List walk(WalkFrame walkFrame) {
        try {
            walkFrame.getClass();
            this.parent = walkFrame;
            // With a maximum depth of 1, the start path goes to preVisitDirectory, and each child,
            // directories included, goes to visitFile.
            Files.walkFileTree(walkFrame.getPath(), FileVisitOptions.INSTANCE.visitOptions(this.followLinks), 1, this);
            // The first entry is the start path itself, so it is dropped; if the start path is a
            // plain file, the result is empty.
            this.results.removeFirst();
            List list = this.results;
            // A fresh deque means later walks never add to the list just returned.
            this.results = new ArrayDeque();
            return list;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public FileVisitResult visitFileEntry(Path path, BasicFileAttributes basicFileAttributes) throws IOException {
        path.getClass();
        basicFileAttributes.getClass();
        // Entries reported through visitFile get a null file key.
        this.results.add(new WalkFrame(path, null, this.parent));
        FileVisitResult visitFile = super.visitFile(path, basicFileAttributes);
        visitFile.getClass();
        return visitFile;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public FileVisitResult preVisitDirectory(Object obj, BasicFileAttributes basicFileAttributes) throws IOException {
        return visitDirectoryEntry((Path) obj, basicFileAttributes);
    }

    public FileVisitResult visitDirectoryEntry(Path path, BasicFileAttributes basicFileAttributes) throws IOException {
        path.getClass();
        basicFileAttributes.getClass();
        // Directory entries store the file key taken from their attributes.
        this.results.add(new WalkFrame(path, basicFileAttributes.fileKey(), this.parent));
        FileVisitResult preVisitDirectory = super.preVisitDirectory(path, basicFileAttributes);
        preVisitDirectory.getClass();
        return preVisitDirectory;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public FileVisitResult visitFile(Object obj, BasicFileAttributes basicFileAttributes) throws IOException {
        return visitFileEntry((Path) obj, basicFileAttributes);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
