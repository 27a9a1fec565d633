/*
 * Routes the three ConfigLoader outcomes. A loaded config starts the launch key request through
 * YcApp.startRemoteFetch, which does nothing once a key has arrived or while a request runs. A
 * ready access URL is tagged and passed to YcApp.nativeAccessDeniedExit. A failure shows
 * AppPromptHelper's prompt over the current Activity. ConfigLoader.load is called from the
 * background thread that YcApp.checkAppIntegrity starts, so the URL path and the failure path post
 * their work to the main looper.
 */
package com.video.app;

import android.app.Activity;
import android.Logger2;
import android.os.Handler;
import android.os.Looper;
import android.AppPromptHelper;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.MainActivity;

/**
 * Receives the result of the config load and acts on it on the main thread.
 */
public class SecurityCheckCallback implements ConfigLoader.LoadCallback {

    /**
     * The YcApp that created this callback, passed as the Context to nativeAccessDeniedExit.
     */
    public final YcApp app;

    public SecurityCheckCallback(YcApp app) {
        this.app = app;
    }

    @Override
    public void onSuccess() {
        Logger2.d(StringEncrypt.r(new int[]{44699, 5165, 6746, 41854, 20334, 5269, 57577, 39203, 25478}, 1869102985));
        // Configuration loaded; start the launch key request
        YcApp.startRemoteFetch();
    }

    @Override
    public void onUrlReady(String accessUrl) {
        Logger2.d(StringEncrypt.r(new int[]{40521, 4737, 61944, 48834, 25518, 50913, 9745, 64265, 12601}, 1869102985)
                + accessUrl);
        // Hand the text to the native exit path on the main thread
        new Handler(Looper.getMainLooper()).post(() -> notifyAccessDenied(accessUrl));
    }

    @Override
    public void onFailed(String error) {
        Logger2.d(StringEncrypt.r(new int[]{44699, 5165, 6746, 41854, 20334, 5269, 57577, 41474, 48188, 22119, 36992},
                1869102985) + error);
        new Handler(Looper.getMainLooper()).post(() -> {
            // The Activity is looked up when the posted block runs, not when the failure is
            // reported. The prompt appears only when the JniBridge class test against MainActivity
            // gives nonzero.
            Activity activity = YcApp.getCurrentActivity();
            if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, 1081276758, -1879408127,
                    974244234) != 0) {
                AppPromptHelper.showPrompt((MainActivity) activity);
            }
        });
    }

    public final void notifyAccessDenied(String redirectUrl) {
        // formatTag trims the URL and puts its fixed prefix in front before the native call
        // receives it.
        String tagged = YcApp.formatTag(redirectUrl);
        YcApp.nativeAccessDeniedExit(app, tagged);
    }
}
