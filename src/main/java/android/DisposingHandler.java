package android;

import kotlinx.coroutines.CancelHandler;

/**
 * Cancellation handler that CancellableContinuations.attachOnCancel installs: when the
 * continuation is cancelled, the handle it was given is disposed.
 */
public final class DisposingHandler implements CancelHandler {
    public final Disposable2 handle;

    public DisposingHandler(Disposable2 handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(Throwable cause) {
        this.handle.dispose();
    }
}
