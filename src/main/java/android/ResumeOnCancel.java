package android;

import kotlin.Result;
import kotlin.Unit;

public final class ResumeOnCancel extends ContinuationBase {
    public final ResumeCallback continuation;

    public ResumeOnCancel(ResumeCallback continuation) {
        this.continuation = continuation;
    }

    /**
     * Resumes with a Unit success whatever the cause, so a failure cause never reaches the
     * continuation.
     */
    @Override
    public void onCompletion(Throwable cause) {
        ResumeCallback cont = continuation;
        Result.Companion companion = Result.Companion;
        cont.resumeWith(Result.constructor_impl(Unit.INSTANCE));
    }

    @Override
    public boolean isOnCancelling() {
        return false;
    }
}
