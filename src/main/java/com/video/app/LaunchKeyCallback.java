/*
 * A failed request still reaches YcApp.applyLaunchKey, so YcApp marks the launch as done and posts
 * any task queued by runWhenLaunched instead of leaving it stored. On success the response body
 * itself becomes the key.
 */
package com.video.app;

import android.aj8;
import android.bj8;
import android.AppApi;
import android.Logger2;
import android.yq7;
import android.zq7;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Launch key request callback.
 * Hands the received key, or null on failure, to {@link YcApp#applyLaunchKey(String)}.
 */
public class LaunchKeyCallback implements AppApi.Callback {

    @Override
    public void onSuccess(String data, String extra) {
        switch (JniBridge.x2(-1744973995)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // The body is stored as the key as it stands, with no parsing, and it becomes what
        // YcApp.getLaunchKey returns.
        YcApp.applyLaunchKey(data);
    }

    @Override
    public void fail(int code, String msg) {
        Logger2.d(StringEncrypt.r(new int[]{2941, 46911, 19431, 11430, 9890, 48605, 18843, 54595, 37494, 62760},
                1609740278) + msg);
        YcApp.applyLaunchKey(null);
    }
}
