/*
 * Releases one resource by choosing the release call for its runtime type and falls back to
 * FallbackCloser for other types. Any failure is rethrown unchecked.
 */
package android;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public abstract class Closeables {
    public static void closeResource(Object closeable) {
        try {
            // AutoCloseable is tested first, so any later type that also implements it is closed
            // here rather than in its own branch.
            if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorUtils.shutdownExecutor((ExecutorService) closeable);
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
            } else {
                FallbackCloser.closeFallback(closeable);
            }
        } catch (Throwable th) {
            // sneakyThrow always throws; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
