/*
 * Holds back the analytics SDK's transmission while tasks are active and releases it later.
 * Callers bracket work with incrementActiveCount and decrementActiveCount and call start; if tasks
 * are active and no stored flag exists, start clears the transmission flag, stores the flag and
 * starts a one-thread scheduler running periodicTask. periodicTask waits until the count is zero
 * or it has waited ten times, then sets transmission again through notifyListeners, runs the
 * registered listeners and shuts the scheduler down. All state is static and shared by the whole
 * process.
 */
package android;

import com.umeng.analytics.pro.bd;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UmengTaskManager {
    /**
     * Set by start and handed to notifyListeners when periodicTask fires.
     */
    public static Context appContext = null;
    /**
     * periodicTask tests this with != 0, so a negative count counts as active just like a positive
     * one.
     */
    public static int activeCount = 0;
    public static CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    /**
     * Read once from bd at class load; the same string names both the preference file and its key.
     */
    public static String prefKey = bd.b().b("dtfn");
    /**
     * Once true, periodicTask skips notification, so listeners are notified through it at most
     * once per process.
     */
    public static boolean enabled = false;
    /**
     * Never reset, so once ten waits have passed in total, later scheduled runs no longer wait for
     * active tasks.
     */
    public static int runCount = 0;
    // Runs every 100 ms: once no task is active, or after ten runs, notifies the listeners once and shuts the scheduler down.
    public static Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            try {
                // At a 100 ms rate starting at 0, ten waits give about one second before listeners
                // are notified.
                int active = UmengTaskManager.getActiveCount();
                if (active != 0 && UmengTaskManager.getRunCount() < 10) {
                    UmengTaskManager.incrementRunCount();
                    return;
                }
                if (!UmengTaskManager.isEnabled()) {
                    UmengTaskManager.setEnabled(true);
                    UmengTaskManager.flushListeners(UmengTaskManager.getAppContext());
                }
                // shutdown cancels the periodic schedule, so this run is the last one.
                if (UmengTaskManager.getScheduler() != null) {
                    UmengTaskManager.getScheduler().shutdown();
                    UmengTaskManager.setScheduler(null);
                }
                UmengTaskManager.incrementRunCount();
            } catch (Exception e) {
            }
        }
    };
    public static ScheduledExecutorService scheduler = null;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Post-increment: returns the old value, e.g. 3 becomes 4 and 3 is returned.
     */
    public static int incrementRunCount() {
        int i = runCount;
        runCount = i + 1;
        return i;
    }

    public static int getActiveCount() {
        return activeCount;
    }

    public static void flushListeners(Context context) {
        notifyListeners(context);
    }

    /**
     * Duplicates are kept, so a callback added twice runs twice on each notification.
     */
    public static synchronized void addListener(Callback2 callback2) {
        try {
            CopyOnWriteArrayList copyOnWriteArrayList = listeners;
            if (copyOnWriteArrayList != null) {
                copyOnWriteArrayList.add(callback2);
            }
            // When UMEnvelopeBuild.getTransmissionSendFlag() holds, every registered listener runs at once, not only the new one.
            if (com.umeng.commonsdk.framework.UMEnvelopeBuild.getTransmissionSendFlag()) {
                CopyOnWriteArrayList copyOnWriteArrayList2 = listeners;
                if (copyOnWriteArrayList2 != null && copyOnWriteArrayList2.size() > 0) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((Callback2) it.next()).execute();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes only the first matching entry.
     */
    public static synchronized void removeListener(Callback2 callback2) {
        try {
            CopyOnWriteArrayList copyOnWriteArrayList = listeners;
            if (copyOnWriteArrayList != null) {
                copyOnWriteArrayList.remove(callback2);
            }
        } catch (Exception e) {
        }
    }

    public static synchronized void decrementActiveCount() {
        try {
            activeCount--;
        } catch (Exception e) {
        }
    }

    public static synchronized void incrementActiveCount() {
        try {
            activeCount++;
        } catch (Exception e) {
        }
    }

    /**
     * A null context does nothing: appContext stays unchanged and no flag is set.
     */
    public static void start(Context context) {
        if (context != null) {
            appContext = context;
            try {
                // With no active task setTransmissionSendFlag(true) runs at once; with tasks active a stored flag
                // makes later starts call setTransmissionSendFlag(true) and return.
                if (activeCount >= 1) {
                    if (isReported(context)) {
                        com.umeng.commonsdk.framework.UMEnvelopeBuild.setTransmissionSendFlag(true);
                        return;
                    }
                    com.umeng.commonsdk.framework.UMEnvelopeBuild.setTransmissionSendFlag(false);
                    markReported(context);
                    // A scheduler that already exists is reused, so repeated starts do not add
                    // another periodic task.
                    if (scheduler == null) {
                        scheduler = Executors.newScheduledThreadPool(1);
                        scheduler.scheduleAtFixedRate(periodicTask, 0L, 100L, TimeUnit.MILLISECONDS);
                    }
                } else {
                    com.umeng.commonsdk.framework.UMEnvelopeBuild.setTransmissionSendFlag(true);
                }
            } catch (Exception e) {
            }
        }
    }

    public static void markReported(Context context) {
        try {
            // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the flag is stored before
            // the scheduler starts.
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefKey, 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(prefKey, true);
                editor.commit();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Any failure, including a null context, reads as not reported.
     */
    public static boolean isReported(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefKey, 0);
            if (sharedPreferences != null) {
                return sharedPreferences.getBoolean(prefKey, false);
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean setEnabled(boolean z) {
        enabled = z;
        return z;
    }

    public static synchronized void notifyListeners(Context context) {
        try {
            // setTransmissionSendFlag(true) is called before any listener runs, even when none are registered.
            com.umeng.commonsdk.framework.UMEnvelopeBuild.setTransmissionSendFlag(true);
            CopyOnWriteArrayList copyOnWriteArrayList = listeners;
            if (copyOnWriteArrayList != null && copyOnWriteArrayList.size() > 0) {
                // Iteration runs over a snapshot of the list; an exception from one listener is
                // caught outside the loop, so later listeners are skipped.
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((Callback2) it.next()).execute();
                }
            }
        } catch (Exception e) {
        }
    }

    public static ScheduledExecutorService setScheduler(ScheduledExecutorService executor) {
        scheduler = executor;
        return executor;
    }

    public static ScheduledExecutorService getScheduler() {
        return scheduler;
    }

    public static int getRunCount() {
        return runCount;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
