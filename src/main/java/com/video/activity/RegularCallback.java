/*
 * Relays completion of an ActionCallbacks action to Activity_Regular by posting its static
 * onActionFinished onto the UI thread. onDone runs the dispatch first and posts only on case 0,
 * while onDoneAsync posts unconditionally.
 */
package com.video.activity;

import android.ActionCallbacks;
import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;

import com.video.app.utils.JniBridge;

public class RegularCallback implements ActionCallbacks.Listener {

    public final Activity_Regular activity;

    public RegularCallback(Activity_Regular activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // 由 native 层选择执行分支
        switch (JniBridge.x(-1354260552)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        // The notification runs on the main thread, whichever thread reported completion.
        activity.runOnUiThread(() -> Activity_Regular.onActionFinished(activity));
    }

    @Override
    public void onDoneAsync() {
        // No dispatch here, so this path always notifies the activity.
        activity.runOnUiThread(() -> Activity_Regular.onActionFinished(activity));
    }
}
