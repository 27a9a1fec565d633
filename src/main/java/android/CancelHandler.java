package android;

/**
 * Cancellation hook bound to one future, given at construction.
 */
public final class CancelHandler extends ContinuationBase {

    public final kotlinx.coroutines.CancellableContinuationImpl future;

    public CancelHandler(kotlinx.coroutines.CancellableContinuationImpl future) {
        this.future = future;
    }

    @Override
    public boolean isCancellable() {
        return true;
    }

    /**
     * The cause is ignored; only getJob() is passed on.
     */
    @Override
    public void onCancellation(Throwable cause) {
        this.future.hn(this.future.kj(getJob()));
    }
}
