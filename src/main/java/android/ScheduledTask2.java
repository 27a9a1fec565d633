/*
 * Combines ScheduledFuture and ListenableTask in one interface without adding members.
 */
package android;

import java.util.concurrent.ScheduledFuture;

public interface ScheduledTask2 extends ScheduledFuture, ListenableTask {
}
