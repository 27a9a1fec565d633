/*
 * Wraps an Intent in a new JobWorkItem, ready to enqueue with JobScheduler.
 */
package android;

import android.app.job.JobWorkItem;
import android.content.Intent;

public abstract class JobWorkItemFactory {
    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
}
