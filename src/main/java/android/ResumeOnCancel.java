package android;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.Unit;

public final class ResumeOnCancel extends ContinuationBase {
    public final Continuation continuation;

    public ResumeOnCancel(Continuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Resumes with a Unit success whatever the cause, so a failure cause never reaches the
     * continuation.
     */
    @Override
    public void onCompletion(Throwable cause) {
        Continuation cont = continuation;
        Result.Companion companion = Result.Companion;
        cont.resumeWith(Result.constructor_impl(Unit.INSTANCE));
    }

    @Override
    public boolean isOnCancelling() {
        return false;
    }
}
