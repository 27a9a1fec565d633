package android;

import java.util.List;

/**
 * The platform's throwable support that DefaultInstanceHolder holds: ThrowablesKt adds and reads
 * suppressed exceptions through it.
 */
public interface HeldInstance {
    void addSuppressed(Throwable cause, Throwable exception);

    List<Throwable> getSuppressed(Throwable exception);
}
