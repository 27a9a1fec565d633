package com.zj.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zj.ada.open.util.ActivityLifecycleManager;
import com.zj.ada.open.util.ActivityLifecycleManager.ActivityEvent;

/** Registered with the application by the ad SDK: passes each activity's lifecycle on to the ads. */
public class AdActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static void dispatch(ActivityEvent event, Activity activity) {
        ActivityLifecycleManager.Holder.INSTANCE.dispatch(event, activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(ActivityEvent.CREATED, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatch(ActivityEvent.STARTED, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatch(ActivityEvent.RESUMED, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatch(ActivityEvent.PAUSED, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(ActivityEvent.STOPPED, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatch(ActivityEvent.DESTROYED, activity);
    }
}
