/*
 * Job handler that holds a continuation and resumes it with Unit whenever the job invokes it, and
 * that reports false from getOnCancelling.
 */
package android;

import kotlinx.coroutines.JobNode;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.Unit;

public final class ResumeOnCancel extends JobNode {
    public final Continuation continuation;

    public ResumeOnCancel(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void invoke(Throwable cause) {
        Continuation cont = continuation;
        Result.Companion companion = Result.Companion;
        // The cause is ignored, so the continuation resumes normally even when the job ended with
        // an exception.
        cont.resumeWith(Unit.INSTANCE);
    }

    @Override
    public boolean getOnCancelling() {
        return false;
    }
}
