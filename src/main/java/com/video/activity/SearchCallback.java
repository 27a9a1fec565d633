/*
 * Carries one suggestion request's query and serial from performDelayedSearch back into
 * Activity_Video_Search. On success the response body is passed on, and on failure null is passed,
 * both to runSearchInBackground, which drops the reply if its serial is stale.
 */
package com.video.activity;

import android.ApiClient;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;

import com.video.app.utils.JniBridge;

public class SearchCallback implements ApiClient.ResultListener {
    public final String query;
    /**
     * The searchSerial value when the request was made; runSearchInBackground and showSuggestions
     * compare it with the activity's current value.
     */
    public final int index;
    public final Activity_Video_Search activity;

    public SearchCallback(Activity_Video_Search activity, String query, int index) {
        this.query = query;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        switch (JniBridge.x1(506516283)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // The error code and message are not passed on; a failed request reaches the activity with
        // a null response.
        activity.runSearchInBackground(null, this.query, this.index);
    }

    @Override
    public void onSuccess(String result, String extra) {
        switch (JniBridge.x1(1590550991)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // The extra argument is not used; only the result body moves on.
        activity.runSearchInBackground(result, this.query, this.index);
    }
}
