package com.zj.ada.open.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the lifecycle of the app's activities to the ad formats showing in them. Listeners are held
 * weakly: the ad that registers one keeps it alive.
 */
public class ActivityLifecycleManager {
    public static class Holder {
        public static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    }

    /** In the order listeners switch on. */
    public enum ActivityEvent {
        CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    public interface LifecycleListener {
        void onActivityEvent(ActivityEvent event, Activity activity);
    }

    public final List<WeakReference<LifecycleListener>> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(ActivityEvent event, Activity activity) {
        for (WeakReference<LifecycleListener> ref : listeners) {
            LifecycleListener listener = ref.get();
            if (listener == null) {
                listeners.remove(ref);
            } else {
                listener.onActivityEvent(event, activity);
            }
        }
    }

    public void removeListener(LifecycleListener listener) {
        for (Iterator<WeakReference<LifecycleListener>> it = listeners.iterator(); it.hasNext(); ) {
            WeakReference<LifecycleListener> ref = it.next();
            if (ref.get() == null || ref.get() == listener) {
                listeners.remove(ref);
            }
        }
    }
}
