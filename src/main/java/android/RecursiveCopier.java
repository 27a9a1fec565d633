package android;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

import kotlin.io.path.CopyActionResult;
import kotlin.io.path.IllegalFileNameException;
import kotlin.io.path.OnErrorResult;

public abstract class RecursiveCopier extends RecursiveCopierBase {
    public static final FileVisitResult handleError(TriFunction errorHandler, Path source, Path target, Path normalizedTarget, Path file, Exception exc) {
        return onError(errorHandler, source, target, normalizedTarget, file, exc);
    }

    /**
     * Rejects entry names that would resolve to the current or parent directory.
     */
    public static final void checkFileName(Path path) throws IllegalFileNameException {
        path.getClass();
        boolean illegal = false;
        String name = PathExtensions.nameOf(path);
        // The case labels are String.hashCode values, for example ".." = 46*31+46 = 1472 and "../"
        // = 1472*31+47 = 45679; equals() still confirms each match.
        switch (name.hashCode()) {
            case 46:
                if (name.equals(".")) {
                    illegal = true;
                    break;
                }
                break;
            case 1472:
                if (name.equals("..")) {
                    illegal = true;
                    break;
                }
                break;
            case 1473:
                if (name.equals("./")) {
                    illegal = true;
                    break;
                }
                break;
            case 1518:
                if (name.equals(".\\")) {
                    illegal = true;
                    break;
                }
                break;
            case 45679:
                if (name.equals("../")) {
                    illegal = true;
                    break;
                }
                break;
            case 45724:
                if (name.equals("..\\")) {
                    illegal = true;
                    break;
                }
                break;
        }
        if (illegal) {
            throw new IllegalFileNameException(path);
        }
    }

    public static final FileVisitResult copyFileVisit(ArrayList directoryStack, TriFunction copyAction, Path source, Path target, Path normalizedTarget, TriFunction errorHandler, Path file, BasicFileAttributes attributes) {
        try {
            // An empty stack means the root entry, which skips the name and loop checks.
            if (!directoryStack.isEmpty()) {
                checkFileName(file);
                Object last = CollectionUtils.last(directoryStack);
                last.getClass();
                // Raises a loop error when the entry is the same file as the innermost directory
                // being copied.
                checkNotSameFile(file, (Path) last);
            }
            // The target is resolved before copyAction runs; if resolving throws, the exception
            // goes to errorHandler below.
            return toCopyVisitResult((CopyActionResult) copyAction.invoke(SharedInstance.INSTANCE, file, resolveTarget(source, target, normalizedTarget, file)));
        } catch (Exception e) {
            // onError resolves the target again, so an exception thrown there escapes this method.
            return onError(errorHandler, source, target, normalizedTarget, file, e);
        }
    }

    public static final Path resolveTarget(Path source, Path target, Path normalizedTarget, Path file) {
        try {
            // Resolving the relative path as a String avoids mixing Path objects from different
            // file systems.
            Path photoFile = target.resolve(PathExtensions.relativeTo(file, source).toString());
            // Normalizing exposes ".." segments. For example, target /t with relative "../x" gives
            // /t/../x, which becomes /x; that does not start with /t, so it is rejected.
            // normalizedTarget must already be normalized.
            if (photoFile.normalize().startsWith(normalizedTarget)) {
                photoFile.getClass();
                return photoFile;
            }
            throw new IllegalFileNameException(file, photoFile, "Copying files to outside the specified target directory is prohibited. The directory being recursively copied might contain an entry with an illegal name.");
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    public static final void checkNotSameFile(Path source, Path dir) throws IOException {
        // Symbolic links skip the same-file test, so a link is never reported as a loop here.
        if (Files.isSymbolicLink(source) || !Files.isSameFile(source, dir)) {
            return;
        }
        LoopErrorSupport.prepare();
        throw LoopErrors.loopException(source.toString());
    }

    public static final FileVisitResult onError(TriFunction errorHandler, Path source, Path target, Path normalizedTarget, Path file, Exception exc) {
        return toErrorVisitResult((OnErrorResult) errorHandler.invoke(file, resolveTarget(source, target, normalizedTarget, file), exc));
    }

    public static final FileVisitResult visitCopyFile(ArrayList directoryStack, TriFunction copyAction, Path source, Path target, Path normalizedTarget, TriFunction errorHandler, Path file, BasicFileAttributes attributes) {
        return copyFileVisit(directoryStack, copyAction, source, target, normalizedTarget, errorHandler, file, attributes);
    }

    /**
     * A one-to-one mapping; an unknown constant is reported and then null is returned.
     */
    public static final FileVisitResult toCopyVisitResult(CopyActionResult copyActionResult) {
        switch (copyActionResult) {
            case CONTINUE:
                return FileVisitResult.CONTINUE;
            case TERMINATE:
                return FileVisitResult.TERMINATE;
            case SKIP_SUBTREE:
                return FileVisitResult.SKIP_SUBTREE;
            default:
                UnexpectedCase.report();
                return null;
        }
    }

    /**
     * Only TERMINATE and SKIP_SUBTREE are mapped; every other value takes the default branch.
     */
    public static final FileVisitResult toErrorVisitResult(OnErrorResult onErrorResult) {
        switch (onErrorResult) {
            case TERMINATE:
                return FileVisitResult.TERMINATE;
            case SKIP_SUBTREE:
                return FileVisitResult.SKIP_SUBTREE;
            default:
                UnexpectedCase.report();
                return null;
        }
    }

    // 不声明受检异常，原样重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
