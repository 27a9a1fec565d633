/*
 * Runs a wrapped Runnable as a BaseTask, passing its submission time and blocking flag to the base
 * class. toString reports the block's simple name, hex address, submission time and mode.
 */
package android;

public final class ScheduledTask extends BaseTask
{
    public final Runnable block;

    public ScheduledTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return "Task[" + DebugStrings.simpleName(this.block) + '@' + DebugStrings.hexAddress(this.block) + ", " + this.submissionTime + ", " + TaskModes.describe(this.blocking) + ']';
    }
}
