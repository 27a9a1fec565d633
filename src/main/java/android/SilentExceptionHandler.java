/*
 * Makes a job whose childCancelled always returns false, so a failing child does not cancel this
 * job, as with a supervisor job.
 */
package android;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class SilentExceptionHandler extends JobImpl {
    public SilentExceptionHandler(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable e) {
        return false;
    }
}
